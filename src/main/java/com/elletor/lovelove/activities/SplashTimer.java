package com.elletor.lovelove.activities;

import android.content.Intent;
import android.os.CountDownTimer;

import ads.ActivityUtils;
import app.ui.listeners.SplashAdCallback;

/**
 * The splash screen's timer. When it finishes it shows the loaded interstitial, whose callback
 * opens MainActivity; where no ad is shown it opens MainActivity itself. Either way the splash
 finishes.
 */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!ActivityUtils.showAd(activity, new SplashAdCallback(1, this))) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
