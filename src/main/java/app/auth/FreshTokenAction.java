package app.auth;

import app.api.TokenRefreshCallback;

import authstate.AuthContext;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

/**
 * Runs once the access token is fresh: stores the state, which a refresh may have changed, then
 * hands the token on to the call waiting for it.
 */
public final class FreshTokenAction implements AuthState.AuthStateAction {
    public final AuthContext authContext;
    public final TokenRefreshCallback callback;

    public FreshTokenAction(AuthContext authContext, TokenRefreshCallback callback) {
        this.authContext = authContext;
        this.callback = callback;
    }

    @Override
    public void execute(String accessToken, String idToken, AuthorizationException exception) {
        authContext.writeState(authContext.getAuthState());
        callback.execute(accessToken, idToken, exception);
    }
}
