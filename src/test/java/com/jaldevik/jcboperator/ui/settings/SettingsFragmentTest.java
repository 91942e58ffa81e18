/*
 * Signs in through Browser, declines the invitation, and opens settings from the menu. It checks
 * that the user's name and the version string are shown, then that Log out returns to the login
 * screen. Failed assertions print every shown text as the message.
 */
package com.jaldevik.jcboperator.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jaldevik.jcboperator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import harness.Browser;
import harness.Host;
import harness.HostRunner;

@RunWith(HostRunner.class)
public class SettingsFragmentTest {

    @Test
    public void settingsShowTheVersionAndTheUserAndLogOut() throws Exception {
        Browser.install();
        ActivityController<? extends Activity> app = Host.launch();
        Activity activity = app.get();
        Host.click(activity, "Log in");
        Browser.completeAuthorization(app);
        Host.waitFor("the invitation", () -> Host.texts(activity).contains("Decline"));
        Host.click(activity, "Decline");

        // Opening the menu item goes through the activity's shadow, with no overflow menu shown.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Host.settle();
        List<String> texts = Host.texts(activity);
        assertTrue(texts.toString(), texts.contains("Olivia Barnes"));
        assertTrue(texts.toString(), texts.contains("v1.4.4_release (49)"));

        Host.click(activity, "Log out");
        // Log out leads back to the screen with the Log in button.
        assertTrue(Host.texts(activity).contains("Log in"));
    }
}
