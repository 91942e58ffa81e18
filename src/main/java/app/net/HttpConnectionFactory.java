/*
 * Opens HTTP connections for the AppAuth connection-builder interface, accepting only https URIs
 * and giving each connection a 15 000 ms connect timeout, a 10 000 ms read timeout and no
 * automatic redirects.
 */
package app.net;

import android.net.Uri;

import ca.c_2;

import com.dynatrace.android.callback.Callback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

public final class HttpConnectionFactory implements net.openid.appauth.connectivity.ConnectionBuilder {
    public static final HttpConnectionFactory instance = new HttpConnectionFactory();

    public static final int connectTimeoutMillis =
            (int) TimeUnit.SECONDS.toMillis(15);
    public static final int readTimeoutMillis =
            (int) TimeUnit.SECONDS.toMillis(10);

    public HttpURLConnection openConnection(final Uri url)
            throws IOException {
        c_2.f(url, "url must not be null");
        // Calling equals on the "https" literal means a URI with no scheme gives false rather than
        // a null dereference.
        c_2.d("https".equals(url.getScheme()),
                "only https connections are permitted");

        URL url2 = new URL(url.toString());
        URLConnection connNew = url2.openConnection();
        Callback.openConnection(connNew);

        HttpURLConnection conn = (HttpURLConnection) connNew;

        conn.setConnectTimeout(connectTimeoutMillis);
        conn.setReadTimeout(readTimeoutMillis);
        // Redirects come back as 3xx responses instead of being followed, so a redirect cannot
        // silently lead to a non-https location.
        conn.setInstanceFollowRedirects(false);

        return conn;
    }
}
