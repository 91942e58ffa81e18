/*
 * Checks that the application's logger writes each call to logcat under a tag made of a fixed
 * prefix and the caller's name, and that a logged exception also reaches Crashlytics' stored
 * session. The test logs an exception and then a debug line, and reads both back from
 * Robolectric's ShadowLog. It then polls the app's files directory until a Crashlytics event file
 * holds the non-fatal with its message.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.test.core.app.ApplicationProvider;

import com.jaldevik.jcboperator.JCBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import harness.Host;
import harness.HostRunner;

@RunWith(HostRunner.class)
public class LoggingTest {

    @Test
    public void theAppLoggerWritesToLogcatUnderTheTagBaseAndReportsExceptionsAsNonFatal() {
        JCBApplication app = ApplicationProvider.getApplicationContext();
        app.logger.logException("SettingsFragment", new IllegalStateException("no user"));
        app.logger.logDebug("SettingsFragment", "opened");

        // Both calls passed "SettingsFragment", so both entries are expected under
        // "Operator.SettingsFragment", in call order: index 0 is the error and index 1 is the
        // debug line.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Operator.SettingsFragment");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("IllegalStateException: no user"));
        // The exception was created in this test, so the logged stack trace names this class in
        // its frames.
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("LoggingTest"));
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("opened", logs.get(1).msg);

        // Crashlytics keeps a non-fatal as an "error" event of the open session, to send later.
        Host.waitFor("the non-fatal in Crashlytics' session", () -> {
            String events = crashlyticsEvents(app.getFilesDir().toPath());
            return events.contains("\"type\":\"error\"") && events.contains("\"reason\":\"no user\"");
        });
    }

    /**
     * Joins every file under the files directory whose path contains "crashlytics" and whose name
     * starts with "event". An IOException yields an empty string, which only makes the wait's
     * condition false for that round.
     */
    private static String crashlyticsEvents(Path files) {
        try (Stream<Path> paths = Files.walk(files)) {
            StringBuilder events = new StringBuilder();
            // The cast turns the stream's iterator into an Iterable so that a for-each loop can
            // call Files.readString, whose checked IOException a forEach lambda could not pass on
            // to the catch.
            for (Path p : (Iterable<Path>) paths.filter(p -> p.toString().contains("crashlytics")
                    && p.getFileName().toString().startsWith("event"))::iterator) {
                events.append(Files.readString(p));
            }
            return events.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
