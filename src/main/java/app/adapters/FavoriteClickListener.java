/*
 * Handles two taps on a quote row, chosen by which constructor is used. The argument order (quote,
 * position, holder) sets kind 1, the like action, and the order (quote, holder, position) sets
 * kind 0, the favourite toggle. The toggle flips the flag, swaps the icon, stores the flag through
 * AppController.sourceDatabase, may drop the row in favourites-only mode and shows a toast. The
 * like action counts up likes, refreshes the row and its background, and starts the adapter's
 * player.
 */
package app.adapters;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elletor.lovelove.AppController;
import com.elletor.lovelove.R;

import java.util.ArrayList;

import models.Quote;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final QuoteAdapter adapter;
    public final Quote quote;
    /**
     * The row index captured when the listener was made; it no longer matches once rows shift,
     * unless the rows are rebound.
     */
    public final int position;
    public final QuoteViewHolder holder;

    public FavoriteClickListener(QuoteAdapter adapter, Quote quote, int position, QuoteViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.quote = quote;
        this.position = position;
        this.holder = holder;
    }

    public FavoriteClickListener(QuoteAdapter adapter, Quote quote, QuoteViewHolder holder, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.quote = quote;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                try {
                    Quote quote = this.quote;
                    // Any value other than 0 counts as favourite, so 1 or 2 both become 0, and 0
                    // becomes 1.
                    quote.favorite = quote.favorite == 0 ? 1 : 0;
                    this.holder.favoriteIcon.setImageResource(quote.favorite == 0 ? R.drawable.ic_favourite_outlined : R.drawable.ic_favorite);
                    // Saved after the icon changes; if this throws, the catch logs it, the
                    // in-memory flag and icon keep the new value, and the row removal and toast
                    // below are skipped.
                    AppController.sourceDatabase.setFavorite(this.quote.id, this.quote.favorite);
                    // In favourites-only mode a toggled row is removed; the rows after it are
                    // rebound so their listeners hold their new positions.
                    if (this.adapter.favoritesOnly) {
                        ArrayList arrayList = this.adapter.quotes;
                        // Skips a position past the end of the list, on which remove would throw.
                        if (this.position < arrayList.size()) {
                            arrayList.remove(this.position);
                            this.adapter.notifyItemRemoved(this.position);
                            // Example: with five rows, tapping position 1 leaves four, so rows 1
                            // to 3 are rebound, a count of 4 minus 1 = 3.
                            this.adapter.notifyItemRangeChanged(this.position, arrayList.size() - this.position);
                        }
                    }
                    // The message tells whether the quote was added or removed.
                    Toast.makeText(view.getContext(), quote.favorite == 0 ? "Removed from Favorites" : "Added to Favorites", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }
                return;
            default:
                // likes also picks the row's background image and is sent as the quote maker's
                // background, so each like changes how the row looks.
                this.quote.likes++;
                this.adapter.notifyItemChanged(this.position);
                QuoteAdapter.applyBackground(this.quote.likes, this.holder.quoteImage);
                this.adapter.player.start();
                return;
        }
    }
}
