/*
 * Receives the token exchange result from AppAuth's AuthorizationService, folds it into the stored
 * AuthState, saves that state and sets it as current. It then reports the outcome to the optional
 * AuthResultCallback. It reaches the AuthContext and the logger through the Authenticator it was
 * given, and clears that Authenticator's authInProgress flag.
 */
package com.jaldevik.jcboperator.data.authentication;

import authstate.AuthContext;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public class TokenResponseCallback implements AuthorizationService.TokenResponseCallback {

    public final Authenticator.AuthResultCallback callback;
    public final Authenticator authenticator;

    public TokenResponseCallback(Authenticator authenticator, Authenticator.AuthResultCallback callback) {
        this.authenticator = authenticator;
        this.callback = callback;
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse tokenResponse,
                                        AuthorizationException exception) {
        AuthContext authStateManager = authenticator.authStateManager;
        AuthState authState = authStateManager.readState();

        // update records the response, or the exception when the exchange failed.
        authState.update(tokenResponse, exception);

        // The state is saved to storage and the in-memory current state is updated, in the same
        // order as in fetchServiceConfiguration.
        authStateManager.writeState(authState);
        authStateManager.currentState.set(authState);

        // Success means only that a response arrived; the exception is passed on to the callback
        // unchanged.
        boolean tokenRetrievalSucceeded = tokenResponse != null;

        if (!tokenRetrievalSucceeded) {
            authenticator.logger.logError("Authenticator", exception);
        }

        // authInProgress is cleared only when a callback exists, after it has run.
        if (callback != null) {
            callback.onResult(tokenRetrievalSucceeded, exception);
            authenticator.authInProgress = false;
        }
    }
}
