/*
 * Launches the app with nothing signed in and checks that navigation starts on the login
 * destination and that the screen shows a "Log in" text.
 */
package com.jaldevik.jcboperator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.Navigation;

import com.jaldevik.jcboperator.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import harness.Host;
import harness.HostRunner;

@RunWith(HostRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsTheSignInScreen() throws Exception {
        MainActivity activity = (MainActivity) Host.launch().get();

        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
        assertTrue(Host.texts(activity).contains("Log in"));
    }
}
