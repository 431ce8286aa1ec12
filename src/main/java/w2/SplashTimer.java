package w2;

import android.content.Intent;
import android.os.CountDownTimer;

import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.SplashActivity;

import ads.ActivityUtils;
import app.ui.listeners.SplashAdCallback;

/**
 * The splash screen's timer. When it finishes it shows the loaded interstitial, whose callback
 * opens MainActivity; where no ad is shown it opens MainActivity itself. Either way the splash
 * (field n, as SplashAdCallback reads it) finishes.
 */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity n;

    public SplashTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        n = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!ActivityUtils.showAd(n, new SplashAdCallback(1, this))) {
            n.startActivity(new Intent(n, MainActivity.class));
            n.finish();
        }
    }
}
