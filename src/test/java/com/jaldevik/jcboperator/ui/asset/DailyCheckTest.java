/*
 * Exercises the daily-check screen for asset SN1001, reading results back from Room after each
 * flow. A new check from the template is filled row by row; Fail opens an attachment dialog that
 * takes a photo and a description, and the hour reading is unlocked, entered and confirmed. The
 * camera is simulated: the test writes a JPEG to the file named by the capture intent's output uri
 * and feeds RESULT_OK back to the activity. Other tests check that a photo already 1000 px wide
 * keeps that width, that a completed check ignores taps, and that cancelling the dialog undoes a
 * Fail.
 */
package com.jaldevik.jcboperator.ui.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.ui.MainActivity;
import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import harness.Browser;
import harness.Host;
import harness.HostRunner;

/** A daily check on FL-01: a new one from the template, filled and stored; a completed one read-only. */
@RunWith(HostRunner.class)
public class DailyCheckTest {

    /**
     * Set by openDetails and read by every helper below.
     */
    private Activity activity;
    private NavController nav;

    /** Signs in and opens FL-01's details, as a search result does. */
    private void openDetails() throws Exception {
        Browser.install();
        // Registers a handler for ACTION_IMAGE_CAPTURE with no data type, and the CAMERA grant
        // below lets the capture start without a permission prompt.
        Screens.installViewer("org.example.camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        ActivityController<? extends Activity> app = Host.launch();
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        activity = app.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Any destination other than login means sign-in finished before the details are opened.
        Host.waitFor("signed in", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
        Bundle args = new Bundle();
        args.putString("vinOrSerial", "SN1001");
        nav.navigate(R.id.assetDetailsFragment, args);
        Host.settle();
    }

    /** The list row that shows the item's title. */
    private View row(String title) {
        // Climbs from the text to the direct child of the RecyclerView, that is the whole item, so
        // a later tap on "Pass" or "Fail" stays in that row. A missing text gives null and a
        // NullPointerException on getParent.
        View view = Screens.find(activity.getWindow().getDecorView(), title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Plays the camera app: writes a photo of the size to the uri the app handed it and returns. */
    private void takePhoto(View dialog, int width, int height) throws Exception {
        // Takes the first ImageView in the dialog as the camera button; the click starts the
        // capture for a result, which the shadow records.
        findType(dialog, ImageView.class).performClick();
        Host.settle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The bitmap is compressed to JPEG at quality 90, so the app reads a real image file of
        // the given size.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The provider's path asset_images/ is the app's files/asset_images.
        try (OutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "asset_images/" + output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with no data intent, so the app has to read the photo from the uri it
        // chose itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Host.settle();
    }

    /**
     * Depth-first, pre-order search: the view itself if it matches, otherwise the first match
     * among its children in order, or null. Unlike Screens.find, it ignores visibility.
     */
    private static <T extends View> T findType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The local id of the check that the daily-check screen shows. */
    private String shownCheckLocalId() {
        // Reads the check from the fragment's view-model LiveData. This throws if the current
        // fragment is not DailyChecksFragment or the value is still unset.
        return ((DailyChecksFragment) ((MainActivity) activity).currentFragment()).viewModel.checkAndItems.getValue().check.getLocalId();
    }

    private CheckAndItems stored(String checkLocalId) throws Exception {
        // Loads the check with its items through Room on a background thread.
        return Screens.io(() -> OperatorDatabase.getInstance(activity).checkDao().getCheckWithItems(checkLocalId));
    }

    @Test
    public void newCheckFromTheTemplateStoresEveryValueAndGoesOnToTheReport() throws Exception {
        openDetails();
        Host.click(activity, "New daily check");

        Screens.tap(row("Tyres and tracks"), "Pass");
        // Fail on Leaks opens the attachment dialog, which is picked up as the latest dialog next.
        Screens.tap(row("Leaks"), "Fail");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        takePhoto(dialog, 1600, 1200);
        findType(dialog, EditText.class).setText("Hose weeping");
        Screens.tap(dialog, activity.getString(R.string.save));
        Screens.tap(row("Seat belt"), "N/A");
        Screens.tap(row("Horn and beacon"), "Pass");
        HourCheckSelectionView hours = findType(activity.getWindow().getDecorView(), HourCheckSelectionView.class);
        // Finds the hours input by the value it shows, the asset's current hours.
        EditText input = (EditText) Screens.find(activity.getWindow().getDecorView(), "1523");
        // The asset's hours come confirmed, the input locked: unconfirm, enter, confirm.
        assertFalse(input.isEnabled());
        Screens.tap(hours, "Pass");
        assertTrue(input.isEnabled());
        input.setText("1530");
        // The second tap on Pass confirms the entered 1530, which is the value expected in the
        // stored check.
        Screens.tap(hours, "Pass");
        // Read before Continue, because navigating away replaces the fragment that holds the view
        // model.
        String checkLocalId = shownCheckLocalId();
        Host.click(activity, "Continue");

        assertEquals(R.id.emailReportFragment, nav.getCurrentDestination().getId());
        // Every value below is read from Room, so the test checks what was stored and not what was
        // shown.
        CheckAndItems check = stored(checkLocalId);
        assertEquals("a-1001", check.check.getAssetId());
        assertEquals("1530", check.check.getHours());
        Map<String, CheckItemAndImage> items = new HashMap<>();
        for (CheckItemAndImage item : check.checkItemsWithImage) {
            items.put(item.checkItem.getTitle(), item);
        }
        assertEquals(CheckItem.CheckItemResult.PASS, items.get("Tyres and tracks").checkItem.getResult());
        assertEquals(CheckItem.CheckItemResult.NA, items.get("Seat belt").checkItem.getResult());
        assertEquals(CheckItem.CheckItemResult.PASS, items.get("Horn and beacon").checkItem.getResult());
        CheckItemAndImage leaks = items.get("Leaks");
        assertEquals(CheckItem.CheckItemResult.FAIL, leaks.checkItem.getResult());
        assertEquals("Hose weeping", leaks.checkItem.getDescription());
        File photo = new File(leaks.checkItemImage.get(0).getLocalFilePath());
        assertEquals(new File(activity.getFilesDir(), "asset_images"), photo.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        // The 1600 × 1200 photo is scaled so its longer side is 1000 px: 1600 × (1000 / 1600) =
        // 1000 wide, and 1200 becomes 750.
        assertEquals(1000, bounds.outWidth);
    }

    /** With real bitmaps, scaling a photo whose longer side is already 1000 px hands back the same bitmap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoAlreadyScaledIsKept() throws Exception {
        openDetails();
        Host.click(activity, "New daily check");
        Screens.tap(row("Leaks"), "Fail");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        takePhoto(dialog, 1000, 750);
        findType(dialog, EditText.class).setText("Hose weeping");
        Screens.tap(dialog, activity.getString(R.string.save));

        String path = null;
        // Keeps the path of the last item that has an image; in this flow only Leaks was given a
        // photo.
        for (CheckItemAndImage item : stored(shownCheckLocalId()).checkItemsWithImage) {
            if (!item.checkItemImage.isEmpty()) {
                path = item.checkItemImage.get(0).getLocalFilePath();
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // 1000 × 750 already has its longer side at 1000, so the stored width is still 1000.
        assertEquals(1000, bounds.outWidth);
    }

    @Test
    public void completedCheckOpensReadOnly() throws Exception {
        openDetails();
        Check done = Screens.storeCheck(true);
        Host.click(activity, "Previous checks");
        Host.click(activity, done.getFormattedCreatedDate());

        assertEquals(R.id.dailyChecksFragment, nav.getCurrentDestination().getId());
        // On a read-only check, Fail must open no attachment dialog (the child fragment manager
        // stays empty) and must leave the stored result at PASS.
        Screens.tap(row("Tyres and tracks"), "Fail");
        assertTrue(((MainActivity) activity).currentFragment().getChildFragmentManager().getFragments().isEmpty());
        assertEquals(CheckItem.CheckItemResult.PASS, stored(done.getLocalId()).checkItems.get(0).getResult());
        assertFalse(Host.texts(activity).contains("Continue"));
    }

    @Test
    public void cancellingTheAttachmentDialogResetsAFailWithoutDescription() throws Exception {
        openDetails();
        Host.click(activity, "New daily check");
        Screens.tap(row("Leaks"), "Fail");
        // cancel() closes the dialog as back or a tap outside would, without pressing any of its
        // buttons.
        ShadowDialog.getLatestDialog().cancel();
        Host.settle();

        // No item may keep FAIL once the dialog closes without a description.
        for (CheckItem item : stored(shownCheckLocalId()).checkItems) {
            assertTrue(item.getResult() != CheckItem.CheckItemResult.FAIL);
        }
    }
}
