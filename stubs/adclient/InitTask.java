/*
 * Stand-in for the ads SDK's background initialisation task (the SDK cannot be had here).
 */
package adclient;

import android.content.Context;

/**
 * Runs the initialisation on an executor's thread. The mode names the background path that
 * started it; the work is the same.
 */
public class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public InitTask(MobileAdsManager manager, Context context, int mode) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
