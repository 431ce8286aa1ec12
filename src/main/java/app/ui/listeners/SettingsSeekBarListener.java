/*
 * Applies slider moves live, writing each value to the activity's field and to the view in the
 * same call, so the stored setting and what is shown stay in step. Action 0 sets image opacity, 1
 * sets text padding, and any other action sets text size.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.elletor.lovelove.activities.QuoteMakerActivity;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final QuoteMakerActivity activity;
    public SettingsSeekBarListener(QuoteMakerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (action) {
            case 0 -> {
                // Dividing by 100.0f keeps the fraction: progress 35 gives alpha 0.35, where int
                // division would give 0.
                activity.imageOpacity = progress / 100.0f;
                activity.backgroundImage.setAlpha(activity.imageOpacity);
            }
            case 1 -> {
                activity.textPadding = 2 * progress;
                activity.quoteEditText.setPadding(activity.textPadding, activity.textPadding, activity.textPadding, activity.textPadding);
            }
            default -> {
                activity.textSize = progress;
                activity.quoteEditText.setTextSize(activity.textSize);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
