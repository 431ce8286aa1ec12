package ads;

import android.app.Activity;
import android.content.Context;

import callbacks.FullScreenAdCallback;

/**
 * The interstitial shown between screens, through the AdManager.
 */
public final class ActivityUtils {

    /** Loads an interstitial if none is loaded. */
    public static void prepareAd(Context context) {
        AdManager manager = AdManager.getInstance();
        if (manager.interstitial == null) {
            manager.loadInterstitial(context);
        }
    }

    /**
     * Shows the loaded interstitial over the context's activity and returns true; the callback
     * hears when it closes. Returns false when none is loaded.
     */
    public static boolean showAd(Context context, FullScreenAdCallback callback) {
        AdManager manager = AdManager.getInstance();
        if (manager.interstitial == null) {
            return false;
        }
        manager.interstitial.show((Activity) context, callback);
        manager.interstitial = null;
        return true;
    }
}
