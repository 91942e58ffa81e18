/*
 * OkHttp interceptor that copies each request and, unless it carries a No-Authentication header,
 * adds an Authorization header made of Bearer and the accessToken field. A missing token is logged
 * through the crash logger, but the request is still sent without authorization.
 */
package app.api;

import app.diagnostics.Logger2;
import app.text.StringBuilders;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    public final Logger2 crashLogger;
    public String accessToken;

    public AuthInterceptor(Logger2 logger2) {
        this.crashLogger = logger2;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // newBuilder keeps every original header, so a No-Authentication marker is forwarded as it
        // stands.
        Request.Builder newBuilder = request.newBuilder();
        // Requests carrying a "No-Authentication" header are sent without a bearer token
        if (request.header("No-Authentication") == null) {
            if (this.accessToken == null) {
                this.crashLogger.logError("ApiCallInterceptor",
                        new RuntimeException("Bearer token should be defined for authenticated api calls."));
            } else {
                // addHeader appends rather than replaces, so any Authorization header already on
                // the request stays alongside this one.
                newBuilder.addHeader("Authorization", StringBuilders.startBuilder("Bearer ")
                        .append(this.accessToken)
                        .toString());
            }
        }
        Request newRequest = newBuilder.build();
        Response proceed = chain.proceed(newRequest);
        return proceed;
    }
}
