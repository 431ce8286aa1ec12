/*
 * Binds each quote in the list to a row. onCreateViewHolder inflates a row and wraps it in a
 * QuoteViewHolder. onBindViewHolder fills the row with the quote's text, a background chosen by
 * its likes count and a favourite icon, then attaches new listeners to every button. The static
 * helpers applyBackground and shareQuote are public, and QuoteMakerActivity uses applyBackground
 * to set its own background.
 */
package app.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.listeners.ActionClickListener;

import helpers.QuoteUtils;

import models.Quote;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

/**
 * Quote list of the favourites screen: each row shows a quote over its background, with like,
 * favourite, save, copy, share, WhatsApp and edit buttons.
 */
public final class QuoteAdapter extends ItemAdapter {
    // The backgrounds a quote cycles through; a quote's likes count is its index here.
    public static final int[] BACKGROUNDS = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
            R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10};

    /**
     * This list is untyped, and each element is cast to Quote on bind, so any other element type
     * throws ClassCastException there.
     */
    public final ArrayList quotes;
    public final boolean favoritesOnly;
    public final MediaPlayer player;

    public QuoteAdapter(ArrayList quotes, boolean favoritesOnly, Activity activity, MediaPlayer player) {
        this.quotes = quotes;
        this.favoritesOnly = favoritesOnly;
        this.player = player;
    }

    /**
     * Shows the background of the given index, wrapping past the last one.
     */
    public static void applyBackground(int index, ImageView imageView) {
        // The remainder keeps the index inside the array. With ten backgrounds, index 12 gives 12
        // % 10 = 2, the third drawable. A negative index gives a negative remainder and throws.
        imageView.setImageResource(BACKGROUNDS[index % BACKGROUNDS.length]);
    }

    /**
     * Shares the square as a picture with the quote text, to WhatsApp only or through a chooser.
     */
    public static void shareQuote(View view, View square, String text, boolean whatsapp) {
        Context context = view.getContext();
        // Every share uses the same cache path, so each share overwrites the previous picture.
        File file = new File(new File(context.getCacheDir(), "images"), "quote.png");
        try {
            QuoteUtils.writeImage(square, file);
        } catch (IOException e) {
            Log.e("Error", e.getMessage());
            // If the image cannot be written, nothing is shared and the user sees no message.
            return;
        }
        // getUriForFile throws IllegalArgumentException unless this authority belongs to a
        // FileProvider whose configured paths include this file.
        Uri uri = FileProvider.getUriForFile(context, "com.elletor.lovelove.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the receiving app read the content Uri without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!whatsapp) {
            context.startActivity(Intent.createChooser(intent, "Share via"));
            return;
        }
        intent.setPackage("com.whatsapp");
        try {
            // Because a package is set, no chooser appears, and startActivity throws when that app
            // is not installed.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getItemCount() {
        return quotes.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        QuoteViewHolder holder = (QuoteViewHolder) viewHolder;
        Quote quote = (Quote) quotes.get(position);
        holder.quoteText.setText(quote.text);
        // The likes count doubles as the background index, and applyBackground wraps it.
        applyBackground(quote.likes, holder.quoteImage);
        // A favorite value of 0 shows the outlined icon, and any other value shows the filled one.
        holder.favoriteIcon.setImageResource(quote.favorite == 0 ? R.drawable.ic_favourite_outlined : R.drawable.ic_favorite);
        // Listeners are rebuilt on each bind, which replaces those left from the holder's previous
        // quote. The two FavoriteClickListener calls pass holder and position in swapped order,
        // and that order selects different constructors.
        holder.likeButton.setOnClickListener(new FavoriteClickListener(this, quote, position, holder));
        holder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, quote, holder, position));
        holder.saveButton.setOnClickListener(new ActionClickListener(this, 2, holder));
        holder.copyButton.setOnClickListener(new QuoteActionListener(quote, 0));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, quote, holder, 0));
        holder.whatsappButton.setOnClickListener(new ShareClickListener(this, quote, holder, 1));
        holder.editButton.setOnClickListener(new ActionClickListener(this, 3, quote));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
        return new QuoteViewHolder(view);
    }
}
