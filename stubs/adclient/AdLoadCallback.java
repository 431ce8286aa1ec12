/*
 * Stand-in for the ads SDK's ad load callback (the SDK cannot be had here).
 */
package adclient;

import errors.AdFailure;

/**
 * Told the outcome of an ad request: the ad, or why there is none.
 */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(AdFailure failure);
}
