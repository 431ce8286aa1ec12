/*
 * Stand-in for the ads SDK's ad requests (the SDK cannot be had here; there is no ad server).
 */
package adclient;

import android.content.Context;
import android.view.View;

import errors.AdFailure;

/**
 * Requests a banner or an interstitial. With no ad server, every request is answered at once
 * with a "no fill" failure.
 */
public final class AdLoader {

    public static void loadBanner(Context context, AdLoadCallback<View> callback) {
        callback.onAdFailedToLoad(new AdFailure("no fill"));
    }

    public static void loadInterstitial(Context context, AdLoadCallback<InterstitialAd> callback) {
        callback.onAdFailedToLoad(new AdFailure("no fill"));
    }
}
