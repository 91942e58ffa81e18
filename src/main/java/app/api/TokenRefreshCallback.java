/*
 * AppAuth fresh-token action guarding one pending Retrofit call. An authorization error or a null
 * access token is logged and reported to the callback. Otherwise the token is written to
 * api.config.accessToken, and only then is the call enqueued with an ApiResponseCallback. A
 * Retrofit Call can be enqueued only once, so each instance serves a single attempt.
 */
package app.api;

import retrofit2.Call;
import app.text.StringBuilders;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

public final class TokenRefreshCallback implements AuthState.AuthStateAction {
    public final ApiClientImpl api;
    public final ApiCallback callback;
    public final Call call;

    @Override
    public final void execute(String accessToken, String idToken, AuthorizationException exception) {
        ApiClientImpl api = this.api;
        ApiCallback callback = this.callback;
        Call call = this.call;
        // Failures reach a callback only when one exists. With a null callback, the failure is
        // still logged and the call is not enqueued.
        if (exception != null) {
            Exception error = new Exception(call.request()
                    .toString(), exception);
            api.preferences.logError("OperatorAppApi", error);
            if (callback != null) {
                // The callback receives the bare AuthorizationException, while the log gets a
                // wrapper whose message is the request's string form.
                callback.onFailure(exception);
            }
            return;
        }
        if (accessToken == null) {
            Exception error = new Exception(
                    StringBuilders.startBuilder("accessToken was null, inside performActionWithFreshTokens. ")
                            .append(call.request()
                                    .toString())
                            .toString());
            api.preferences.logError("OperatorAppApi", error);
            if (callback != null) {
                callback.onFailure(new Exception("No access token"));
            }
            return;
        }
        // Stored before enqueue, so anything that reads config.accessToken during sending sees the
        // fresh value.
        api.config.accessToken = accessToken;
        call.enqueue(new ApiResponseCallback(api, callback));
    }

    public TokenRefreshCallback(ApiClientImpl api, ApiCallback callback, Call call) {
        this.api = api;
        this.callback = callback;
        this.call = call;
    }
}
