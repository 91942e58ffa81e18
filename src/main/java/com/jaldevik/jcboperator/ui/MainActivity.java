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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import authstate.AuthContext;
import authstate.ParsedJwt;

import binding.BindingComponent;
import binding.BindingUtil;

import checks.Preconditions;

import clientauth.ClientSecretAuth;

import collections.CollectionUtils;
import collections.ListUtils;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.authentication.Authenticator;
import com.jaldevik.jcboperator.data.authentication.TokenResponseHandler;
import com.jaldevik.jcboperator.ui.home.HomeFragment;

import deferred.DeferredCall;

import device.DeviceUtils;

import app.diagnostics.Logger2;
import app.diagnostics.PreferenceStore;

import host.DismissibleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import linkfailure.LinkFailureListener;

import navigation.NavControllerFinder;
import navigation.NavigationController;

import navigationui.ActionBarDestinationListener;
import navigationui.AppBarSettings;

import oauth.AuthRequest;
import oauth.AuthResponse;
import oauth.CodeVerifierCheck;
import oauth.ParamsCheck;
import oauth.TokenRequestData;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.NullChecks;

import text.Charsets;
import text.StringUtils;

import uisupport.BackPressHandler;
import app.ui.startup.ContextConsumer;
import app.ui.startup.HiltActivity;
import app.ui.startup.NavDestinationListener;

/**
 * Single host activity. It sets up the toolbar and navigation, applies OAuth redirect results,
 * routes dynamic links, and asks for storage and camera permissions.
 */
public class MainActivity extends HiltActivity implements ContextConsumer {
    public static final int REQUEST_CODE = 0;
    public Toolbar toolbar;
    public Logger2 logger;
    public Authenticator authenticator;
    public AuthContext authStateManager;
    /**
     * Android pauses the activity while the permission dialog is up, then delivers the result
     * before onResume. This flag, set on result and cleared on pause, stops onResume from showing
     * the dialog again at once.
     */
    public boolean permissionResultReceived = false;
    public PreferenceStore deepLinkHandler;
    public PreferenceStore.PreferenceListener deepLinkListener = new PreferenceStore.PreferenceListener() {
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingComponent bindingComponent = BindingUtil.defaultComponent;
        setContentView(R.layout.activity_main);
        BindingUtil.bindToAddedViews(bindingComponent,
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0,
                R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);

        u().y(toolbar);

        NavigationController navController = NavControllerFinder.findNavController(this, R.id.nav_host_fragment);

        Set<Integer> topLevelDestinationIds = new HashSet<>();
        topLevelDestinationIds.add(R.id.homeFragment);
        NullChecks.checkParameter(topLevelDestinationIds, "topLevelDestinationIds");
        Set<Integer> destinationIds = new HashSet<>();
        destinationIds.addAll(topLevelDestinationIds);

        AppBarSettings appBarConfiguration = new AppBarSettings(destinationIds, null, null, null);
        NullChecks.checkParameter(this, "activity");
        NullChecks.checkParameter(navController, "navController");
        NullChecks.checkParameter(appBarConfiguration, "configuration");

        navController.addOnDestinationChangedListener(new ActionBarDestinationListener(this, appBarConfiguration));
        navController.addOnDestinationChangedListener(new NavDestinationListener(this));

        p.a(authenticator);
        // Only mobile devices are locked to portrait; other devices keep free rotation.
        if (DeviceUtils.isMobile(this)) {
            // Lock mobile devices to portrait
            logger.logDebug("MainActivity", "Device is a mobile. Locking orientation to portrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Covers the launching intent. Intents delivered later go through onNewIntent.
        handleDynamicLink(getIntent());
    }

    public final void handleDynamicLink(final Intent intent) {
        PreferenceStore handler = deepLinkHandler;
        PreferenceStore.PreferenceListener listener = deepLinkListener;
        Objects.requireNonNull(handler);
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).e(this, new DeferredCall(handler, listener, intent))
                .c(this, new LinkFailureListener(listener, intent));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        authenticator = null;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Auth extras are applied before the dynamic link is handled.
        handleAuthIntent(intent);
        handleDynamicLink(intent);
    }

    @Override
    public boolean w() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            Fragment f = currentFragment();
            // The current fragment may consume the back press. On home, back finishes the activity
            // instead of popping. Failures in this lookup are logged and fall through to the
            // default navigation.
            if (f instanceof BackPressHandler && ((BackPressHandler) f).handleBackPress(this)) {
                return;
            }
            if (f instanceof HomeFragment) {
                finish();
                return;
            }
        } catch (Exception e) {
            logger.logError("MainActivity", e);
        }
        // No handler in the current fragment, fall back to the default back navigation
        t.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are requested on every resume except on the login screen, where
        // LoginFragment.resetViewAlphas asks instead, and except right after a permission result.
        if (!((currentFragment() instanceof LoginFragment)) && !permissionResultReceived) {
            onContextReady(getApplicationContext());
        }
        // The launching intent is re-read on every resume. The stored authAt check below keeps one
        // authorization code from being exchanged twice.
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
        // Depth-first: each fragment's own manager from s() is walked too, so nested dismissible
        // fragments are closed as well.
        for (final Fragment fragment : currentFragmentManager.c.k()) {
            if (fragment instanceof DismissibleFragment) {
                ((DismissibleFragment) fragment).u0(true, false);
            }
            dismissAllDialogs(fragment.s());
        }
    }

    /**
     * Applies an AppAuth result carried in intent extras to the stored auth state. It then
     * exchanges the code for tokens when the ID token's auth_time is newer than the last one seen.
     * Malformed extras throw IllegalArgumentException.
     */
    public final void handleAuthIntent(Intent intent) {
        try {
            Authenticator authenticator = this.authenticator;
            Authenticator.AuthResultListener authResultListener = new Authenticator.AuthResultListener() {
                @Override
                public void onResult(final boolean result, final net.openid.appauth.c_2 exception) {
                    final Fragment currentFragment = currentFragment();
                    if (currentFragment instanceof LoginFragment) {
                        if (result) {
                            ((LoginFragment) currentFragment()).startLogin(MainActivity.this);
                        } else {
                            ((LoginFragment) currentFragment()).hideLoadingDialog();
                        }
                    }
                    if (exception != null && exception.n != net.openid.appauth.c_2.b_2.b.n) {
                        logger.logError("MainActivity", exception);
                        Toast.makeText(MainActivity.this, "Error: " + exception.p, Toast.LENGTH_LONG).show();
                    }
                }
            };
            Objects.requireNonNull(authenticator);
            Set<String> responseParams = AuthResponse.builtInParams;
            Preconditions.checkNotNull(intent, "dataIntent must not be null");
            AuthResponse response;
            // A missing extra means no response. A present extra that is not valid JSON is
            // rejected instead of ignored.
            if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                response = null;
            } else {
                try {
                    String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                    response = AuthResponse.fromJson(new JSONObject(stringExtra));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Intent contains malformed auth response", e);
                }
            }
            int exceptionField = net.openid.appauth.c_2.r;
            net.openid.appauth.c_2 exception;
            if (!intent.hasExtra("net.openid.appauth.AuthorizationException")) {
                exception = null;
            } else {
                try {
                    String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationException");
                    Preconditions.checkNotEmpty(stringExtra, "jsonStr cannot be null or empty");
                    exception = net.openid.appauth.c_2.e(new JSONObject(stringExtra));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Intent contains malformed exception data", e);
                }
            }
            if (response != null || exception != null) {
                AuthContext authContext = authenticator.authContext;
                net.openid.appauth.b_2 state = authContext.readState();
                Objects.requireNonNull(state);
                // A redirect carries either a response or an exception, never both.
                Preconditions.checkArgument(response != null ^ exception != null,
                        "exactly one of authResponse or authException should be non-null");
                if (exception != null) {
                    if (exception.m == 1) {
                        state.g = exception;
                    }
                } else {
                    // A new response replaces the stored one and clears the other state fields.
                    // The scope falls back to the requested scope when the response omits it.
                    state.d = response;
                    state.c = null;
                    state.e = null;
                    state.a = null;
                    state.g = null;
                    String scope = response.scope;
                    state.b = scope == null ? response.request.scope : scope;
                }
                // Written to storage and to the in-memory reference together, so both hold the
                // same state.
                authContext.writeState(state);
                authContext.currentState.set(state);
            }
            if (response != null && response.authorizationCode != null) {
                String idToken = response.idToken;
                NullChecks.checkParameter(idToken, "jwtToken");
                // Only header and payload are decoded. Example: "h.p.s" yields ["h", "p"]. A token
                // with fewer than two parts gives no jwt, so no exchange runs.
                List sections = ListUtils.take(StringUtils.split(idToken, new String[]{"."}, false, 0, 6), 2);
                ParsedJwt jwt;
                if (sections.size() != 2) {
                    jwt = null;
                } else {
                    ArrayList decodedSections = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sections, 10));
                    Iterator iterator = sections.iterator();
                    while (iterator.hasNext()) {
                        byte[] sectionBytes = Base64.decode((String) iterator.next(), Base64.URL_SAFE);
                        NullChecks.checkValue(sectionBytes, "sectionBytes");
                        String section = new String(sectionBytes, Charsets.UTF_8);
                        decodedSections.add(new JSONObject(section));
                    }
                    jwt = new ParsedJwt((JSONObject) decodedSections.get(0), (JSONObject) decodedSections.get(1));
                }
                if (jwt != null) {
                    Long authTime = jwt.authTime;
                    if (authTime != null) {
                        long authTimeValue = authTime;
                        // authAt is saved before the exchange starts. A second pass over the same
                        // intent, for example on the next resume, then takes the else branch.
                        long lastAuthAt = authenticator.authContext.prefs.getLong("authAt", 0L);
                        // Only exchange the code when this authorization is newer than the last one
                        if (authTimeValue > lastAuthAt) {
                            authenticator.authContext.prefs.edit().putLong("authAt", authTimeValue).apply();
                            ClientSecretAuth clientAuth = new ClientSecretAuth(authenticator.clientSecret);
                            net.openid.appauth.d_2 authService = authenticator.authService;
                            Map<String, String> additionalParameters = Collections.emptyMap();
                            Preconditions.checkNotNull(additionalParameters, "additionalExchangeParameters cannot be null");
                            if (response.authorizationCode == null) {
                                throw new IllegalStateException("authorizationCode not available for exchange request");
                            }
                            AuthRequest request = response.request;
                            net.openid.appauth.e_2 configuration = request.configuration;
                            String clientId = request.clientId;
                            Objects.requireNonNull(configuration);
                            Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty");
                            new LinkedHashMap<>();
                            Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty");
                            Uri redirectUri = response.request.redirectUri;
                            if (redirectUri != null) {
                                Preconditions.checkNotNull(redirectUri.getScheme(), "redirectUri must have a scheme");
                            }
                            String codeVerifier = response.request.codeVerifier;
                            if (codeVerifier != null) {
                                CodeVerifierCheck.check(codeVerifier);
                            }
                            String authorizationCode = response.authorizationCode;
                            if (authorizationCode != null) {
                                Preconditions.checkNotEmpty(authorizationCode, "authorization code must not be empty");
                            }
                            Map<String, String> checkedParameters =
                                    ParamsCheck.checkAdditionalParams(additionalParameters, TokenRequestData.builtInParams);
                            String nonce = response.request.nonce;
                            // An empty nonce is sent as null.
                            if (TextUtils.isEmpty(nonce)) {
                                nonce = null;
                            }
                            Preconditions.checkNotNull(authorizationCode,
                                    "authorization code must be specified for grant_type = authorization_code");
                            if (redirectUri == null) {
                                throw new IllegalStateException("no redirect URI specified on token request for code exchange");
                            }
                            // TokenResponseHandler reports the outcome to authResultListener. On
                            // the login screen that starts login on success and hides the loading
                            // dialog on failure.
                            authService.c(new TokenRequestData(configuration, clientId, nonce, "authorization_code",
                                    redirectUri, null, authorizationCode, null, codeVerifier,
                                    Collections.unmodifiableMap(checkedParameters), null), clientAuth,
                                    new TokenResponseHandler(authenticator, authResultListener));
                        } else {
                            // An auth_time that is not newer restarts authorization rather than
                            // redeeming the code again.
                            authenticator.authInProgress = false;
                            MainActivity.this.authenticator.startAuthorization(MainActivity.this);
                        }
                    }
                }
            } else if (exception != null) {
                // An intent carrying only an exception reports failure and clears the in-progress
                // flag.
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
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        String[] stockArr = new String[permissions.size()];
        stockArr = permissions.toArray(stockArr);
        // Asks only for permissions still missing. Returns false while a request is pending and
        // true when all are already granted.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (stockArr.length > 0)) {
            requestPermissions(stockArr, 1);
            return false;
        }
        return true;
    }

    /**
     * Returns null when the lookup chain is empty or throws. Callers test it with instanceof,
     * which is false for null.
     */
    public Fragment currentFragment() {
        Fragment currentFragment = null;
        try {
            return r().s != null ? r().s.s().s : currentFragment;
        } catch (Exception e) {
            logger.logError("MainActivity", e);
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
