/*
 * Handles small click actions by mode, casting target to the type each mode uses. The actions are
 * closing a dialog, going back from the quotes screen, switching the home screen to the categories
 * tab, clearing a search box, toggling a page controller, and showing or hiding a password field's
 * text.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuotesActivity;
import com.elletor.lovelove.fragments.HomeFragment;

import widgets.PageController;
import widgets.PasswordToggle;
import widgets.SearchBox;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            case 1:
                ((QuotesActivity) target).onBackPressed();
                return;
            case 2:
                // getActivity is null when the fragment is not attached to an activity, and in
                // that case the click does nothing.
                MainActivity mainActivity = (MainActivity) ((HomeFragment) target).getActivity();
                if (mainActivity != null) {
                    mainActivity.bottomNavigation.setSelectedItemId(R.id.categoriesFragment);
                }
                return;
            case 3:
                SearchBox searchBox = (SearchBox) target;
                EditText editText = searchBox.editText;
                // With no edit text, nothing is cleared and the icon is not refreshed. A null
                // Editable skips the clearing but still refreshes the icon.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchBox.refreshIcon();
                    return;
                }
                return;
            case 4:
                ((PageController) target).toggle();
                return;
            default:
                TextView textView = ((PasswordToggle) target).editText;
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped and
                    // restored after it. A negative value means there is no selection, so nothing
                    // is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // A masked field gets a null method and shows plain text; an unmasked field
                    // gets the password mask.
                    boolean hidden = textView.getTransformationMethod() instanceof PasswordTransformationMethod;

                    ((PasswordToggle) target).editText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        ((PasswordToggle) target).editText.setSelection(selectionEnd);
                    }
                    ((PasswordToggle) target).refreshIcon();
                    return;
                }
                return;
        }
    }
}
