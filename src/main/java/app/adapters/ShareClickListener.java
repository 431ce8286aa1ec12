package app.adapters;

import android.view.View;

import models.Quote;

/**
 * Both kinds share the square view; kind 0 passes false and any other kind passes true as the last
 * argument.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionRequester adapter;
    public final Quote quote;
    public final PermissionCallback holder;

    public ShareClickListener(PermissionRequester quoteAdapter, Quote quote, PermissionCallback quoteViewHolder, int i) {
        this.kind = i;
        this.adapter = quoteAdapter;
        this.quote = quote;
        this.holder = quoteViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PermissionRequester.shareQuote(view, this.holder.square, this.quote.text, false);
                return;
            default:
                PermissionRequester.shareQuote(view, this.holder.square, this.quote.text, true);
                return;
        }
    }
}
