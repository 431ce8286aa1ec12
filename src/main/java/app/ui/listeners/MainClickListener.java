/*
 * Handles two main-screen buttons by mode: rating the app on its store listing, and opening the
 * quote maker after an attempted ad.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;

import ads.ActivityUtils;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The market: URI needs a store app. When none is installed, the
                // ActivityNotFoundException path opens the same listing over https in whatever app
                // handles web links.
                try {
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
                    return;
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                    return;
                }
            default:

                ActivityUtils.prepareAd(this.activity);
                // When the ad shows, SplashAdCallback with mode 0 opens the quote maker after the
                // ad closes or fails, so the quote maker starts here only when no ad is shown.
                if (!ActivityUtils.showAd(this.activity, new SplashAdCallback(0, activity))) {
                    activity.startActivity(new Intent(activity, QuoteMakerActivity.class));
                    return;
                }

        }

    }
}
