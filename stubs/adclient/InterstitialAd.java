/*
 * Stand-in for the ads SDK's interstitial ad (the SDK cannot be had here; with no ad server, none
 * is ever loaded).
 */
package adclient;

import android.app.Activity;

import callbacks.FullScreenAdCallback;

/**
 * A loaded interstitial.
 */
public abstract class InterstitialAd {

    /** Shows the ad over the activity; the callback, if not null, hears when it closes. */
    public abstract void show(Activity activity, FullScreenAdCallback callback);
}
