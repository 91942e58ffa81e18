/*
 * Hosts the navigation graph and coordinates authorization results, dynamic links and runtime
 * permissions. onCreate wires the toolbar to the NavController with home as the only top-level
 * destination, registers the authenticator as a lifecycle observer, locks phones to portrait and
 * looks up a dynamic link in the launching intent. Redirect results arrive through onNewIntent or
 * onResume. handleAuthIntent stores them in the shared AuthState, reads auth_time from the ID
 * token and exchanges the code only when it is newer than the saved authAt, then reports back to
 * the current LoginFragment. onContextReady requests missing storage and camera permissions.
 */
package com.jaldevik.jcboperator.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import authstate.AuthContext;
import authstate.ParsedJwt;

import collections.CollectionUtils;
import collections.ListUtils;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.authentication.Authenticator;
import com.jaldevik.jcboperator.data.authentication.TokenResponseCallback;
import com.jaldevik.jcboperator.ui.home.HomeFragment;

import app.scheduling.TaskCallback;

import device.DeviceUtils;

import app.diagnostics.Logger2;
import app.diagnostics.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.task.CallbackAdapter;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.ClientSecretBasic;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.NullChecks;

import text.Charsets;
import text.StringUtils;

import app.ui.startup.ActivityFilter;
import app.ui.startup.ContextConsumer;
import app.ui.startup.HiltActivity;
import app.ui.startup.NavDestinationListener;

public class MainActivity extends HiltActivity implements ContextConsumer {
    public static final int REQUEST_CODE = 0;
    public Toolbar toolbar;
    public Logger2 logger;
    public Authenticator authenticator;
    public AuthContext authStateManager;
    /**
     * Set by a permission result and cleared in onPause, so the resume that follows a permission
     * result does not request permissions again.
     */
    public boolean permissionResultReceived = false;
    /**
     * Passed to the success callback of every dynamic link lookup; it must be set before onCreate
     * runs.
     */
    public PreferenceStore deepLinkHandler;
    /**
     * Built with this activity at construction and shared by every dynamic link lookup.
     */
    public LinkHandler deepLinkListener = new LinkHandler(this);

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Finding the controller needs the content view, so this must come after setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Home is the only top-level destination, so the action bar shows no Up arrow there and
        // shows one on every other destination.
        Set<Integer> topLevelDestinationIds = new HashSet<>();
        topLevelDestinationIds.add(R.id.homeFragment);
        NullChecks.checkParameter(topLevelDestinationIds, "topLevelDestinationIds");
        Set<Integer> destinationIds = new HashSet<>();
        destinationIds.addAll(topLevelDestinationIds);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(destinationIds).build();
        NullChecks.checkParameter(this, "activity");
        NullChecks.checkParameter(navController, "navController");
        NullChecks.checkParameter(appBarConfiguration, "configuration");

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        navController.addOnDestinationChangedListener(new NavDestinationListener(this));

        // The authenticator must already be set here; as an observer it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(authenticator);
        if (DeviceUtils.isMobile(this)) {
            // Lock mobile devices to portrait
            logger.logDebug("MainActivity", "Device is a mobile. Locking orientation to portrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Only the launching intent is checked here; later intents come through onNewIntent.
        handleDynamicLink(getIntent());
    }

    /**
     * The success listener receives the store, the link listener and the intent, and the failure
     * listener receives the link listener and the intent. Both are registered with this activity
     * as scope, so the Tasks API drops them when the activity stops.
     */
    public final void handleDynamicLink(final Intent intent) {
        PreferenceStore handler = deepLinkHandler;
        PreferenceStore.PreferenceListener listener = deepLinkListener;
        Objects.requireNonNull(handler);
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this, new TaskCallback(handler, deepLinkListener, intent))
                .addOnFailureListener(this, new CallbackAdapter(listener, intent));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the requireNonNull in handleAuthIntent would throw if called again.
        authenticator = null;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The auth extras are read and stripped before the dynamic link lookup runs on the same
        // intent.
        handleAuthIntent(intent);
        handleDynamicLink(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the same back handling, so fragment filters and the home-screen exit
        // apply to it too.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            Fragment f = currentFragment();
            // A fragment filter returning true means the fragment has consumed the back press.
            if (f instanceof ActivityFilter && ((ActivityFilter) f).test(this)) {
                return;
            }
            // On home, back closes the activity instead of popping the stack.
            if (f instanceof HomeFragment) {
                finish();
                return;
            }
        } catch (Exception e) {
            logger.logError("MainActivity", e);
        }
        // No handler in the current fragment, fall back to the default back navigation
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the login screen the permission request is left to the fragment, which triggers it
        // through resetViewAlphas.
        if (!((currentFragment() instanceof LoginFragment)) && !permissionResultReceived) {
            onContextReady(getApplicationContext());
        }
        // The launching intent is re-read on every resume; handleAuthIntent takes an auth result
        // out of it once applied, so a later resume does not apply it again.
        handleAuthIntent(getIntent());
    }

    @Override
    public void onPause() {
        permissionResultReceived = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionResultReceived = true;
    }

    public final void dismissAllDialogs(FragmentManager currentFragmentManager) {
        // Depth-first: each fragment's child manager is walked too, so nested dismissible
        // fragments are closed as well.
        for (final Fragment fragment : currentFragmentManager.getFragments()) {
            // dismissAllowingStateLoss does not throw after state has been saved; the dismissal is
            // then not restored with the state.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            dismissAllDialogs(fragment.getChildFragmentManager());
        }
    }

    public final void handleAuthIntent(Intent intent) {
        try {
            Authenticator authenticator = this.authenticator;
            Authenticator.AuthResultCallback authResultListener = new Authenticator.AuthResultCallback() {
                @Override
                public void onResult(final boolean result, final AuthorizationException exception) {
                    final Fragment currentFragment = currentFragment();
                    // Login outcomes reach only a login screen that is current. Errors other than
                    // a user cancel are shown as a toast on any screen.
                    if (currentFragment instanceof LoginFragment) {
                        if (result) {
                            ((LoginFragment) currentFragment()).startLogin(MainActivity.this);
                        } else {
                            ((LoginFragment) currentFragment()).hideLoadingDialog();
                        }
                    }
                    if (exception != null && exception.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code) {
                        logger.logError("MainActivity", exception);
                        Toast.makeText(MainActivity.this, "Error: " + exception.errorDescription, Toast.LENGTH_LONG).show();
                    }
                }
            };
            Objects.requireNonNull(authenticator);
            // Both calls return null when the intent carries no such extra, which is the normal
            // case for intents that are not auth redirects.
            AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
            AuthorizationException exception = AuthorizationException.fromIntent(intent);
            if (response != null || exception != null) {
                // Removing the extras lets the same intent be read again, as onResume does,
                // without applying the result twice.
                intent.removeExtra(AuthorizationResponse.EXTRA_RESPONSE);
                intent.removeExtra(AuthorizationException.EXTRA_EXCEPTION);
                AuthContext authContext = authenticator.authStateManager;
                AuthState state = authContext.readState();
                // readState must not return null here, or requireNonNull throws before the state
                // is updated.
                Objects.requireNonNull(state);
                // A new response replaces the stored one and clears the other state fields; an
                // authorization error is kept.
                state.update(response, exception);
                authContext.writeState(state);
                authContext.currentState.set(state);
            }
            if (response != null && response.authorizationCode != null) {
                String idToken = response.idToken;
                NullChecks.checkParameter(idToken, "jwtToken");
                // Splits the ID token on dots into at most six parts and keeps the first two, the
                // header and the payload; any third part is not used. For "a.b.c" this gives ["a",
                // "b"]. With fewer than two parts jwt stays null and nothing further happens.
                List sections = ListUtils.take(StringUtils.split(idToken, new String[]{"."}, false, 0, 6), 2);
                ParsedJwt jwt;
                if (sections.size() != 2) {
                    jwt = null;
                } else {
                    ArrayList decodedSections = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sections, 10));
                    Iterator iterator = sections.iterator();
                    while (iterator.hasNext()) {
                        // Parts are decoded as URL-safe Base64 and parsed as JSON; a parse failure
                        // throws JSONException, which is rethrown unchanged.
                        byte[] sectionBytes = Base64.decode((String) iterator.next(), Base64.URL_SAFE);
                        NullChecks.checkValue(sectionBytes, "sectionBytes");
                        String section = new String(sectionBytes, Charsets.UTF_8);
                        decodedSections.add(new JSONObject(section));
                    }
                    jwt = new ParsedJwt((JSONObject) decodedSections.get(0), (JSONObject) decodedSections.get(1));
                }
                if (jwt != null) {
                    // Without an auth_time claim neither the exchange nor a new flow is started.
                    Long authTime = jwt.authTime;
                    if (authTime != null) {
                        long authTimeValue = authTime;
                        // authAt is saved before the exchange starts. A later response whose
                        // auth_time is not newer then takes the else branch.
                        long lastAuthAt = authenticator.authStateManager.prefs.getLong("authAt", 0L);
                        // Only exchange the code when this authorization is newer than the last one
                        if (authTimeValue > lastAuthAt) {
                            // Worked example: with a stored authAt of 100 and a token auth_time of
                            // 150, 150 is saved and the code is exchanged. Replaying that same
                            // response gives 150, which is not above 150, so it goes down the
                            // relaunch branch. The value is saved before the exchange, so it also
                            // advances when the exchange fails.
                            authenticator.authStateManager.prefs.edit().putLong("authAt", authTimeValue).apply();
                            // TokenResponseCallback reports the outcome to authResultListener. On
                            // the login screen that starts login on success and hides the loading
                            // dialog on failure.
                            authenticator.authService.performTokenRequest(response.createTokenExchangeRequest(),
                                    new ClientSecretBasic(authenticator.clientSecret),
                                    new TokenResponseCallback(authenticator, authResultListener));
                        } else {
                            // The old code is not reused; the flag is cleared and a fresh
                            // authorization is started from this activity.
                            authenticator.authInProgress = false;
                            MainActivity.this.authenticator.launchAuthFlow(MainActivity.this);
                        }
                    }
                }
            } else if (exception != null) {
                // An error without a response is reported as failure, so a current login screen
                // hides its loading dialog.
                authResultListener.onResult(false, exception);
                authenticator.authInProgress = false;
            } else if (response == null && exception == null && authStateManager.isAuthorized()
                    && currentFragment() instanceof LoginFragment) {
                ((LoginFragment) currentFragment()).startLogin(this);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onContextReady(Context context) {
        List<String> permissions = new ArrayList<>();
        // Runtime permissions exist only from API 23. Below that, nothing is requested and true is
        // returned.
        // Storage can be granted only below Android 13 (the photos go to the app's own files).
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        // Converts the missing permissions into the array form that the request call needs.
        String[] stockArr = new String[permissions.size()];
        stockArr = permissions.toArray(stockArr);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (stockArr.length > 0)) {
            // Request code 1 is used; the outcome arrives in onRequestPermissionsResult.
            requestPermissions(stockArr, 1);
            // Returns false when a request was made, and true when nothing was missing.
            return false;
        }
        return true;
    }

    public Fragment currentFragment() {
        Fragment currentFragment = null;
        try {
            // The activity's primary navigation fragment is the nav host, and its own primary
            // child is the destination on screen. Returns null when there is no nav host or the
            // lookup throws.
            Fragment navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
            return navHost != null ? navHost.getChildFragmentManager().getPrimaryNavigationFragment() : currentFragment;
        } catch (Exception e) {
            logger.logError("MainActivity", e);
            return null;
        }
    }

    /**
     * Receives the dynamic link looked up for an intent; TaskCallback routes it on this activity.
     */
    public static class LinkHandler implements PreferenceStore.PreferenceListener {
        /**
         * The activity that received links are handled on; it is fixed at construction.
         */
        public final MainActivity activity;

        public LinkHandler(MainActivity activity) {
            this.activity = activity;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and T is inferred as RuntimeException, so checked exceptions
        // propagate without a throws clause.
        throw (T) thrown;
    }
}
