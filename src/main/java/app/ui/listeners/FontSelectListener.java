/*
 * Sets the quote editor's typeface when a font button is clicked. Every case, default included,
 * makes the same call, so the result depends only on the typeface passed to the constructor and
 * the action number changes nothing.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.elletor.lovelove.activities.QuoteMakerActivity;

public final class FontSelectListener implements View.OnClickListener {
    public final int action;
    public final QuoteMakerActivity activity;
    /**
     * QuoteMakerClickListener passes the same typeface it set on the button, so the button shows
     * the font it applies.
     */
    public final Typeface typeface;

    public FontSelectListener(QuoteMakerActivity activity, Typeface typeface, int action) {
        this.action = action;
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View view) {
        // A number outside 0–14 falls to default and still applies the typeface.
        switch (action) {
            case 0 -> activity.quoteEditText.setTypeface(typeface);
            case 1 -> activity.quoteEditText.setTypeface(typeface);
            case 2 -> activity.quoteEditText.setTypeface(typeface);
            case 3 -> activity.quoteEditText.setTypeface(typeface);
            case 4 -> activity.quoteEditText.setTypeface(typeface);
            case 5 -> activity.quoteEditText.setTypeface(typeface);
            case 6 -> activity.quoteEditText.setTypeface(typeface);
            case 7 -> activity.quoteEditText.setTypeface(typeface);
            case 8 -> activity.quoteEditText.setTypeface(typeface);
            case 9 -> activity.quoteEditText.setTypeface(typeface);
            case 10 -> activity.quoteEditText.setTypeface(typeface);
            case 11 -> activity.quoteEditText.setTypeface(typeface);
            case 12 -> activity.quoteEditText.setTypeface(typeface);
            case 13 -> activity.quoteEditText.setTypeface(typeface);
            case 14 -> activity.quoteEditText.setTypeface(typeface);
            default -> activity.quoteEditText.setTypeface(typeface);
        }
    }
}
