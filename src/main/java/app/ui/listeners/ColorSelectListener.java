package app.ui.listeners;

import android.view.View;

import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Live handler for the color wheels: action 0 previews the background color and any other action
 * previews the text color.
 */
public final class ColorSelectListener implements colorwheel.ColorChangeListener{
    public final int action;
    public final QuoteMakerActivity activity;

    public ColorSelectListener(QuoteMakerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        switch (action) {
            case 0 -> {
                // Hides the image so the chosen color shows. backgroundColor is not stored here.
                activity.backgroundImage.setVisibility(View.GONE);
                activity.captureContainer.setBackgroundColor(selectedColor);
            }
            default -> {
                // Only shown; OK stores it as textColor.
                activity.quoteEditText.setTextColor(selectedColor);
            }
        }

    }
}
