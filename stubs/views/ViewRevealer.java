/*
 * Stand-in for a library view revealer (its library cannot be had here): only what
 * ActionClickListener calls.
 */
package views;

import android.view.View;

/**
 * Holds a revealed view until it is dismissed.
 */
public class ViewRevealer {
    private final View view;

    public ViewRevealer(View view) {
        this.view = view;
    }

    /** Hides the view; the event says why (1: its action was taken), and it goes either way. */
    public void dismiss(int event) {
        view.setVisibility(View.GONE);
    }
}
