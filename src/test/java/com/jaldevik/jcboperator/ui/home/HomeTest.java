/*
 * Checks the asset catalogue on the home screen after sign-in through Browser and Host. Each test
 * signs in, declines the pending invitation to reach home, then drives the search view, the
 * Refresh button or the activity lifecycle. Results are checked through the texts shown on screen
 * and the fetch time stored in the app's shared preferences. A listener on the nav controller
 * records every destination in order. The download-failure test drops the server from inside such
 * a listener, at the first arrival on home.
 */
package com.jaldevik.jcboperator.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jaldevik.jcboperator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import harness.Browser;
import harness.Host;
import harness.HostRunner;
import server.StandInServer;

/** Downloading the fleet's assets after sign-in, then finding them on the home screen. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {

    /**
     * Destination ids in the order the nav controller reached them, filled by the listener added
     * after launch. The assertions read its tail or test whether an id is present.
     */
    private final List<Integer> shown = new ArrayList<>();
    /**
     * Controller of the launched activity; the failure test sets it itself instead of calling
     * signInToHome.
     */
    private ActivityController<? extends Activity> app;

    /** As on a phone: the clock shows today (Robolectric's starts in 1970) and a finger taps. */
    @Before
    public void setUpDevice() {
        // DateUtils.isToday on the stored fetch time only passes once the clock reads the real
        // date.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Olivia signs in; the gate sends her to the download, then home (or leaves her on home when
     * home's own refresh has fetched the assets first), whose check of her pending invitation opens
     * the invitations screen. She declines it and is back on home.
     */
    private void signInToHome() throws Exception {
        Browser.install();
        app = Host.launch();
        // Registered before sign-in, so every destination from the login screen on lands in shown.
        nav().addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        // The invitations screen is the last stop before home, so waiting for it also covers the
        // download.
        Host.waitFor("the invitations screen", () -> at(R.id.invitationsFragment));
        Host.click(app.get(), "Decline");
        Host.waitFor("home", () -> at(R.id.homeFragment));
    }

    private NavController nav() {
        return Navigation.findNavController(app.get(), R.id.nav_host_fragment);
    }

    private boolean at(int destination) {
        return nav().getCurrentDestination().getId() == destination;
    }

    /**
     * Sets the text without submitting. The assertions rely on the shown list following the query
     * text, once settle has let the screen update.
     */
    private void search(String query) {
        ((SearchView) app.get().findViewById(R.id.home_search_view)).setQuery(query, false);
        Host.settle();
    }

    private long fetchTime() {
        Context context = app.get();
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.shared_preference_file), Context.MODE_PRIVATE);
        // Returns 0 when no fetch has been stored, which the failure test asserts.
        return preferences.getLong("AssetFetchTime", 0L);
    }

    @Test
    public void signedInUserFindsHerDownloadedAssetsBySerialVinOrFleetId() throws Exception {
        signInToHome();

        // The last three entries are home, invitations, home (after Decline). subList(size - 3,
        // size - 1) drops the final home: for [..., download, home, invitations, home] it yields
        // [home, invitations].
        assertEquals(Arrays.asList(R.id.homeFragment, R.id.invitationsFragment), shown.subList(shown.size() - 3, shown.size() - 1));
        assertTrue(DateUtils.isToday(fetchTime()));
        // No asset has been opened yet, so home shows its empty recent-assets title.
        assertTrue(Host.texts(app.get()).contains(app.get().getString(R.string.home_empty_recent_title)));

        search("1002");
        List<String> texts = Host.texts(app.get());
        // "1002" appears in one asset's VIN, so the count is 1 and only that asset's fleet id
        // shows.
        assertTrue(texts.containsAll(Arrays.asList("Assets found: 1", "FL-02", "ACMBX300L00001002")));
        assertFalse(texts.contains("FL-01") || texts.contains("FL-03"));

        search("ACMTH");
        assertTrue(Host.texts(app.get()).containsAll(Arrays.asList("Assets found: 1", "FL-03")));

        // "FL-" is the prefix of all three fleet ids in the organisation, giving a count of 3.
        search("FL-");
        texts = Host.texts(app.get());
        assertTrue(texts.containsAll(Arrays.asList("Assets found: 3", "FL-01", "FL-02", "FL-03")));
        assertFalse("another organisation's asset", texts.contains("RG-07"));
    }

    @Test
    public void refreshPicksUpAnAssetAddedOnTheServerWhichAReturnToHomeDoesNotFetchTheSameDay() throws Exception {
        signInToHome();
        // Kept to prove below that only the explicit refresh stores a newer fetch time.
        long downloaded = fetchTime();
        // The asset is added after the download, so the device's data lacks it until something
        // fetches again.
        StandInServer.addAsset("{\"asset_id\":\"a-1009\",\"product_group_id\":\"pg-excavator\",\"make\":\"ACME\","
                + "\"model\":\"JZ99\",\"serial\":\"SN1009\",\"pin\":\"ACMJZ990K00001009\",\"fleet_id\":\"FL-09\"}");

        // Leaving and returning re-enters home the same day. The search below must then find
        // nothing, showing that no new fetch happened.
        app.pause().stop().restart().resume();
        Host.settle();
        search("1009");
        assertTrue(Host.texts(app.get()).contains(app.get().getString(R.string.home_empty_search_title)));

        Host.click(app.get(), "Refresh");
        assertTrue(Host.texts(app.get()).containsAll(Arrays.asList("Assets found: 1", "FL-09")));
        // A strictly later stamp shows the Refresh click fetched and stored again.
        assertTrue(fetchTime() > downloaded);
    }

    @Test
    public void tappedAssetOpensItsDetailsAndThenStandsAmongTheRecentAssets() throws Exception {
        signInToHome();
        search("1002");

        Host.click(app.get(), "FL-02");
        Host.waitFor("the asset's details", () -> at(R.id.assetDetailsFragment));
        assertEquals("FL-02", ((AppCompatActivity) app.get()).getSupportActionBar().getTitle());

        // Back returns to home, whose action bar title goes back to the app name.
        app.get().onBackPressed();
        Host.settle();
        assertEquals(app.get().getString(R.string.app_name), ((AppCompatActivity) app.get()).getSupportActionBar().getTitle());
        // Clearing the search brings back the recent list, which must hold only the asset just
        // opened.
        Host.click(app.get(), "Clear");
        List<String> texts = Host.texts(app.get());
        assertTrue(texts.containsAll(Arrays.asList("Recent assets", "FL-02")));
        assertFalse(texts.contains("FL-01"));
    }

    @Test
    public void failedDownloadShowsItsStateAndARetryGoesHome() throws Exception {
        Browser.install();
        app = Host.launch();
        nav().addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));
        Host.click(app.get(), "Log in");
        // The connection drops as the signed-in user first comes home, before any download.
        boolean[] dropped = {false};
        nav().addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.homeFragment && !dropped[0]) {
                dropped[0] = true;
                StandInServer.down(true);
            }
        });
        Browser.completeAuthorization(app);
        // Waits for the failure text and not a destination, since the app stays on its download
        // state.
        Host.waitFor("the failed download", () -> Host.texts(app.get())
                .contains(app.get().getString(R.string.downloading_assets_sync_failed)));
        Host.settle();
        assertTrue(Host.texts(app.get()).contains(app.get().getString(R.string.retry)));
        // The user load failed along with the download. It must not route to the no-organisation
        // screen as if the user had none.
        assertFalse("the user load failed, it did not find her without organisation",
                shown.contains(R.id.noOrganisationFragment));
        // Nothing was fetched, so no fetch time was stored and the default 0 comes back.
        assertEquals(0L, fetchTime());

        StandInServer.down(false);
        Host.click(app.get(), app.get().getString(R.string.retry));
        // The invitation check follows home, so reaching invitations proves the retry went home
        // after downloading.
        Host.waitFor("the invitations screen, after home", () -> at(R.id.invitationsFragment));
        assertTrue(DateUtils.isToday(fetchTime()));
    }
}
