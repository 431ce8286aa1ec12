/*
 * Binds each quote to a row that shows its text over the background Uri at the same position, and
 * opens the editor with both values on tap. The adapter keeps the references to the two lists it
 * is given and reads them by position, so backgrounds must hold at least as many entries as
 * quotes. The row count comes from quotes alone. Each row view is inflated from row_quote, and its
 * two children are looked up once in ViewHolder.
 */
package com.elletor.lovelove.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;

import java.util.ArrayList;

import models.Quote;

/**
 * The quotes of a category, each text over the background at its position. A tap opens
 * EditActivity with the text ("text") and the background's Uri as a string ("uri").
 */
public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start EditActivity from a tap.
     */
    public final Context context;
    public final ArrayList<Quote> quotes;
    /**
     * Index i is the background of quotes.get(i); the two lists must stay aligned when either
     * changes.
     */
    public final ArrayList<Uri> backgrounds;

    public QuoteAdapter(Context context, ArrayList<Quote> quotes, ArrayList<Uri> backgrounds) {
        this.context = context;
        this.quotes = quotes;
        this.backgrounds = backgrounds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets layout params from it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // These locals are captured by the listener below, and each bind sets a new listener, so a
        // recycled row never opens the quote it showed before.
        String text = quotes.get(position).text;
        Uri background = backgrounds.get(position);
        holder.text.setText(text);
        holder.background.setImageURI(background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditActivity.class);
                intent.putExtra("text", text);
                intent.putExtra("uri", background.toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting quotes only means a position with no matching background makes backgrounds.get
        // throw in onBindViewHolder.
        return quotes.size();
    }

    /**
     * One row: the background image and the quote's text over it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView background;
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in row_quote, or findViewById returns null and binding fails.
            background = itemView.findViewById(R.id.quote_background);
            text = itemView.findViewById(R.id.quote_text);
        }
    }
}
