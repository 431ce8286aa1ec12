package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import adclient.AdLoadCallback;
import adclient.AdLoader;
import adclient.InterstitialAd;

import errors.AdFailure;

/**
 * The app's one ad manager: puts banners into their containers and keeps the loaded interstitial.
 */
public final class AdManager {
    private static AdManager instance;
    /** The loaded interstitial; null while none is loaded. */
    public InterstitialAd interstitial;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Requests a banner; a loaded one replaces what the container holds. */
    public void loadBanner(Activity activity, final FrameLayout container) {
        AdLoader.loadBanner(activity, new AdLoadCallback<View>() {
            @Override
            public void onAdLoaded(View banner) {
                container.removeAllViews();
                container.addView(banner);
            }

            @Override
            public void onAdFailedToLoad(AdFailure failure) {
                Log.d("AdManager", "Banner not loaded: " + failure.message);
            }
        });
    }

    /** Requests an interstitial, kept until it is shown. */
    public void loadInterstitial(Context context) {
        AdLoader.loadInterstitial(context, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
            }

            @Override
            public void onAdFailedToLoad(AdFailure failure) {
                Log.d("AdManager", "Interstitial not loaded: " + failure.message);
            }
        });
    }

    /** Shows the loaded interstitial, if there is one; it is used up. */
    public void showInterstitial(Activity activity) {
        if (interstitial != null) {
            interstitial.show(activity, null);
            interstitial = null;
        }
    }
}
