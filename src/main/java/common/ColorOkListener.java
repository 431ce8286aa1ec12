package common;

import android.content.DialogInterface;
import android.view.View;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import colordialog.ColorResultListener;

/**
 * OK of the background color dialog: keeps the chosen color as activity.backgroundColor and
 * shows it in place of the image, as the live preview (ColorSelectListener action 0) does.
 */
public final class ColorOkListener implements ColorResultListener {
    public final QuoteMakerActivity activity;

    public ColorOkListener(QuoteMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorResult(DialogInterface dialog, int selectedColor) {
        activity.backgroundColor = selectedColor;
        activity.backgroundImage.setVisibility(View.GONE);
        activity.captureContainer.setBackgroundColor(selectedColor);
    }
}
