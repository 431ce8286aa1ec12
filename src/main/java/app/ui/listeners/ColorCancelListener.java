package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Cancel for the plain color dialogs. Action 0 undoes the background preview by restoring the
 * stored color and showing the image again. Other actions show the stored text color again.
 */
public final class ColorCancelListener implements DialogInterface.OnClickListener {
    public final int action;
    public final QuoteMakerActivity activity;

    public ColorCancelListener(QuoteMakerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0 -> {
                activity.captureContainer.setBackgroundColor(activity.backgroundColor);
                activity.backgroundImage.setVisibility(View.VISIBLE);
            }
            default -> activity.quoteEditText.setTextColor(activity.textColor);
        }
    }
}
