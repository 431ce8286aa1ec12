package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.elletor.lovelove.activities.SplashActivity;

import callbacks.FullScreenAdCallback;
import errors.AdFailure;

/**
 * Navigation after a full-screen ad. Mode 0 expects a MainActivity and opens the quote maker; any
 * other mode expects a SplashTimer whose n field is the SplashActivity, which opens MainActivity
 * and finishes.
 */
public final class SplashAdCallback extends FullScreenAdCallback {

    public final int mode;
    public final Object target;

    public SplashAdCallback(int mode, Object holder) {
        this.mode = mode;
        target = holder;
    }

    @Override
    public final void onAdFailedToShow(AdFailure error) {
        switch (mode) {
            case 0:

                Log.e("TAG", "onAdFailedToShowFullScreenContent: " + (String) error.message);
                ((MainActivity) target).startActivity(new Intent(((MainActivity) target), QuoteMakerActivity.class));
                return;
            default:
                Log.e("TAG", "onAdFailedToShowFullScreenContent: " + (String) error.message);

                ((SplashActivity) ((w2.SplashTimer) target).n).startActivity(new Intent(((SplashActivity) ((w2.SplashTimer) target).n), MainActivity.class));
                ((SplashActivity) ((w2.SplashTimer) target).n).finish();
        }
    }


    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0:
                ((MainActivity) target).startActivity(new Intent(((MainActivity) target), QuoteMakerActivity.class));
                break;
            default:
                ((SplashActivity) ((w2.SplashTimer) target).n).startActivity(new Intent(((SplashActivity) ((w2.SplashTimer) target).n), MainActivity.class));
                ((SplashActivity) ((w2.SplashTimer) target).n).finish();
        }
    }


}
