/*
 * Scans plates from the home screen by pointing the camera library's image property at a generated
 * PNG. scan signs in with a fixed identity, declines the pending invitation, and grants the
 * permissions the first scanner tap asks for. It then taps again to open the scanner. read injects
 * text readings as local broadcasts, so a test can feed the scanner sequences without an image.
 * Both system properties are cleared after each test.
 */
package com.jaldevik.jcboperator.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import harness.Browser;
import harness.Host;
import harness.HostRunner;
import io.fotoapparat.Fotoapparat;
import server.StandInServer;

/** Scanning a machine's plate from the home screen and opening what the search finds. */
@RunWith(HostRunner.class)
public class ScannerFragmentTest {

    @After
    public void tearDown() {
        System.clearProperty(StandInServer.IDENTITY);
        // Without this, the plate image path would carry over into the next test's scanner.
        System.clearProperty(Fotoapparat.IMAGE_PROPERTY);
    }

    @Test
    public void aKnownMachinesPlateShowsTheMachineThenOpensItsDetails() throws Exception {
        MainActivity activity = scan("SN1001");
        // A plate whose serial belongs to a downloaded asset leads to the success result.
        Host.waitFor("the search result", () -> destination(activity) == R.id.searchResultSuccessFragment);
        assertTrue(Host.texts(activity).containsAll(List.of("SN1001", "JZ140")));

        Host.click(activity, "Open asset");
        assertEquals(R.id.assetDetailsFragment, destination(activity));
        assertTrue(Host.texts(activity).containsAll(List.of("FL-01", "ACMJZ140K00001001")));
        LiveData<List<AssetWithProductGroup>> recent =
                OperatorDatabase.instance.getAssetMetadataDao().observeRecentAssets(10);
        // A no-op observer makes the LiveData active; without one, getValue stays null.
        recent.observeForever(assets -> { });
        // Exactly one recent asset, the scanned one, proves that opening the result recorded it.
        Host.waitFor("the machine among the recent ones", () -> recent.getValue() != null
                && recent.getValue().size() == 1 && "SN1001".equals(recent.getValue().get(0).asset.getSerial()));
    }

    @Test
    public void aPlateOfNoKnownMachineShowsTheFailureFromWhichTheUserScansAgain() throws Exception {
        MainActivity activity = scan("SN9999");
        Host.waitFor("the failed search", () -> destination(activity) == R.id.searchResultFailedFragment);
        assertTrue(Host.texts(activity).containsAll(List.of("SN9999",
                activity.getString(R.string.sorry_we_couldn_t_find_that_vin_serial_number))));

        // Cleared before the retry so the reopened scanner has no plate image set.
        System.clearProperty(Fotoapparat.IMAGE_PROPERTY);
        Host.click(activity, activity.getString(R.string.check_details_and_retry));
        // The retry button returns to the scanner.
        assertEquals(R.id.scannerFragment, destination(activity));
    }

    @Test
    public void onlyAnUnbrokenRunOfOneReadingStartsTheSearch() throws Exception {
        // No plate image, so only the broadcast readings below reach the scanner.
        MainActivity activity = scan(null);
        // the first reading starts a run; three more of the same complete it
        for (String reading : new String[] {"SN1001", "SN1001", "SN1002", "SN1002", "SN1002"}) {
            read(reading);
        }
        assertEquals(R.id.scannerFragment, destination(activity));

        // The fourth SN1002 in a row completes the run and starts the search.
        read("SN1002");
        Host.waitFor("the search result", () -> destination(activity) == R.id.searchResultSuccessFragment);
        assertTrue(Host.texts(activity).contains("BX3"));
    }

    /** Signs Olivia in, goes on to the home screen and opens the scanner, its camera on the plate. */
    private static MainActivity scan(String plate) throws Exception {
        // Without a plate, no image property is set and the camera has nothing to read.
        if (plate != null) {
            System.setProperty(Fotoapparat.IMAGE_PROPERTY, barcode(plate).getPath());
        }
        System.setProperty(StandInServer.IDENTITY, "id-olivia");
        Browser.install();
        ActivityController<? extends Activity> app = Host.launch();
        MainActivity activity = (MainActivity) app.get();
        Host.click(activity, "Log in");
        Browser.completeAuthorization(app);
        // Olivia's pending invitation shows first; declining it leads home
        Host.waitFor("the invitations", () -> destination(activity) == R.id.invitationsFragment);
        Host.click(activity, "Decline");
        // Declining the only invitation leads straight home.
        assertEquals(R.id.homeFragment, destination(activity));
        // the scanner waits for the permissions the app asks for, the camera among them
        Host.click(activity, "Scan VIN plate");
        // The first tap only asks for permissions, so the app stays on home.
        assertEquals(R.id.homeFragment, destination(activity));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.CAMERA));
        // Grants every requested permission, not just the camera, so the second tap can open the
        // scanner.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(asked);
        Host.click(activity, "Scan VIN plate");
        return activity;
    }

    /** A plate: the text as a Code 128 barcode across the middle of a 640x360 picture. */
    private static File barcode(String text) throws Exception {
        // The barcode is encoded 480 pixels wide and 360 high, the picture's full height.
        BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 480, 360);
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 360; y++) {
            for (int x = 0; x < 640; x++) {
                // Offsets the code by 80 pixels, so 80 to 559 carry bars with 80-pixel white
                // margins each side of the 640 width. A set matrix bit draws black (0), anything
                // else white.
                image.setRGB(x, y, x >= 80 && x < 560 && code.get(x - 80, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("plate", ".png");
        // The PNG is removed when the JVM exits, not at test end.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** What the text recognition reports for a frame. */
    private static void read(String text) {
        // Sent with this action and "scannedString" extra, it reaches whatever receiver is
        // registered for that action with LocalBroadcastManager.
        Intent intent = new Intent("Scanner.INTENT_ACTION_SCAN_RESULT").putExtra("scannedString", text);
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).sendBroadcast(intent);
        // LocalBroadcastManager delivers on the main looper, so the reading only lands during
        // settle.
        Host.settle();
    }

    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }
}
