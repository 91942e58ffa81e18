/*
 * Adapts Retrofit's raw Callback to ApiCallback. Transport failures become logged ApiExceptions
 * that name the URL, and responses without a usable body become HttpApiExceptions carrying the
 * status code. Any other response passes its body to onSuccess. The callback may be null:
 * transport failures are then still logged, and responses are dropped.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.text.StringBuilders;

public class ApiResponseCallback implements Callback {
    public final ApiClientImpl api;
    /**
     * Raw type, so the body reaches onSuccess unchecked; the callback must be paired with a Call
     * whose body type matches its T.
     */
    public final ApiCallback callback;

    public ApiResponseCallback(ApiClientImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        ApiClientImpl.ApiException apiException = new ApiClientImpl.ApiException(String.format("Call failed for endpoint %s."
                , call.request().url().toString()), error);
        this.api.preferences.logError("OperatorAppApi", apiException);
        ApiCallback apiCallback = this.callback;
        if (apiCallback != null) {
            apiCallback.onFailure(apiException);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (this.callback != null) {
            // Retrofit leaves body() null for non-2xx statuses, so every error status fails here,
            // while a 204 goes to onSuccess with a null body.
            if (response.body() == null && response.code() != 204) {
                // For a 500 the message begins "Status code: 500 Url: " followed by the request's
                // string form.
                StringBuilder builder = StringBuilders.startBuilder("Status code: ");
                builder.append(response.code());
                builder.append(" Url: ");
                builder.append(call.request()
                        .toString());
                if (response.body() == null) {
                    builder.append("Response body was null or couldn't be parsed.");
                }
                this.callback.onFailure(new ApiClientImpl.HttpApiException(builder.toString(), response.code()));
            } else {
                this.callback.onSuccess(response.body());
            }
        }
    }
}
