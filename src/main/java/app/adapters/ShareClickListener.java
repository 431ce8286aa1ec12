/*
 * Passes a quote row to QuoteAdapter.shareQuote with the tapped view, the row's square layout and
 * the quote text. Kind 0 passes false as the last argument and any other kind passes true.
 */
package app.adapters;

import android.view.View;

import models.Quote;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final QuoteAdapter adapter;
    public final Quote quote;
    public final QuoteViewHolder holder;

    public ShareClickListener(QuoteAdapter adapter, Quote quote, QuoteViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.quote = quote;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuoteAdapter.shareQuote(view, this.holder.square, this.quote.text, false);
                return;
            default:
                QuoteAdapter.shareQuote(view, this.holder.square, this.quote.text, true);
                return;
        }
    }
}
