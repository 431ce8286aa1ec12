/*
 * Stand-in for the ads SDK's initialisation listener type (the SDK cannot be had here).
 */
package adclient;

/**
 * Told when the ads client has finished initialising.
 */
public interface InitCompleteListener {
    void onInitComplete();
}
