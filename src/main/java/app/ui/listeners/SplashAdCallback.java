/*
 * Continues navigation once a full-screen ad ends, whether it failed to show or was dismissed. For
 * a given mode both callbacks reach the same screen; the failure path only adds an error log.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.elletor.lovelove.activities.SplashTimer;

import callbacks.FullScreenAdCallback;
import errors.AdFailure;

/**
 * Navigation after a full-screen ad. Mode 0 expects a MainActivity and opens the quote maker; any
 * other mode expects a SplashTimer, whose splash activity opens MainActivity and finishes.
 */
public final class SplashAdCallback extends FullScreenAdCallback {

    public final int mode;
    /**
     * The object's type must match mode, since each callback casts it and a mismatch throws
     * ClassCastException when the ad ends.
     */
    public final Object target;

    public SplashAdCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToShow(AdFailure error) {
        switch (mode) {
            case 0:

                Log.e("TAG", "onAdFailedToShowFullScreenContent: " + error.message);
                ((MainActivity) target).startActivity(new Intent((MainActivity) target, QuoteMakerActivity.class));
                return;
            default:
                Log.e("TAG", "onAdFailedToShowFullScreenContent: " + error.message);

                ((SplashTimer) target).activity.startActivity(new Intent(((SplashTimer) target).activity, MainActivity.class));
                ((SplashTimer) target).activity.finish();
        }
    }


    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0:
                ((MainActivity) target).startActivity(new Intent((MainActivity) target, QuoteMakerActivity.class));
                break;
            // Finishing the splash activity after starting MainActivity takes it off the back
            // stack, so Back from MainActivity does not return to the splash.
            default:
                ((SplashTimer) target).activity.startActivity(new Intent(((SplashTimer) target).activity, MainActivity.class));
                ((SplashTimer) target).activity.finish();
        }
    }


}
