/*
 * Handles a quote row's copy and edit taps. Kind 0 copies the quote text and confirms with a
 * toast; any other kind opens the quote maker with the quote's text and its likes value as the
 * background.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import models.Quote;

public final class QuoteActionListener implements View.OnClickListener {
    public final int kind;
    public final Quote quote;

    public QuoteActionListener(Quote quote, int kind) {
        this.kind = kind;
        this.quote = quote;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", quote.text));
                Toast.makeText(view.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Same extras as ContinuationCallback sends after an ad, so both routes open the
                // maker with the same inputs.
                Intent intent = new Intent(view.getContext(), QuoteMakerActivity.class);
                intent.putExtra("background", quote.likes);
                intent.putExtra("quote", quote.text);
                view.getContext().startActivity(intent);
                return;
        }
    }
}
