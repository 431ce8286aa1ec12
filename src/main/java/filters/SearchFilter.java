/*
 * Filters the category adapter's full list by name and hands the result back to it.
 * performFiltering reads adapter.categories and leaves it unchanged. publishResults then swaps
 * adapter.filteredCategories and redraws, so each new query starts again from the whole list.
 */
package filters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CategoryAdapter;

import models.Category;

/**
 * Keeps the categories whose name contains the query, case aside; an empty query keeps all.
 */
public final class SearchFilter extends Filter {
    public final CategoryAdapter adapter;

    public SearchFilter(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence query) {
        // Both sides are lower-cased, so a query of "LO" keeps "Love" and "Hello".
        String word = query.toString().toLowerCase();
        ArrayList kept = new ArrayList();
        for (Object item : adapter.categories) {
            if (((Category) item).name.toLowerCase().contains(word)) {
                kept.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence query, FilterResults results) {
        // Filter calls this on the UI thread, so this is where the list the RecyclerView draws may
        // change.
        adapter.filteredCategories = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
