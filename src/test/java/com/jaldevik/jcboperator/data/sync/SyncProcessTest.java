package com.jaldevik.jcboperator.data.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.data.entities.Email;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import harness.Browser;
import harness.Host;
import harness.HostRunner;
import server.StandInServer;

/** The check sync against the stand-in, with the token of a signed-in user. */
@RunWith(HostRunner.class)
public class SyncProcessTest {

    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Filled by the upload callback as {success, message} and null until the batch reports, which
     * is what upload waits for. JUnit makes a new instance for each test, so every test starts
     * with null.
     */
    private Object[] report;

    @After
    public void clearSettings() {
        System.clearProperty(StandInServer.TOKEN_SECONDS);
    }

    private SyncProcess signedIn() throws Exception {
        Browser.install();
        ActivityController<? extends Activity> app = Host.launch();
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        // The application context holds the Hilt component. Casting its generated component to
        // AppComponent gives a SyncProcess built from the app's own bindings.
        return ((AppComponent) ((GeneratedComponentManager<?>) context).generatedComponent()).createSyncProcess();
    }

    /** A completed check with a failed item, its photo and one recipient, as the daily check stores them. */
    private Check storedCheck(OperatorDatabase db) throws Exception {
        Check check = new Check();
        check.setAssetId("a-1001");
        check.setCreatorName("Olivia Barnes");
        check.setCreatedAtUtc(new Date());
        check.setCompletedAtUtc(new Date());
        CheckItem item = new CheckItem();
        item.setTitle("Tyres");
        item.setCheckLocalId(check.getLocalId());
        item.setResult(CheckItem.CheckItemResult.FAIL);
        // The photo goes into the app's files directory, and the image row stores its path.
        File photo = new File(context.getFilesDir(), "tyre.jpg");
        Files.write(photo.toPath(), PHOTO);
        io(() -> {
            db.checkDao().insertCheck(check);
            db.checkItemDao().insertCheckItems(Collections.singletonList(item));
            db.checkItemImageDao().insertCheckItemImage(CheckItemImage.newInstance(photo.getPath(), item.getLocalId()));
            db.emailDao().insertAll(Collections.singletonList(Email.newInstance("site@northfield.example", check.getLocalId())));
            return null;
        });
        return check;
    }

    private void upload(SyncProcess process, List<Check> checks) {
        // Blocks until the callback has set report, so the asserts that follow see the batch's
        // outcome.
        process.uploadChecks(checks, (success, message) -> report = new Object[]{success, message});
        Host.waitFor("the sync's report", () -> report != null);
    }

    private static <T> T io(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Every access token here has expired on arrival (tokens live 30 s), so each call refreshes it first. */
    @Test
    public void completedCheckIsPostedWithItsPhotoAndEmailAndGetsItsRemoteId() throws Exception {
        // Set before signedIn so the tokens issued at sign-in already carry the short lifetime.
        System.setProperty(StandInServer.TOKEN_SECONDS, "30");
        SyncProcess process = signedIn();
        Check check = storedCheck(process.database);

        upload(process, Collections.singletonList(check));

        // report[0] is the success flag, and uploadInProgress must be false again once the batch
        // has reported.
        assertEquals(true, report[0]);
        assertFalse(process.uploadInProgress);
        List<JsonObject> posted = StandInServer.list("checks");
        assertEquals(1, posted.size());
        String remoteId = posted.get(0).get("id").getAsString();
        String mediaId = posted.get(0).getAsJsonArray("checks").get(0).getAsJsonObject()
                .getAsJsonArray("images").get(0).getAsString();
        assertArrayEquals(PHOTO, StandInServer.mediaFile(mediaId));
        JsonObject email = StandInServer.list("emails").get(0);
        // The email is posted with the remote id the server gave the check, and the same id is
        // stored back on the local row.
        assertEquals(remoteId, email.get("check_id").getAsString());
        assertTrue(email.toString().contains("site@northfield.example"));
        assertEquals(remoteId, io(() -> process.database.checkDao().getCheck(check.getLocalId())).id);
        assertTrue(io(() -> process.database.emailDao().getUnsentByCheckLocalId(check.getLocalId())).isEmpty());
    }

    /** A batch reports once every check has an outcome, an unfinished check's among them. */
    @Test
    public void failedUploadIsReportedAndLeavesTheCheckUnsynced() throws Exception {
        SyncProcess process = signedIn();
        Check check = storedCheck(process.database);
        Check draft = new Check();
        draft.setCreatedAtUtc(new Date());
        io(() -> {
            process.database.checkDao().insertCheck(draft);
            return null;
        });
        // The server goes down only after sign-in and storing, so only the upload calls meet it
        // down.
        StandInServer.down(true);

        // The draft has no completion date and the real check meets the server down. The single
        // message must name both reasons.
        upload(process, Arrays.asList(draft, check));

        assertEquals(false, report[0]);
        assertTrue(String.valueOf(report[1]).contains("isn't completed"));
        assertTrue(String.valueOf(report[1]).contains("Failed to upload images for check"));
        assertFalse(process.uploadInProgress);
        // With the upload failed, the check keeps a null id and its one email row stays unsent.
        assertNull(io(() -> process.database.checkDao().getCheck(check.getLocalId())).id);
        assertEquals(1, io(() -> process.database.emailDao().getUnsentByCheckLocalId(check.getLocalId())).size());
    }
}
