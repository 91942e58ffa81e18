/*
 * Drives sign-in end to end: the app is launched, "Log in" is tapped, and the Browser harness
 * completes authorization against the StandInServer, which is steered by system properties. signIn
 * fills the shown list through a navigation listener, and routedTo waits on that list, so the
 * helpers must run in that order. Failure tests check the toast and that the login screen stays
 * without its loading dialog. Properties set by a test are cleared after each one.
 */
package com.jaldevik.jcboperator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Check;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import harness.Browser;
import harness.Host;
import harness.HostRunner;
import server.StandInServer;

/** Sign-in: from the sign-in screen, through the browser and the user load, to the gate's route. */
@RunWith(HostRunner.class)
public class SignInTest {

    /**
     * Destination ids in the order the NavController reported them. JUnit builds a new instance
     * for each test method, so each test starts with an empty list.
     */
    private final List<Integer> shown = new ArrayList<>();

    @After
    public void clearSettings() {
        // System properties are JVM-wide, so a leftover REFUSE or IDENTITY would change every
        // later sign-in in the run.
        System.clearProperty(StandInServer.IDENTITY);
        System.clearProperty(StandInServer.REFUSE);
    }

    /** Launches the app, taps "Log in" and plays the browser; records every screen shown. */
    private void signIn() throws Exception {
        ActivityController<? extends Activity> app = Host.launch();
        NavController nav = Navigation.findNavController(app.get(), R.id.nav_host_fragment);
        // The listener is registered before the click, so every destination reached after login,
        // including the gate's final route, is recorded.
        nav.addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
    }

    /** Waits until the gate has routed the signed-in user to the given screen. */
    private void routedTo(String what, int destination) {
        // The condition searches the whole history rather than the current destination, so a
        // screen that was shown and then left still satisfies it.
        Host.waitFor(what, () -> shown.contains(destination));
    }

    @Test
    public void unregisteredIdentityIsRegisteredAndRoutedToNoOrganisation() throws Exception {
        // Per the test's name, this identity has no user on the server yet, which sends the gate
        // down the registration path.
        System.setProperty(StandInServer.IDENTITY, "id-samir");
        Browser.install();
        signIn();

        routedTo("the no-organisation screen", R.id.noOrganisationFragment);
        // users/me answered 400, so the app read userinfo and registered the identity with its names.
        assertTrue(StandInServer.list("users").stream().anyMatch(user -> "id-samir".equals(user.get("identity").getAsString())
                && "Samir".equals(user.get("first_name").getAsString())));
    }

    @Test
    public void registeredUserReachesTheDownloadingScreenOnAFirstStart() throws Exception {
        Browser.install();
        signIn();

        routedTo("the downloading screen", R.id.downloadingAssetsFragment);
        // Checks that the route never passed through the no-organisation screen, not just that it
        // ended on downloading.
        assertFalse(shown.contains(R.id.noOrganisationFragment));
    }

    /** A user other than the last one first clears the old user's checks and asset fetch time. */
    @Test
    public void anotherUserSigningInClearsThePreviousUsersData() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Stores "user-2" and a current asset fetch time so that the signing-in user differs from
        // the stored one; commit() writes synchronously, so the values are on disk before the app
        // launches.
        context.getSharedPreferences(context.getString(R.string.shared_preference_file), Context.MODE_PRIVATE).edit()
                .putString("9anf92ns02", "user-2").putLong("AssetFetchTime", System.currentTimeMillis()).commit();
        Check old = new Check();
        old.setCreatedAtUtc(new Date());
        // Room refuses queries on the main thread by default, so the insert runs on its own thread
        // and join() blocks until it is done, before sign-in starts.
        Thread insert = new Thread(() -> OperatorDatabase.getInstance(context).checkDao().insertCheck(old));
        insert.start();
        insert.join();
        Browser.install();
        signIn();

        routedTo("the downloading screen", R.id.downloadingAssetsFragment);
        List<Check> left = new ArrayList<>();
        // Same off-main-thread pattern for the read. The only check stored was inserted above, so
        // an empty list shows that the clear ran.
        Thread read = new Thread(() -> left.addAll(OperatorDatabase.getInstance(context).checkDao().getAllChecks()));
        read.start();
        read.join();
        assertTrue(left.isEmpty());
    }

    /** The app was gone while the browser was open: AppAuth's result starts it anew, and a later resume keeps the sign-in. */
    @Test
    public void aSignInThatStartsTheAppAnewSurvivesTheNextResume() throws Exception {
        Browser.install();
        ActivityController<? extends Activity> first = Host.launch();
        Host.click(first.get(), "Log in");
        // Browser.authorize returns the completion intent without delivering it. A new activity of
        // the same class is then built from that intent, as when the system starts the app again
        // for the result.
        Intent completion = Browser.authorize(first);
        ActivityController<? extends Activity> app = Robolectric.buildActivity(first.get().getClass(), completion).setup();
        Host.waitFor("the sign-in", () -> ((MainActivity) app.get()).authStateManager.isAuthorized());

        // A pause and resume after the sign-in must not drop the authorization that the new
        // activity stored.
        app.pause().resume();
        Host.settle();
        assertTrue(((MainActivity) app.get()).authStateManager.isAuthorized());
    }

    @Test
    public void failedSignInStaysOnTheSignInScreenWithItsMessage() throws Exception {
        // Makes the server refuse the sign-in. clearSettings removes the property afterwards.
        System.setProperty(StandInServer.REFUSE, "true");
        Browser.install();
        ActivityController<? extends Activity> app = Host.launch();
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);

        assertEquals("Error: The sign-in was refused", ShadowToast.getTextOfLatestToast());
        assertSignInScreenWithoutLoadingDialog(app.get());

        PackageManager packages = app.get().getPackageManager();
        // Finds the first activity that resolves a plain web VIEW intent and removes it, so the
        // second "Log in" tap has no browser to open.
        ActivityInfo browser = packages.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")), 0)
                .get(0).activityInfo;
        shadowOf(packages).removeActivity(new ComponentName(browser.packageName, browser.name));
        Host.click(app.get(), "Log in");

        // The expected text comes from the app's resources, so a change of wording there does not
        // break the test.
        assertEquals(app.get().getString(R.string.error_no_browser), ShadowToast.getTextOfLatestToast());
        assertSignInScreenWithoutLoadingDialog(app.get());
    }

    private static void assertSignInScreenWithoutLoadingDialog(Activity activity) {
        // The cast throws if navigation has left the login screen. A null lookup for the
        // LoadingDialog tag shows that the progress dialog was dismissed after the failure.
        LoginFragment login = (LoginFragment) ((MainActivity) activity).currentFragment();
        assertNull(login.getChildFragmentManager().findFragmentByTag("LoadingDialog"));
        assertTrue(Host.texts(activity).contains("Log in"));
    }
}
