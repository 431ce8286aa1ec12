/*
 * Handles the search key of a keyboard editor on the home screen. A non-empty query is left in
 * MainActivity's static pendingText field, and the bottom navigation is switched to the categories
 * destination, where that text can be picked up. An empty query only shows a toast.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.fragments.HomeFragment;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;
    public final EditText editText;

    public SearchEditorListener(HomeFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other editor action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!editText.getText().toString().isEmpty()) {
                MainActivity.pendingText = editText.getText().toString();
                // getActivity is null when the fragment is not attached. In that case the query is
                // still stored and true is still returned, but no navigation happens.
                MainActivity mainActivity = (MainActivity)fragment.getActivity();
                if (mainActivity != null) {
                    mainActivity
                            .bottomNavigation.setSelectedItemId(R.id.categoriesFragment);
                }
                return true;
            } else {
                Toast.makeText(fragment.getContext(), "Please enter a keyword", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            return false;
        }
    }
}
