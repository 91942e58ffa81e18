package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.test.core.app.ApplicationProvider;

import com.jaldevik.jcboperator.JCBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import harness.HostRunner;

@RunWith(HostRunner.class)
public class LoggingTest {

    @Test
    public void theAppLoggerWritesToLogcatUnderTheTagBase() {
        Logger2 logger = ((JCBApplication) ApplicationProvider.getApplicationContext()).logger;

        logger.logException("SettingsFragment", new IllegalStateException("no user"));
        logger.logDebug("SettingsFragment", "opened");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Operator.SettingsFragment");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("IllegalStateException: no user"));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("LoggingTest"));
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("opened", logs.get(1).msg);
    }
}
