/*
 * Continues the user's action once a full-screen ad is done. Kind 0 carries a Category and any
 * other kind carries a Quote. When the ad is dismissed, kind 0 opens that category's quotes and
 * other kinds open the quote maker. If the ad fails to show, only kind 0 still opens its screen
 * and other kinds stop there.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import callbacks.FullScreenAdCallback;

import recycler.ItemAdapter;

import models.Category;
import models.Quote;

import errors.AdFailure;

public final class ContinuationCallback extends FullScreenAdCallback {
    public final int kind;
    public final ItemAdapter adapter;
    public final Object item;
    public final View view;

    /**
     * item must match kind: a Category for 0 and a Quote otherwise, or the casts in the callbacks
     * throw ClassCastException.
     */
    public ContinuationCallback(ItemAdapter adapter, View view, Object item, int kind) {

        this.kind = kind;

        this.adapter = adapter;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 0: {
                Context context = this.view.getContext();
                Category category = (Category) this.item;
                CategoryAdapter.openQuotes(category.id, context, category.name);
                return;
            }
            default:
                Intent intent = new Intent(this.view.getContext(), QuoteMakerActivity.class);
                Quote quote = (Quote) this.item;
                // The quote's likes value goes out under the "background" extra, the same pairing
                // QuoteActionListener sends.
                intent.putExtra("background", quote.likes);
                intent.putExtra("quote", quote.text);
                this.view.getContext().startActivity(intent);
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdFailure event) {
        // Unlike onAdDismissed, a failed ad continues only kind 0.
        switch (this.kind) {
            case 0: {
                Context context = this.view.getContext();
                Category category = (Category) this.item;
                CategoryAdapter.openQuotes(category.id, context, category.name);
                return;
            }
            default:
                return;
        }
    }
}
