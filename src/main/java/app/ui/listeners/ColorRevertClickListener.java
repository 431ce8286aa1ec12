/*
 * Resets a gradient swatch and the gradient after a dialog button press, using only the stored
 * gradientStartColor and gradientEndColor, so whatever a live wheel preview drew on the swatch or
 * the background is replaced. Action 0 tints the swatch with the end color, and any other action
 * tints it with the start color.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.elletor.lovelove.activities.QuoteMakerActivity;

public final class ColorRevertClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final QuoteMakerActivity activity;
    public final TextView target;

    public ColorRevertClickListener(QuoteMakerActivity activity, TextView target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both branches redraw the same stored pair of colors; only the swatch tint differs.
        switch (action) {
            case 0 -> {
                target.setBackgroundTintList(ColorStateList.valueOf(activity.gradientEndColor));
                activity.applyGradient(activity.gradientStartColor, activity.gradientEndColor);
            }
            default -> {
                target.setBackgroundTintList(ColorStateList.valueOf(activity.gradientStartColor));
                activity.applyGradient(activity.gradientStartColor, activity.gradientEndColor);
            }
        }
    }
}
