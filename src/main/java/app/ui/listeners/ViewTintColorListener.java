package app.ui.listeners;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Live preview for the first gradient color. It tints the swatch and redraws using the stored
 * second color, leaving gradientStartColor unchanged.
 */
public final class ViewTintColorListener implements colorwheel.ColorChangeListener {
    public final TextView target;
    public final QuoteMakerActivity activity;

    public ViewTintColorListener(QuoteMakerActivity activity, TextView target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        ColorStateList colorStateList = ColorStateList.valueOf(selectedColor);
        target.setBackgroundTintList(colorStateList);
        activity.applyGradient(selectedColor, activity.gradientEndColor);
    }
}
