package callbacks;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import colordialog.ColorResultListener;

/**
 * OK of the first gradient color dialog: keeps the chosen color as activity.gradientStartColor,
 * tints the swatch and redraws the gradient with it, as ViewTintColorListener previews it. The
 * action value only labels the instance.
 */
public final class GradientStartColorListener implements ColorResultListener {
    public final QuoteMakerActivity activity;
    public final TextView target;
    public final int action;

    public GradientStartColorListener(QuoteMakerActivity activity, TextView target, int action) {
        this.activity = activity;
        this.target = target;
        this.action = action;
    }

    @Override
    public void onColorResult(DialogInterface dialog, int selectedColor) {
        activity.gradientStartColor = selectedColor;
        target.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
        activity.applyGradient(selectedColor, activity.gradientEndColor);
    }
}
