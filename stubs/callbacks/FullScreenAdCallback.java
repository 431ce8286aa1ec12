/*
 * Stand-in for the ads SDK's full-screen content callback (the SDK cannot be had here).
 */
package callbacks;

import errors.AdFailure;

/**
 * Told when a full-screen ad closes, or when it could not be shown.
 */
public abstract class FullScreenAdCallback {

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdFailure error);
}
