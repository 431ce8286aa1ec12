package com.elletor.lovelove.activities;

import ads.AdManager;

/**
 * Delayed task posted by the main screen; mode 4 loads the banner into its banner container.
 */
public final class DelayedBannerTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedBannerTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        if (mode == 4) {
            MainActivity activity = (MainActivity) target;
            AdManager.getInstance().loadBanner(activity, activity.bannerAdContainer);
        }
    }
}
