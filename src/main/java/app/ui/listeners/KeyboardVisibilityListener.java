package app.ui.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Hides the menu when the soft keyboard opens and shows it when it closes. This runs on every
 * layout pass, but only a change of the keyboard's state moves the menu, so an open panel keeps
 * it hidden.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final QuoteMakerActivity activity;
    public boolean keyboardOpen;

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
        if (isKeyboardVisible == keyboardOpen) {
            return;
        }
        keyboardOpen = isKeyboardVisible;

        if (isKeyboardVisible) {
            activity.quoteMakerMenu.setVisibility(View.GONE);
        } else {
            activity.quoteMakerMenu.setVisibility(View.VISIBLE);
        }
    }
}
