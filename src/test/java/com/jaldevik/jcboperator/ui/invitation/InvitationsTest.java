/*
 * Covers invitations and onboarding for a user without organisation, and invitation links, against
 * StandInServer. signIn sets the server identity as a system property before launch. It optionally
 * delivers a link intent on the sign-in screen, then signs in through Browser until an Accept
 * button shows. Outcomes are checked on screen, in the recorded destinations, and directly on the
 * server's "invitations" and "users" lists through invitation and server. The @After method clears
 * the identity property so it cannot carry into the next test.
 */
package com.jaldevik.jcboperator.ui.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.JsonObject;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import harness.Browser;
import harness.Host;
import harness.HostRunner;
import server.StandInServer;

/** Invitations, the onboarding of a user without organisation, and invitation links. */
@RunWith(HostRunner.class)
public class InvitationsTest {

    /**
     * Destination ids in the order reached, filled by the listener signIn adds.
     */
    private final List<Integer> visited = new ArrayList<>();
    private ActivityController<? extends Activity> app;

    @After
    public void clear() {
        System.clearProperty(StandInServer.IDENTITY);
    }

    @Test
    public void aUserWithoutOrganisationAcceptsAnInvitationAndDownloadsTheAssets() throws Exception {
        signIn("id-tomas", null);
        // The identity has no organisation, so sign-in must pass through the onboarding screen.
        assertTrue(visited.contains(R.id.noOrganisationFragment));
        assertTrue(Host.texts(app.get()).contains("Northfield Plant Hire has invited you to connect"));

        Host.click(app.get(), "Accept");

        Host.waitFor("the download", () -> visited.contains(R.id.downloadingAssetsFragment));
        Host.settle();
        // Counts arrivals: accepting must lead to the download exactly once, not twice.
        assertEquals(1, visited.stream().filter(id -> id == R.id.downloadingAssetsFragment).count());
        assertEquals("accepted", invitation("inv-3").get("status").getAsString());
        // The user record now holds the inviting organisation's id.
        assertEquals("org-100", server("users", "identity", "id-tomas").get("organisation_id").getAsString());
    }

    @Test
    public void decliningLeavesTheUserWithoutOrganisationOnTheOnboardingScreen() throws Exception {
        signIn("id-tomas", null);

        Host.click(app.get(), "Decline");

        // Waiting for the destination alone is not enough, so after settle the test checks the app
        // is still there.
        Host.waitFor("the onboarding screen", () -> destination() == R.id.noOrganisationFragment);
        assertEquals("rejected", invitation("inv-3").get("status").getAsString());
        Host.settle();
        assertEquals(R.id.noOrganisationFragment, destination());
        assertFalse(visited.contains(R.id.downloadingAssetsFragment));
        Host.click(app.get(), app.get().getString(R.string.no_organisation_find_out_more));
        // The "find out more" tap starts an outside VIEW intent, which Robolectric records instead
        // of launching.
        Intent browse = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(app.get().getString(R.string.no_organisation_open_web_destination_url), browse.getDataString());
    }

    @Test
    public void aLinkOpensItsInvitation() throws Exception {
        signIn("id-olivia", null);
        // The first activity is fully destroyed, so the link must be handled by a fresh activity
        // built from it.
        app.pause().stop().destroy();

        app = Robolectric.buildActivity(MainActivity.class, link("inv-1")).setup();

        Host.waitFor("the invitation", () -> Host.texts(app.get()).contains("Ridgeway Groundworks has invited you to connect"));
        // The invitation's uid reaches the invitation screen as its "InvitationId" argument.
        assertEquals("inv-1", nav().getCurrentBackStackEntry().getArguments().getString("InvitationId"));
    }

    @Test
    public void aLinkOpenedBeforeSignInIsClaimedAfterIt() throws Exception {
        signIn("id-tomas", link("inv-2"));

        // The link opened before sign-in made the server record the invitation against the user
        // who then signed in.
        assertEquals("id-tomas", invitation("inv-2").get("identity").getAsString());
        String notice = app.get().getString(R.string.invitation_not_logged_in_user);
        // The notice follows the address of an invitation sent to someone other than the signed-in
        // user; the user's own address lacks it.
        Host.waitFor("both invitations", () -> Host.texts(app.get()).contains("samir.khan@mail.example " + notice));
        assertFalse(Host.texts(app.get()).contains("tomas.novak@mail.example " + notice));
        // Two Accept buttons mean both invitations, the linked one and the user's own, are listed.
        assertEquals(2, Host.texts(app.get()).stream().filter("Accept"::equals).count());
    }

    /** Signs in as the identity, the link (if any) opened on the sign-in screen, up to the invitations. */
    private void signIn(String identity, Intent link) throws Exception {
        // Read by StandInServer to pick the signing-in user; cleared again in clear().
        System.setProperty(StandInServer.IDENTITY, identity);
        Browser.install();
        app = Host.launch();
        nav().addOnDestinationChangedListener((controller, destination, arguments) -> visited.add(destination.getId()));
        if (link != null) {
            // Delivered to the running activity as a new intent while it shows the sign-in screen,
            // as a tapped link would arrive.
            app.newIntent(link);
            Host.settle();
        }
        Host.click(app.get(), "Log in");
        Browser.completeAuthorization(app);
        // An Accept button on screen marks the invitation list as shown.
        Host.waitFor("the invitations", () -> Host.texts(app.get()).contains("Accept"));
    }

    private static Intent link(String uid) {
        // The invitation's uid travels in the "uid" query parameter of a VIEW link.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://operator.example/invitation?uid=" + uid));
    }

    private NavController nav() {
        return Navigation.findNavController(app.get(), R.id.nav_host_fragment);
    }

    private int destination() {
        return nav().getCurrentDestination().getId();
    }

    private static JsonObject invitation(String uid) {
        return server("invitations", "uid", uid);
    }

    private static JsonObject server(String list, String key, String value) {
        // Finds the first record whose key equals value. orElseThrow raises NoSuchElementException
        // when none matches, failing the test.
        return StandInServer.list(list).stream()
                .filter(o -> value.equals(o.get(key).getAsString())).findFirst().orElseThrow();
    }
}
