/*
 * Exercises the machine dashboard reached from the details of asset SN1001 after signing in a
 * chosen identity. Screens are compared as the full ordered list of shown texts, from Host.texts
 * or, for dialogs, from collect, so any change in wording or layout order fails a test. The chosen
 * comparison range is written to a DataStore file and must survive leaving and reopening the
 * dashboard. The connection test links a machine through MachineStandIn and advances the main
 * looper's clock to reach the periodic refresh. The identity property and the server state are
 * reset after each test.
 */
package com.jaldevik.jcboperator.ui.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jaldevik.jcboperator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.asset.checks.AssetDetailsToDashboardAction;
import device.Device;
import harness.Browser;
import harness.Host;
import harness.HostRunner;
import machine.MachineStandIn;
import server.StandInServer;

/** The machine's dashboard, opened from the details of asset SN1001 (a-1001 on the stand-in). */
@RunWith(HostRunner.class)
public class DashboardTest {

    @After
    public void tearDown() {
        // The identity property and a downed server would otherwise carry over into later tests.
        System.clearProperty(StandInServer.IDENTITY);
        StandInServer.down(false);
    }

    @Test
    public void showsTheFiguresOfTodayAndOfTheChosenRangeWhichStaysChosen() throws Exception {
        Activity app = openAssetDetails().get();
        // the header shows the battery level: 45 of 50
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        Host.click(app, "Dashboard");

        // Opening the dashboard requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
        // Tests the fullscreen bit in the window flags. In the list that follows, the differences
        // are 25.0 − 20.0 = 5.0 % and 12.5 − 12.0 = 0.5 l/h, and 45 / 50 gives the 90% shown.
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // idle 25.0 % and 12.5 l/h today, against 20.0 % and 12.0 l/h yesterday
        assertEquals(List.of("Home", "90%", "Idle time", "5/1/24", "Today", "25.0", "%", "Yesterday", "20.0", "%",
                "Difference", "5.0", "%", "Yesterday", "Fuel used", "5/1/24", "Today", "12.5", "l/h", "Yesterday",
                "12.0", "l/h", "Difference", "0.5", "l/h", "Yesterday"), Host.texts(app));

        // Tapping the range label opens the range picker, whose texts replace the dashboard's in
        // the window.
        tap(app, "Yesterday");
        assertEquals(List.of("Compare today with", "90%", "Compare today with", "Yesterday", "Last 7 days"), Host.texts(app));
        tap(app, "Last 7 days");
        // The choice is already made, so back closes the picker and returns to the dashboard.
        app.onBackPressed();
        Host.settle();
        assertLast7Days(app);
        File store = new File(app.getFilesDir(), "datastore/dashboard_settings.pb");
        // The choice is persisted under files/datastore and its exact bytes are compared, so any
        // change to the stored message fails here.
        assertArrayEquals(new byte[] {8, 1}, Files.readAllBytes(store.toPath()));

        // back on the dashboard's home asks first; yes leaves for the asset's details
        app.onBackPressed();
        Host.settle();
        assertEquals(List.of("Leave the dashboard?", "The connection to the machine will be closed.", "No", "Yes"), dialogTexts());
        // Yes leaves for the asset details; the destination check below confirms it.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertEquals(R.id.assetDetailsFragment, nav(app).getCurrentDestination().getId());

        Host.click(app, "Dashboard");
        // Reopening shows Last 7 days again, so the choice came back from the stored settings.
        assertLast7Days(app);
    }

    @Test
    public void alertsPageListsTheAssetAlerts() throws Exception {
        Activity app = openAssetDetails().get();
        Host.click(app, "Dashboard");

        tap(app, "Alerts");
        List<String> texts = Host.texts(app);
        // Only the first two texts are compared in order; the alert entries are checked as a set,
        // so their order does not matter.
        assertEquals(List.of("Alerts", "0%"), texts.subList(0, 2));
        assertTrue(texts.containsAll(List.of("P0217", "Engine coolant temperature high", "Seat belt not fastened",
                "Excessive idling")));
        tap(app, "Home");
        assertEquals("Home", Host.texts(app).get(0));
    }

    @Test
    public void lostServerOrMachineShowsTheConnectionLostDialog() throws Exception {
        Activity app = openAssetDetails().get();
        BluetoothDevice machine = MachineStandIn.attach(app);
        // The action carries the linked device as its bluetoothDevice argument into the dashboard.
        AssetDetailsToDashboardAction action = AssetDetailsToDashboardAction.actionAssetDetailsToDashboard();
        action.values.put("bluetoothDevice", machine);
        nav(app).navigate(action);
        Host.settle();
        DashboardFragment dashboard = (DashboardFragment) ((FragmentActivity) app).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Polls until the dashboard's Bluetooth manager reports its current device as CONNECTED.
        Host.waitFor("the link to the machine", () -> dashboard.bluetoothManager.currentDevice.state == Device.CONNECTED);

        // the server goes away before the refresh that comes every 15 minutes: the dashboard says so
        StandInServer.down(true);
        // Advances the main looper's clock by 15 minutes and runs the tasks due in that time,
        // including the refresh.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        Host.settle();
        assertEquals(List.of("Connection lost", "The machine's data could not be reached. Please try again later.", "OK"),
                dialogTexts());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        StandInServer.down(false);

        // Keeps the latest dialog so the wait below can tell when a new one has appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        MachineStandIn.dropLink();
        Host.waitFor("the connection-lost dialog", () -> ShadowDialog.getLatestDialog() != before);
        assertEquals("Connection lost", dialogTexts().get(0));
        // The connection-lost dialog opens over the dashboard without navigating away.
        assertEquals(R.id.dashboardFragment, nav(app).getCurrentDestination().getId());
    }

    /** Signs Olivia in and opens the details of asset SN1001. */
    private static ActivityController<? extends Activity> openAssetDetails() throws Exception {
        System.setProperty(StandInServer.IDENTITY, "id-olivia");
        Browser.install();
        ActivityController<? extends Activity> app = Host.launch();
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        Bundle args = new Bundle();
        args.putString("vinOrSerial", "SN1001");
        nav(app.get()).navigate(R.id.assetDetailsFragment, args);
        Host.settle();
        return app;
    }

    /**
     * The differences against the seven-day figures are 25.0 − 23.3 = 1.7 % and 12.5 − 12.2 = 0.3
     * l/h.
     */
    private static void assertLast7Days(Activity app) {
        // 7 days: 23.3 % and 12.2 l/h
        assertEquals(List.of("Home", "90%", "Idle time", "5/1/24", "Today", "25.0", "%", "Last 7 days", "23.3", "%",
                "Difference", "1.7", "%", "Last 7 days", "Fuel used", "5/1/24", "Today", "12.5", "l/h", "Last 7 days",
                "12.2", "l/h", "Difference", "0.3", "l/h", "Last 7 days"), Host.texts(app));
    }

    private static NavController nav(Activity app) {
        return Navigation.findNavController(app, R.id.nav_host_fragment);
    }

    /**
     * Texts of the latest dialog in depth-first order, with empty ones left out.
     */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Pre-order traversal: a view's own text comes before its children's. Visibility is not
     * checked.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void tap(Activity app, String text) {
        tap(app.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text or description as a touch would: its nearest clickable view takes it. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive containment in text or content description, so several
        // views can match; the first one with a clickable ancestor wins.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            while (view != null && !view.isClickable()) {
                // Climbs until a clickable view is found, or gives null once the parent is no
                // longer a View, at the top of the hierarchy.
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                Host.settle();
                return;
            }
        }
        // Reached when no match has a clickable view on its path up.
        throw new AssertionError("nothing to tap shows " + text);
    }
}
