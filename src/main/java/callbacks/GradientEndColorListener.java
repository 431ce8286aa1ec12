package callbacks;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import colordialog.ColorResultListener;

/**
 * OK of the second gradient color dialog: keeps the chosen color as activity.gradientEndColor, tints
 * the swatch and redraws the gradient with it, as BackgroundTintListener previews it.
 */
public final class GradientEndColorListener implements ColorResultListener {
    public final QuoteMakerActivity activity;
    public final TextView target;

    public GradientEndColorListener(QuoteMakerActivity activity, TextView target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onColorResult(DialogInterface dialog, int selectedColor) {
        activity.gradientEndColor = selectedColor;
        target.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
        activity.applyGradient(activity.gradientStartColor, selectedColor);
    }
}
