package com.dynatrace.android.agent;

import android.app.Application;
import android.util.Log;

import com.dynatrace.android.agent.conf.Configuration;

/**
 * Stand-in for the Dynatrace OneAgent (the agent is not served): the members the app calls. It
 * sends nothing to a beacon; what it is told goes to logcat once it has been started.
 */
public final class Dynatrace {
    static final String TAG = "Dynatrace";
    static Configuration configuration;

    private Dynatrace() {
    }

    public static void startup(Application application, Configuration configuration) {
        Dynatrace.configuration = configuration;
        Log.i(TAG, "Started for application " + configuration.applicationId + " at " + configuration.beaconUrl);
    }

    public static void identifyUser(String userTag) {
        // Like the agent, calls before startup are dropped.
        if (configuration != null) {
            Log.i(TAG, "User tag: " + userTag);
        }
    }
}
