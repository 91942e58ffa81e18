package com.dynatrace.android.agent.conf;

/**
 * Stand-in for the Dynatrace agent's configuration (the agent is not served): what
 * DynatraceConfigurationBuilder was given.
 */
public final class Configuration {
    public final String applicationId;
    public final String beaconUrl;
    public final boolean debugLogging;

    Configuration(String applicationId, String beaconUrl, boolean debugLogging) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.debugLogging = debugLogging;
    }
}
