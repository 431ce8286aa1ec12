/*
 * Checks SearchFilter against a CategoryAdapter that holds three named categories. The filter
 * helper runs a query, drains the main looper so the posted results reach the adapter, collects
 * the kept names in order, and checks that the adapter's item count matches filteredCategories.
 */
package filters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.CategoryAdapter;
import models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories search: names containing the query, case aside; an empty query keeps all.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {
    private final CategoryAdapter adapter = new CategoryAdapter(new ArrayList(Arrays.asList(
            category("Good Morning"), category("Good Night"), category("Romantic"))));

    private static Category category(String name) {
        Category category = new Category();
        category.name = name;
        return category;
    }

    private List<String> filter(String query) {
        new SearchFilter(adapter).filter(query);
        // An Android Filter publishes its results by posting them to the main looper, so nothing
        // changes until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Object item : adapter.filteredCategories) {
            names.add(((Category) item).name);
        }
        assertEquals(names.size(), adapter.getItemCount());
        return names;
    }

    @Test
    public void keepsNamesContainingTheQueryCaseAside() {
        assertEquals(Arrays.asList("Good Morning", "Good Night"), filter("gOOd"));
        // "MAN" matches inside "Romantic", so the filter tests containment, not prefixes.
        assertEquals(Arrays.asList("Romantic"), filter("MAN"));
        assertEquals(Arrays.asList(), filter("kiss"));
    }

    @Test
    public void emptyQueryKeepsEveryCategory() {
        // The list is narrowed to nothing first, so the empty query must restore every category
        // rather than leave the list as it was.
        filter("kiss");
        assertEquals(Arrays.asList("Good Morning", "Good Night", "Romantic"), filter(""));
    }
}
