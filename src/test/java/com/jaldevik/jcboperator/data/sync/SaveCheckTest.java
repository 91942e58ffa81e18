package com.jaldevik.jcboperator.data.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.test.core.app.ApplicationProvider;
import androidx.navigation.Navigation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.data.entities.Email;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import harness.Browser;
import harness.Host;
import harness.HostRunner;
import server.StandInServer;

/** The email report and the save that follow a daily check, and the background sync when offline. */
@RunWith(HostRunner.class)
public class SaveCheckTest {

    /**
     * These bytes are written as the photo file, and the media the server stores must match them
     * byte for byte.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    /**
     * EARLIER stays selected, DROPPED is clicked away in the first test, and OWN is typed in, so
     * the mailed list must be EARLIER followed by OWN.
     */
    private static final String EARLIER = "site.manager@northfield.example";
    private static final String DROPPED = "old.foreman@northfield.example";
    private static final String OWN = "olivia.barnes@northfield.example";

    private Activity activity;
    private OperatorDatabase db;
    /**
     * The check under test, stored by openEmailReport and read back by its local id in both tests.
     */
    private Check check;

    /**
     * As on a device, the app runs in its default process (WorkManager schedules only there)...
     */
    @Before
    public void newProcess() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The application info and the shadow's process name are both set to the package name, so
        // the app sees itself running in its default process.
        context.getApplicationInfo().processName = context.getPackageName();
        ShadowApplication.setProcessName(context.getPackageName());
        // and its network connection is validated (WorkManager asks that of a connected network)
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whichever network the shadow reports as active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void filledCheckIsSavedAndMailedToTheChosenRecipients() throws Exception {
        openEmailReport();
        // The report screen shows the recipients of the earlier check, which is why EARLIER and
        // DROPPED are on screen at all.
        assertTrue(Host.texts(activity).containsAll(Arrays.asList(EARLIER, DROPPED)));

        Host.click(activity, DROPPED);
        Host.click(activity, "Add recipient");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "not an address" must fail validation and leave the dialog open. OWN must pass, close
        // the dialog and join the list.
        add(dialog, "not an address");
        assertTrue("an invalid address is refused", dialog.isShowing());
        add(dialog, OWN);
        assertFalse(dialog.isShowing());
        assertTrue(Host.texts(activity).contains(OWN));

        Host.click(activity, "Send report");
        // The email is expected to carry the check's remote id, so once it has arrived the check
        // itself has been posted too.
        Host.waitFor("the report sent", () -> !StandInServer.list("emails").isEmpty());

        assertTrue(Host.texts(activity).contains("Your check has been saved"));
        List<JsonObject> checks = StandInServer.list("checks");
        assertEquals(1, checks.size());
        // The first item's first image id is the media id, which leads to the stored photo bytes.
        String mediaId = checks.get(0).getAsJsonArray("checks").get(0).getAsJsonObject()
                .getAsJsonArray("images").get(0).getAsString();
        assertArrayEquals(PHOTO, StandInServer.mediaFile(mediaId));
        JsonObject email = StandInServer.list("emails").get(0);
        assertEquals(checks.get(0).get("id").getAsString(), email.get("check_id").getAsString());
        // The list keeps the screen's order: the earlier recipient that stayed, then the added
        // one, with DROPPED absent.
        assertEquals("[\"" + EARLIER + "\",\"" + OWN + "\"]", email.get("emails").toString());
        Check saved = io(() -> db.checkDao().getCheck(check.getLocalId()));
        assertNotNull(saved.getCompletedAtUtc());
        // saved.id must equal the remote id the server returned, and no email row for this check
        // may be left unsent.
        assertEquals(checks.get(0).get("id").getAsString(), saved.id);
        assertTrue(io(() -> db.emailDao().getUnsentByCheckLocalId(check.getLocalId())).isEmpty());
    }

    @Test
    public void checkSavedOfflineIsUploadedByTheWorkerOnceTheServerIsBack() throws Exception {
        openEmailReport();
        // The server goes down before the click, so the save must keep the check locally as
        // completed and queue the unique work "CheckSyncWorker".
        StandInServer.down(true);

        Host.click(activity, "Send report");

        assertTrue(Host.texts(activity).toString(), Host.texts(activity).contains(
                activity.getString(R.string.we_ll_automatically_try_and_save_it_when_an_internet_connection_is_established)));
        assertNotNull(io(() -> db.checkDao().getCheck(check.getLocalId())).getCompletedAtUtc());
        WorkManager workManager = WorkManager.getInstance(activity);
        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("CheckSyncWorker").get();
        assertEquals(1, work.size());
        // The work is queued but not finished, and the server holds no check yet.
        assertFalse(work.get(0).getState().isFinished());
        assertTrue(StandInServer.list("checks").isEmpty());

        StandInServer.down(false);
        // The worker waits its delay or backoff on the main looper's clock; a slow machine gets a minute
        for (int i = 0; i < 300 && !workManager.getWorkInfoById(work.get(0).getId()).get().getState().isFinished(); i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Thread.sleep(200);
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.get(0).getId()).get().getState());
        assertEquals(1, StandInServer.list("checks").size());
        // The worker also sends the email. Nothing was unselected in this test, so the earlier
        // recipient is in it.
        assertTrue(StandInServer.list("emails").get(0).toString().contains(EARLIER));
        assertEquals(StandInServer.list("checks").get(0).get("id").getAsString(),
                io(() -> db.checkDao().getCheck(check.getLocalId())).id);
    }

    /**
     * Signs in, stores a filled check as the daily check leaves it (an item failed, with its photo;
     * two addresses mailed an earlier report) and opens its email report.
     */
    private void openEmailReport() throws Exception {
        Browser.install();
        ActivityController<? extends Activity> app = Host.launch();
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        activity = app.get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // AssetFetchTime reads 0 until a fetch time is stored in the shared preferences, so a
        // non-zero value means the assets have arrived.
        Host.waitFor("the assets", () -> activity.getSharedPreferences(activity.getString(
                R.string.shared_preference_file), Context.MODE_PRIVATE).getLong("AssetFetchTime", 0) != 0);

        db = OperatorDatabase.getInstance(activity);
        File photo = new File(activity.getFilesDir(), "tyre.jpg");
        Files.write(photo.toPath(), PHOTO);
        check = new Check();
        check.setSerial("SN1001");
        check.setAssetId("a-1001");
        check.setCreatedAtUtc(new Date());
        CheckItem item = new CheckItem();
        item.setCheckLocalId(check.getLocalId());
        item.setTitle("Tyres");
        item.setResult(CheckItem.CheckItemResult.FAIL);
        // earlier is completed and carries the remote id "chk-0". Its two email rows are what the
        // report screen offers as past recipients.
        Check earlier = new Check();
        earlier.setId("chk-0");
        earlier.setCreatedAtUtc(new Date(0));
        earlier.setCompletedAtUtc(new Date(0));
        io(() -> {
            db.checkDao().insertCheck(earlier);
            db.emailDao().insertAll(Arrays.asList(Email.newInstance(EARLIER, earlier.getLocalId()),
                    Email.newInstance(DROPPED, earlier.getLocalId())));
            db.checkDao().insertCheck(check);
            db.checkItemDao().insertCheckItems(Arrays.asList(item));
            // The image row points at the file written above by its path and has no remote id yet,
            // so the save has to upload the photo.
            db.checkItemImageDao().insertCheckItemImage(CheckItemImage.newInstance(photo.getPath(), item.getLocalId()));
            return null;
        });

        Bundle args = new Bundle();
        args.putString("checkLocalId", check.getLocalId());
        nav.navigate(R.id.emailReportFragment, args);
        Host.settle();
    }

    private static void add(Dialog dialog, String address) {
        // The dialog's views sit under its own window's decor view, not under the activity's.
        View root = dialog.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.add_email_notes_edit_text)).setText(address);
        find(root, "Add").performClick();
        Host.settle();
    }

    private static View find(View view, String text) {
        // Depth-first search. It first checks whether this view is a TextView (buttons included)
        // whose text equals the given text exactly. If not, it searches each child of a ViewGroup
        // in order. It returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Blocks the test thread until the work finishes on a new thread. A failure is rethrown
     * wrapped in ExecutionException.
     */
    private static <T> T io(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }
}
