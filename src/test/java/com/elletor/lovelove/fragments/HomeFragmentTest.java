/*
 * Tests the home fragment, which the main screen shows first. It covers the quote of the day
 * (quote 24), its favourite toggle in the icon, the database and a toast, share and copy, the two
 * popular-category slots read from "app_preference", the link to categories and the search box.
 * start() is called inside each test rather than in @Before, so a test can write preferences
 * before the activity reads them.
 */
package com.elletor.lovelove.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.AppController;
import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.elletor.lovelove.activities.QuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen, hosted by the main screen as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The text stored for quote 24.
     */
    private static final String QUOTE = "Come back soon. My arms are waiting.";
    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * An unchecked generic cast, so the call site chooses the view type; the wrong type throws
     * ClassCastException at the assignment.
     */
    private <T> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /**
     * Returns the intent the tap started, or null if it started none.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idles first so that a fragment switch posted by the last tap has been applied.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The drawable resource the ImageView's current image was created from.
     */
    private int iconOf(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private int storedFavorite() {
        try (Cursor cursor = AppController.sourceDatabase.getReadableDatabase()
                .rawQuery("SELECT status FROM quote WHERE id = ?", new String[]{"24"})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void showsQuote24InItsFontAndTheTextOpensTheQuoteMaker() {
        start();
        TextView text = view(R.id.txt_sms_of_the_day);
        assertEquals(QUOTE, text.getText().toString());
        // The quote is drawn in the asset font fonts/6.ttf and starts with the outlined heart,
        // meaning not a favourite.
        assertEquals("fonts/6.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(R.drawable.ic_favourite_outlined, iconOf(R.id.img_favorite));

        Intent intent = tap(R.id.txt_sms_of_the_day);
        assertEquals(QuoteMakerActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the text sends the quote to the quote maker.
        assertEquals(QUOTE, intent.getStringExtra("quote"));
    }

    @Test
    public void heartTogglesTheFavouriteInIconDatabaseAndToast() {
        start();
        // The first tap sets status 1 with the filled heart; the second sets it back to 0 with the
        // outline. Each tap shows its own toast.
        tap(R.id.img_favorite);
        assertEquals(R.drawable.ic_favorite, iconOf(R.id.img_favorite));
        assertEquals(1, storedFavorite());
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());

        tap(R.id.img_favorite);
        assertEquals(R.drawable.ic_favourite_outlined, iconOf(R.id.img_favorite));
        assertEquals(0, storedFavorite());
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAndCopyCopiesTheQuote() {
        start();
        Intent share = tap(R.id.img_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the quote as plain text, and copy puts it on the clipboard with a toast.
        assertEquals(QUOTE, share.getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.img_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(QUOTE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popularCategoriesDefaultToOneAndTwoAndOpenTheirQuotes() {
        start();
        // With no stored ids, the slots show categories 1 and 2.
        assertEquals("Romantic", ((TextView) view(R.id.txt_category_1)).getText().toString());
        assertEquals("Good Morning", ((TextView) view(R.id.txt_category_2)).getText().toString());
        Intent intent = tap(R.id.popularCategory1);
        assertEquals(QuotesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("category", 0));
        assertEquals(2, tap(R.id.popularCategory2).getIntExtra("category", 0));
    }

    @Test
    public void storedPopularCategoryIdsAreShownAndZeroFallsBack() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0).edit()
                .putInt("popular_category_1_id", 5).putInt("popular_category_2_id", 0).commit();
        start();
        // Stored id 5 is shown as "Sweet Nothings", while the stored 0 falls back to the default
        // category 2.
        assertEquals("Sweet Nothings", ((TextView) view(R.id.txt_category_1)).getText().toString());
        assertEquals("Good Morning", ((TextView) view(R.id.txt_category_2)).getText().toString());
        assertEquals(5, tap(R.id.popularCategory1).getIntExtra("category", 0));
    }

    @Test
    public void seeMoreSwitchesToCategories() {
        start();
        // "See more" switches the container to categories and selects that bottom-navigation item
        // to match.
        tap(R.id.txt_see_more);
        assertTrue(shown() instanceof CategoriesFragment);
        assertEquals(R.id.categoriesFragment, activity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void searchActionShowsCategoriesFilteredByTheWord() {
        start();
        EditText search = view(R.id.et_search);
        // "NIGHT" in capitals still matches exactly one of the six categories, so the filter
        // ignores case.
        search.setText("NIGHT");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = ((CategoriesFragment) shown()).categoryRecyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // The static pendingText ends up empty after the switch.
        assertEquals("", MainActivity.pendingText);
    }

    @Test
    public void searchWithAnEmptyFieldAsksForAKeyword() {
        start();
        ((EditText) view(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof HomeFragment);
    }
}
