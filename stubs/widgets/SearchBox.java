/*
 * Stand-in for a library search box (its library cannot be had here): only what
 * ViewClickListener calls.
 */
package widgets;

import android.view.View;
import android.widget.EditText;

/**
 * A search field with a clear icon that shows only while there is text.
 */
public class SearchBox {
    public final EditText editText;
    private final View clearIcon;

    public SearchBox(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    public void refreshIcon() {
        clearIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
