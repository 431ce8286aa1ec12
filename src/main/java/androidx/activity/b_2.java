package androidx.activity;

import com.elletor.lovelove.activities.MainActivity;

import ads.AdManager;

/**
 * Delayed task posted by the main screen; mode 4 loads the banner into its banner container.
 */
public final class b_2 implements Runnable {
    public final int mode;
    public final Object target;

    public b_2(int mode, Object target) {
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
