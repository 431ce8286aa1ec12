/*
 * Binds categories to list rows and opens a category's quotes screen. Row count and row contents
 * come from filteredCategories, which starts as the same list object as categories. Each bound row
 * gets an ActionClickListener carrying this adapter and its category. getFilter hands each new
 * SearchFilter this adapter. openQuotes is static so other classes, such as ContinuationCallback
 * after an ad closes, can open the screen without an adapter instance.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.QuotesActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import models.Category;

import filters.SearchFilter;

public final class CategoryAdapter extends ItemAdapter implements Filterable {
    public int clickCount = 0;
    public final List categories;
    /**
     * Starts as the very same list object as categories; getItemCount and onBindViewHolder read
     * only this list, so the rows shown follow whatever it holds.
     */
    public List filteredCategories;

    public CategoryAdapter(ArrayList categories) {
        this.categories = categories;
        filteredCategories = categories;
    }

    /**
     * Starts the quotes screen with the category's name under the "title" extra and its id under
     * "category".
     */
    public static void openQuotes(int categoryId, Context context, String name) {
        Intent intent = new Intent(context, QuotesActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("category", categoryId);
        context.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        return filteredCategories.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Position modulo 3 picks a variant; for example, position 4 gives 1.
        int variant = position % 3;
        // every row variant currently uses the same background
        if (variant == 0 || variant == 1 || variant == 2) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg1);
        }
        Category category = (Category) filteredCategories.get(position);
        holder.categoryText.setText(category.name);
        // The listener gets this adapter, the number 1 and the bound category; setting it here
        // replaces any listener left on a recycled row.
        ActionClickListener listener = new ActionClickListener(this, 1, category);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        // A new SearchFilter wrapping this adapter is made on each call.
        return new SearchFilter(this);
    }

}
