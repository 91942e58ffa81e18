package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Stand-in for the Dynatrace agent's instrumentation hooks (the agent is not served): the members
 * the app calls. The agent only watches these calls, so the hooks record nothing and the
 * connection calls are handed straight to the connection.
 */
public final class Callback {
    private Callback() {
    }

    public static void onCreate(Application application) {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }

    public static void openConnection(URLConnection connection) {
    }

    public static OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
