/*
 * Opens the categories tab through the main screen's bottom navigation and tests its list. A tap
 * opens the quotes of that category. When an interstitial is loaded, the first tap shows the ad,
 * and the category opens only after the ad is dismissed or fails to show. loadAd puts an ad into
 * the AdManager singleton whose show only keeps the callback, so the test itself decides when the
 * ad ends.
 */
package com.elletor.lovelove.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuotesActivity;

import adclient.InterstitialAd;
import ads.AdManager;
import callbacks.FullScreenAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories list, reached through the bottom navigation of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {
    private MainActivity activity;
    private RecyclerView list;
    /**
     * The callback handed to the ad's show, kept so the test can end the ad itself.
     */
    private FullScreenAdCallback adCallback;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches tabs as a user would; the idle lets the fragment transaction run before the
        // fragment's list is read.
        activity.findViewById(R.id.categoriesFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = ((CategoriesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).categoryRecyclerView;
    }

    /**
     * Returns the intent the tap started, or null when the tap started nothing, as when it showed
     * an ad instead.
     */
    private Intent tapRow(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private InterstitialAd loadAd() {
        InterstitialAd ad = new InterstitialAd() {
            @Override
            public void show(Activity activity, FullScreenAdCallback callback) {
                adCallback = callback;
            }
        };
        // Installing the ad in the singleton's slot makes it the ad that the next qualifying tap
        // shows.
        AdManager.getInstance().interstitial = ad;
        return ad;
    }

    @Test
    public void listsEveryCategoryAndATapOpensItsQuotes() {
        // Six categories; row 5 is "Anniversary".
        assertEquals(6, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.txt_category_1);
        assertEquals("Anniversary", name.getText().toString());

        Intent intent = tapRow(2);
        assertEquals(QuotesActivity.class.getName(), intent.getComponent().getClassName());
        // Row 2 opens category 3 titled "Good Night", so the category id is the position plus 1.
        assertEquals(3, intent.getIntExtra("category", 0));
        assertEquals("Good Night", intent.getStringExtra("title"));
    }

    @Test
    public void oddTapsShowALoadedAdBeforeOpeningEvenTapsOpenDirectly() {
        loadAd();
        // The first tap with a loaded ad starts nothing and empties the singleton's slot, so the
        // ad is used only once.
        assertNull(tapRow(0));
        assertNull(AdManager.getInstance().interstitial);
        // Dismissing the ad opens category 1. Failing to show opens it as well, so the category
        // opens whichever way the ad ends.
        adCallback.onAdDismissed();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("category", 0));
        adCallback.onAdFailedToShow(null);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("category", 0));

        InterstitialAd ad = loadAd();
        // The next tap opens category 2 directly and leaves the newly loaded ad in place.
        assertEquals(2, tapRow(1).getIntExtra("category", 0));
        assertSame(ad, AdManager.getInstance().interstitial);
        // Clears the singleton so the ad does not carry into other tests.
        AdManager.getInstance().interstitial = null;
    }
}
