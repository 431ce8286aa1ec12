/*
 * Binds a list of categories to grid cells inflated from row_category. Each bind sets the name and
 * the background Uri at the same position. It also sets a click listener that passes the
 * category's id, the adapter's context and the category name to
 * app.adapters.CategoryAdapter.openQuotes.
 */
package com.elletor.lovelove.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;

import java.util.ArrayList;

import models.Category;

/**
 * The older screen's category grid: each category's name over the background at its position. A
 * tap opens the category's quotes.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<Category> categories;
    /**
     * This list must hold at least as many entries as categories, because bind reads the same
     * position from both lists and a shorter list throws IndexOutOfBoundsException.
     */
    public final ArrayList<Uri> backgrounds;

    public CategoryAdapter(Context context, ArrayList<Category> categories, ArrayList<Uri> backgrounds) {
        this.context = context;
        this.categories = categories;
        this.backgrounds = backgrounds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's. The parent only supplies
        // layout params, and attachToRoot is false.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        holder.background.setImageURI(backgrounds.get(position));
        // The listener is replaced on every bind, so a recycled cell opens the category it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app.adapters.CategoryAdapter.openQuotes(category.id, context, category.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * One grid cell: the background image and the category name over it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView background;
        public final TextView name;

        public ViewHolder(View itemView) {
            // The two lookups run once per cell. A missing id leaves the field null, and bind then
            // throws when it uses that field.
            super(itemView);
            background = itemView.findViewById(R.id.category_background);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
