/*
 * Checks ui.MainActivity on its own: the category grid against the database's category table, the
 * share and privacy intents from the options menu, and the rating dialog shown on back. setUp
 * builds the activity to the resumed state and keeps its shadow, which records started intents and
 * task moves. The press helper clicks a button of the latest alert dialog and drains the main
 * looper, so the listener's work has run before the assertions.
 */
package com.elletor.lovelove.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.AppController;
import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.QuotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The older main screen, started on its own: the category grid, its menu and its back dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(main);
    }

    @Test
    public void listsTheCategoriesInTwoColumnsAndATapOpensItsQuotes() {
        RecyclerView grid = main.findViewById(R.id.main_recycler);
        SQLiteDatabase database = AppController.sourceDatabase.getReadableDatabase();
        // The grid shows exactly one item for each row of the category table in AppController's
        // source database.
        assertEquals(DatabaseUtils.queryNumEntries(database, "category"), grid.getAdapter().getItemCount());
        // Drains the looper so the grid lays out and holders exist for the first two positions.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        // The same top and a growing left edge place the first two categories side by side, which
        // is the two-column layout.
        assertEquals(first.itemView.getTop(), second.itemView.getTop());
        assertTrue(first.itemView.getLeft() < second.itemView.getLeft());

        first.itemView.performClick();
        Intent quotes = shadow.getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), quotes.getComponent().getClassName());
        // The title extra must match the name looked up by the "category" id extra, so the two
        // extras agree.
        assertEquals(AppController.sourceDatabase.getCategoryById(quotes.getIntExtra("category", 0)).name,
                quotes.getStringExtra("title"));
    }

    @Test
    public void menuSharesTheStoreLinkAndOpensThePrivacyPolicy() {
        shadow.clickMenuItem(R.id.action_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.elletor.lovelove"));
        shadow.clickMenuItem(R.id.action_privacy);
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("privacy-policy.html"));
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksToRateYesOpensTheStoreExitMovesTheAppBack() {
        main.onBackPressed();
        // The positive button opens the market link but leaves the activity open.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadow.getNextStartedActivity();
        assertEquals("market://details?id=com.elletor.lovelove", store.getDataString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The negative button moves the task to the back instead of finishing the activity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadow.isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
