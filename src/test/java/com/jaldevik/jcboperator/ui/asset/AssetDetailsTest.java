/*
 * Exercises the details of asset SN1001 after a real sign-in. It covers opening server documents
 * as PDFs, first downloaded and then from the cache with the server down, deleting an unsynced
 * previous check with a long press, and uploading completed checks through the toolbar's sync-all
 * item. openDetails sets the activity and nav fields that each test reads afterwards. The server
 * is brought back up after every test, because a test may take it down.
 */
package com.jaldevik.jcboperator.ui.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.jaldevik.jcboperator.ui.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Check;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import harness.Browser;
import harness.Host;
import harness.HostRunner;
import server.StandInServer;

/** The asset details: documents from the server, the previous checks, deleting and syncing them. */
@RunWith(HostRunner.class)
public class AssetDetailsTest {

    /**
     * Set by openDetails; null until a test calls it.
     */
    private Activity activity;
    private NavController nav;

    @After
    public void serverUp() {
        // Restores the server even when a test failed while it was down, so later tests can reach
        // it.
        StandInServer.down(false);
    }

    /** Signs in, lets the assets download and opens FL-01's details. */
    private void openDetails() throws Exception {
        Browser.install();
        // Registers a handler for ACTION_VIEW on application/pdf, so the app's viewer intent
        // resolves to an activity.
        Screens.installViewer("org.example.pdf", Intent.ACTION_VIEW, "application/pdf");
        ActivityController<? extends Activity> app = Host.launch();
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        activity = app.get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Any destination other than login means the sign-in finished; the exact route taken is
        // not checked here.
        Host.waitFor("signed in", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
        Bundle args = new Bundle();
        args.putString("vinOrSerial", "SN1001");
        nav.navigate(R.id.assetDetailsFragment, args);
        Host.settle();
        // Empties the started-activity queue, so the document taps below see only their own
        // intents.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void documentsAreListedAndAPdfOpensDownloadedToTheCache() throws Exception {
        openDetails();
        assertTrue(Host.texts(activity).contains("JZ140 service schedule"));

        Host.click(activity, "JZ140 operator manual");
        // getNextStartedActivity pops one intent from the queue, so each later call sees only what
        // started after this one.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The authority shows that the file is handed to the viewer through the app's FileProvider
        // and not by a raw path.
        assertEquals("com.jaldevik.jcboperator.fileprovider", view.getData().getAuthority());
        // The download lands under files/pdf_documents; indexing [0] throws if the folder is
        // empty.
        File pdf = new File(activity.getFilesDir(), "pdf_documents").listFiles()[0];
        assertTrue(pdf.length() > 0);

        // The second time it comes from the cache, the server being out of reach.
        StandInServer.down(true);
        Host.click(activity, "JZ140 operator manual");
        // A viewer still starts with the server unreachable, so the second open came from the
        // cached file.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // One not yet downloaded can't be had: the user is told.
        Host.click(activity, "JZ140 service schedule");
        // Null means that no viewer was started for the document that has no cached copy.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.cannot_download_pdf), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousCheckIsListedAndALongPressDeletesItWhileUnsynced() throws Exception {
        openDetails();
        // false leaves the completed time unset, so the check counts as unsynced and can be
        // deleted.
        Check draft = Screens.storeCheck(false);
        Host.click(activity, "Previous checks");
        String created = draft.getFormattedCreatedDate();
        assertTrue(Host.texts(activity).contains(created));

        // The long press opens a dialog, and its Delete button is tapped next.
        Screens.press(activity.getWindow().getDecorView(), created);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.delete));

        assertFalse(Host.texts(activity).contains(created));
        // The check must be gone from both the list and the database; the lookup runs off the main
        // thread through Screens.io.
        assertNull(Screens.io(() -> OperatorDatabase.getInstance(activity).checkDao().getCheck(draft.getLocalId())));
    }

    @Test
    public void syncAllPostsTheAssetsCompletedChecks() throws Exception {
        openDetails();
        MenuItem syncAll = ((MainActivity) activity).toolbar.getMenu().findItem(R.id.action_sync_all_checks);
        // Hidden while no completed check exists; storing one makes it visible without reopening
        // the screen.
        assertFalse(syncAll.isVisible());
        Check check = Screens.storeCheck(true);
        assertTrue(syncAll.isVisible());

        ((MainActivity) activity).toolbar.getMenu().performIdentifierAction(R.id.action_sync_all_checks, 0);
        // Waits until the server holds at least one posted check.
        Host.waitFor("the upload", () -> !StandInServer.list("checks").isEmpty());

        Host.waitFor("the loading dialog to go", () -> ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("LoadingDialog") == null);
        // Null means no toast was shown at all, so the sync reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());
        JsonObject posted = StandInServer.list("checks").get(0);
        assertEquals("a-1001", posted.get("equipment_id").getAsString());
        // The server's id for the posted check was written back to the local row.
        assertEquals(posted.get("id").getAsString(), Screens.io(() -> OperatorDatabase.getInstance(activity).checkDao().getCheck(check.getLocalId())).getId());
    }
}
