package authstate;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldevik.jcboperator.R;

import app.diagnostics.Logger2;

import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretBasic;

import org.json.JSONException;

/**
 * The app's sign-in state: the AppAuth AuthState, kept as JSON in its own SharedPreferences file
 * and cached in currentState. The same preferences hold "authAt", the auth_time of the last
 * exchanged code.
 */
public class AuthContext {
    private static final String TAG = "AuthContext";
    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";
    private static final String KEY_DOWNLOADING = "downloading";

    public final Logger2 logger;
    public final SharedPreferences prefs;
    public final AtomicReference<AuthState> currentState = new AtomicReference<>();
    /** Used to refresh the access token before API calls. */
    public final AuthorizationService authorizationService;
    public final ClientAuthentication clientAuthentication;

    public AuthContext(Context context, Logger2 logger) {
        this.logger = logger;
        this.prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        this.authorizationService = new AuthorizationService(context);
        this.clientAuthentication = new ClientSecretBasic(context.getString(R.string.client_secret));
    }

    /** The stored state, or a new empty one when none is stored or it can't be read. */
    public AuthState readState() {
        String json = prefs.getString(KEY_STATE, null);
        if (json != null) {
            try {
                return AuthState.jsonDeserialize(json);
            } catch (JSONException e) {
                logger.logError(TAG, e);
            }
        }
        return new AuthState();
    }

    public void writeState(AuthState state) {
        prefs.edit().putString(KEY_STATE, state == null ? null : state.jsonSerializeString()).apply();
    }

    /** The cached state, read from storage on first use. */
    public AuthState getAuthState() {
        AuthState state = currentState.get();
        if (state == null) {
            currentState.compareAndSet(null, readState());
            state = currentState.get();
        }
        return state;
    }

    /** Signed in: the code has been exchanged for tokens (an authorization response alone is not enough). */
    public boolean isAuthorized() {
        AuthState state = getAuthState();
        return state.isAuthorized() && state.getLastTokenResponse() != null;
    }

    public boolean isAuthenticated() {
        return isAuthorized();
    }

    public boolean isLoggedIn() {
        return isAuthorized();
    }

    public Boolean isDownloading() {
        return prefs.getBoolean(KEY_DOWNLOADING, false);
    }

    /** Signs out: drops the tokens and keeps the discovered service configuration. */
    public void reset() {
        AuthorizationServiceConfiguration config = getAuthState().getAuthorizationServiceConfiguration();
        AuthState cleared = config == null ? new AuthState() : new AuthState(config);
        writeState(cleared);
        currentState.set(cleared);
    }

    public void clear() {
        reset();
    }
}
