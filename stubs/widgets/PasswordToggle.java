/*
 * Stand-in for a library password visibility toggle (its library cannot be had here): only what
 * ViewClickListener calls.
 */
package widgets;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A password field's show/hide icon, selected while the password shows.
 */
public class PasswordToggle {
    public final EditText editText;
    private final View icon;

    public PasswordToggle(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshIcon() {
        icon.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
