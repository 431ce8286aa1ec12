package common;

import android.content.DialogInterface;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import colordialog.ColorResultListener;

/**
 * OK of the text color dialog: keeps the chosen color as activity.textColor and shows it; the
 * live preview (ColorSelectListener action 1) only shows it. The action value only labels the instance.
 */
public final class ColorPositiveListener implements ColorResultListener {
    public final int action;
    public final QuoteMakerActivity activity;

    public ColorPositiveListener(int action, QuoteMakerActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onColorResult(DialogInterface dialog, int selectedColor) {
        activity.textColor = selectedColor;
        activity.quoteEditText.setTextColor(selectedColor);
    }
}
