/*
 * Stand-in for the ads SDK's request configuration (the SDK cannot be had here).
 */
package adconfig;

/**
 * Two request settings; -1 means unset.
 */
public class AdRequestSettings {
    public int primaryValue = -1;
    public int secondaryValue = -1;
}
