/*
 * Stand-in for the ads SDK's request configuration parcel (the SDK cannot be had here).
 */
package adclient;

import adconfig.AdRequestSettings;

/**
 * The request configuration as sent to the ads service.
 */
public class RequestConfigurationWrapper {
    public final AdRequestSettings settings;

    public RequestConfigurationWrapper(AdRequestSettings settings) {
        this.settings = settings;
    }
}
