/*
 * Runs an OpenID Connect login through AppAuth. It reads the discovery endpoint, client id and
 * redirect from string resources, gets the service configuration from the stored AuthState or by
 * fetching the discovery document, builds an authorization request and hands it to
 * AuthorizationService to open in a browser. The constructor starts ensureAuthRequest, so a
 * request may already be ready when launchAuthFlow runs. If none is ready, launchAuthFlow asks for
 * one with a CallbackAdapter that calls launchAuthFlow again once buildAuthRequest finishes.
 * authRequest is dropped on ON_PAUSE and rebuilt on the next launch; authInProgress blocks a
 * second launch until TokenResponseCallback or a failed launch clears it.
 */
package com.jaldevik.jcboperator.data.authentication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import authstate.AuthContext;

import check.Checks;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.LoginFragment;
import com.jaldevik.jcboperator.ui.MainActivity;

import app.net.HttpConnectionFactory;

import app.diagnostics.Logger2;

import androidx.lifecycle.LifecycleObserver;

import net.openid.appauth.AuthorizationRequest;

import app.task.CallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

public class Authenticator implements LifecycleObserver {

    /**
     * These are read once from resources in the constructor. discoveryUri feeds
     * fetchServiceConfiguration, and clientId and redirectUri go into every request that is built.
     */
    public final Uri discoveryUri;
    public final Uri redirectUri;
    public final String clientId;
    public final String clientSecret;
    public final AuthContext authStateManager;
    public Logger2 logger;
    /**
     * Null until buildAuthRequest finishes, and null again after ON_PAUSE. launchAuthFlow treats
     * null as a sign to rebuild before launching.
     */
    public AuthorizationRequest authRequest;
    /**
     * True from the moment a request is handed to the browser until TokenResponseCallback delivers
     * a result or the launch throws.
     */
    public boolean authInProgress;
    public AuthorizationService authService;

    /**
     * The resource reads must come before ensureAuthRequest, because the fetch and build it may
     * start use discoveryUri, clientId and redirectUri. With a null callback the built request is
     * only stored, not launched.
     */
    public Authenticator(
            final Context context,
            final Logger2 logger,
            final AuthContext authStateManager) {
        this.authStateManager = authStateManager;
        this.logger = logger;

        discoveryUri = Uri.parse(context.getString(R.string.discovery_endpoint));

        clientId = context.getString(R.string.client_id);

        clientSecret = context.getString(R.string.client_secret);

        redirectUri = Uri.parse(context.getString(R.string.redirect_url));

        authInProgress = false;

        ensureAuthRequest(null);
    }

    public final void buildAuthRequest(AuthorizationServiceConfiguration configuration, LoginCallback loginCallback) {

        logger.logDebug("Authenticator", "Building AuthorizationRequest from AuthorizationServiceConfiguration.");

        // Each build gets a new random nonce, so every rebuilt request carries a different value
        // for the ID token to match.
        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("nonce", UUID.randomUUID().toString());

        // "code id_token" asks for an authorization code and an ID token together, which is the
        // OpenID Connect hybrid response type.
        AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                configuration,
                clientId,
                "code id_token",
                redirectUri);

        // offline_access asks the server for a refresh token, alongside the API scope and the
        // OpenID identity scopes.
        authRequestBuilder.setScopes(Arrays.asList(
                "operator-api",
                "openid",
                "profile",
                "offline_access"));

        Checks.requireNullOrNotEmpty("login", "prompt must be null or non-empty");
        // prompt=login asks the server to show its login page even when a session already exists.
        authRequestBuilder.setPrompt("login");
        authRequestBuilder.setNonce(additionalParameters.get("nonce"));

        authRequest = authRequestBuilder.build();

        // Only a CallbackAdapter is handled here. Its target is cast to Authenticator and its
        // argument to Activity, and launchAuthFlow is called again, closing the loop that
        // launchAuthFlow opened when it found no request.
        if (loginCallback != null) {
            CallbackAdapter callbackAdapter = (CallbackAdapter) loginCallback;
            ((Authenticator) callbackAdapter.target).launchAuthFlow((Activity) callbackAdapter.argument);
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public void launchAuthFlow(final Activity activity) {
        // Rebuild the request; the callback relaunches once it is ready
        if (authRequest == null) {
            ensureAuthRequest(new CallbackAdapter(this, activity));
            return;
        }

        try {
            // A VIEW intent for an https address resolves only if some app can open web pages. An
            // empty result means there is no browser to show the login page.
            final PackageManager packageManager = activity.getPackageManager();

            final Intent checkBrowserIntent = new Intent(Intent.ACTION_VIEW);
            checkBrowserIntent.setData(Uri.parse("https://www.machinery.example/"));

            final List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(
                    checkBrowserIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            final boolean hasDefaultBrowser = resolvedActivities.size() != 0;
            if (!hasDefaultBrowser) {
                logger.logError(
                        "Authenticator",
                        new Exception(activity.getString(R.string.error_no_browser)));

                Toast.makeText(
                        activity,
                        activity.getString(R.string.error_no_browser),
                        Toast.LENGTH_SHORT).show();

                // The loading dialog can only be hidden when MainActivity is showing a
                // LoginFragment. From any other activity, only the toast and the log entry remain.
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;

                    if (mainActivity.currentFragment() instanceof LoginFragment) {
                        ((LoginFragment) mainActivity.currentFragment()).hideLoadingDialog();
                    }
                }

                return;
            }

            // Stops a second launch while one is under way. TokenResponseCallback clears it after
            // delivering a result.
            if (!authInProgress) {
                authInProgress = true;

                // Both outcomes return to MainActivity and are told apart by their extras. The
                // cancel intent also clears any activities above MainActivity.
                final Intent completeIntent = new Intent(activity, MainActivity.class);
                completeIntent.putExtra("EXTRA_AUTH_COMPLETED", true);

                final Intent cancelIntent = new Intent(activity, MainActivity.class);
                cancelIntent.putExtra("EXTRA_AUTH_CANCELLED", true);
                cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // From Android 12 (Build.VERSION_CODES.S) a PendingIntent must state its
                // mutability, so FLAG_MUTABLE is set there. Older versions get 0.
                int intentFlags = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    intentFlags = PendingIntent.FLAG_MUTABLE;
                }

                // Request codes 0 and 1 keep the two PendingIntents apart. Both target
                // MainActivity, and extras alone do not make PendingIntents distinct, so equal
                // codes would return the same one.
                authService.performAuthorizationRequest(
                        authRequest,
                        PendingIntent.getActivity(activity, 0, completeIntent, intentFlags),
                        PendingIntent.getActivity(activity, 1, cancelIntent, intentFlags));
            }
        } catch (Exception e) {
            // Clearing the flag lets the user start again after a failed launch.
            authInProgress = false;
            String errorMessage = e.toString();

            // The log records whether the request was missing at this point, for example because
            // ON_PAUSE cleared it.
            if (authRequest == null) {
                errorMessage = Intrinsics.stringPlus(errorMessage, ". mAuthRequest is null");
            }

            errorMessage = Intrinsics.stringPlus(errorMessage, ". User told to check internet connection.");

            logger.logError(
                    "Authenticator",
                    new Exception(errorMessage, e));

            Toast.makeText(
                    activity,
                    activity.getString(R.string.error_no_auth_toast_2),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public final void fetchServiceConfiguration(LoginCallback loginCallback) {
        logger.logDebug("Authenticator", "Fetching AuthorizationServiceConfiguration.");

        // Runs when the discovery fetch finishes. Only a non-null configuration leads on to
        // buildAuthRequest, so after an error or an empty result the LoginCallback is never
        // invoked and no launch follows.
        AuthorizationServiceConfiguration.RetrieveConfigurationCallback configurationRetrieverCallback =
                new AuthorizationServiceConfiguration.RetrieveConfigurationCallback() {
            @Override
            public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration configuration,
                                                      AuthorizationException ex) {

                if (ex != null) {
                    logger.logError("Authenticator", ex);
                } else if (configuration != null) {
                    // The new AuthState is saved and set as current before the request is built.
                    // Later ensureAuthRequest calls then find the configuration and skip the
                    // network fetch.
                    AuthState authState = new AuthState(configuration);
                    authStateManager.writeState(authState);
                    authStateManager.currentState.set(authState);

                    buildAuthRequest(configuration, loginCallback);
                } else {
                    logger.logDebug("Authenticator", "Failed to fetch OAuth service configuration. No exception given.");
                }
            }
        };

        Checks.requireNotNull(discoveryUri, "openIDConnectDiscoveryUri cannot be null");
        Checks.requireNotNull(configurationRetrieverCallback, "callback cannot be null");

        HttpConnectionFactory connectionFactory = HttpConnectionFactory.instance;

        Checks.requireNotNull(connectionFactory, "connectionBuilder must not be null");

        // Asynchronous: this returns at once, and the request is built inside the callback.
        AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, configurationRetrieverCallback, connectionFactory);
    }

    /**
     * Uses the configuration in the stored AuthState and fetches the discovery document only when
     * there is none. Any exception, such as readState failing, is logged and leaves authRequest
     * unchanged.
     */
    public void ensureAuthRequest(LoginCallback loginCallback) {
        try {
            AuthorizationServiceConfiguration config =
                    authStateManager.readState().getAuthorizationServiceConfiguration();
            if (config == null) {
                fetchServiceConfiguration(loginCallback);
            } else {
                buildAuthRequest(config, loginCallback);
            }
        } catch (Exception e) {
            logger.logError("Authenticator", e);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePaused() {
        // Dropping the request makes the next launchAuthFlow rebuild it, with a new nonce.
        authRequest = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleStopped() {
        // Runs on ON_DESTROY: releases the browser connection; later calls do nothing.
        if (authService != null) {
            authService.dispose();
        }
    }

    /**
     * TokenResponseCallback calls this with the token outcome; success is true when a
     * TokenResponse arrived.
     */
    public interface AuthResultCallback {
        void onResult(boolean success, AuthorizationException exception);
    }

    /**
     * Has no methods. The shown code passes CallbackAdapter instances through it, and
     * buildAuthRequest casts to that type.
     */
    public interface LoginCallback {

    }
}
