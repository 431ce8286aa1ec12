/*
 * Shares or copies the text currently shown in a TextView on the home screen. Mode 0 sends it as
 * plain text through an ACTION_SEND intent started from the fragment. Any other mode puts it on
 * the clipboard and confirms with a short toast. The text is read at click time, so later changes
 * to the view are picked up.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elletor.lovelove.fragments.HomeFragment;

public final class ShareOrCopyListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final TextView textView;
    public final int mode;

    public ShareOrCopyListener(HomeFragment fragment, TextView textView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, this.textView.getText().toString());
                shareIntent.setType("text/plain");
                fragment.startActivity(shareIntent);
                break;
            default:
                String quoteOfTheDay = this.textView.getText().toString();
                // getActivity is used without a null check, so the copy path needs the fragment
                // attached to an activity.
                ClipboardManager clipboardManager = (ClipboardManager)fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", quoteOfTheDay);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(fragment.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
