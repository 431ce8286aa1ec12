package app.ui.listeners;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Live preview for the second gradient color. It tints the swatch and redraws using the stored
 * first color, leaving activity.gradientEndColor unchanged.
 */
public final class BackgroundTintListener implements colorwheel.ColorChangeListener {
    public final TextView target;
    public final QuoteMakerActivity activity;

    public BackgroundTintListener(QuoteMakerActivity activity, TextView target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(selectedColor);
        target.setBackgroundTintList(colorStateList);
        activity.applyGradient(activity.gradientStartColor, selectedColor);
    }
}
