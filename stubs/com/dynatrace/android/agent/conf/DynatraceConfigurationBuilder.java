package com.dynatrace.android.agent.conf;

/**
 * Stand-in for the Dynatrace agent's configuration builder (the agent is not served): the members
 * the app calls.
 */
public final class DynatraceConfigurationBuilder {
    private final String applicationId;
    private final String beaconUrl;
    private boolean debugLogging;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(applicationId, beaconUrl, debugLogging);
    }
}
