/*
 * Stand-in for a library page controller (its library cannot be had here): only what
 * ViewClickListener calls.
 */
package widgets;

import android.view.View;

/**
 * Opens and closes a page.
 */
public class PageController {
    private final View page;

    public PageController(View page) {
        this.page = page;
    }

    public void toggle() {
        page.setVisibility(page.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
