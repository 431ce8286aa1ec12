package app.ui.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Hides the menu while the soft keyboard appears open and shows it otherwise. This runs on every
 * layout pass.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final QuoteMakerActivity activity;

    public KeyboardVisibilityListener(QuoteMakerActivity activity, View view) {
        this.activity = activity;
        this.rootView = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int heightDiff = rootView.getHeight() - rect.bottom;

        // A gap over 200 px counts as an open keyboard. A root of 2000 with visible bottom 1200
        // gives 800, so the menu hides.
        boolean isKeyboardVisible = heightDiff > 200;

        if (isKeyboardVisible) {
            activity.quoteMakerMenu.setVisibility(View.GONE);
        } else {
            activity.quoteMakerMenu.setVisibility(View.VISIBLE);
        }
    }
}
