/*
 * Drives the main screen under Robolectric and reads back what the shadows recorded. Each test
 * builds a fully set-up MainActivity, taps or presses back, then checks one of four things: the
 * fragment in the container, the next started intent, the latest dialog, or the AdManager log
 * lines. The helpers tapShows, back and nextStarted each wrap one of these readings, so the tests
 * read as a tap followed by its expected result.
 */
package com.elletor.lovelove.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.elletor.lovelove.R;
import com.elletor.lovelove.fragments.CategoriesFragment;
import com.elletor.lovelove.fragments.FavouritesFragment;
import com.elletor.lovelove.fragments.HomeFragment;
import com.elletor.lovelove.fragments.SettingsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The main screen: bottom navigation, the quote-maker button, the exit dialog and the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views and first
        // fragment exist before any test taps them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a bottom-navigation item and returns the class of the fragment in the container;
     * idling the main looper first lets any fragment transaction posted by the click run before
     * the container is read.
     */
    private Class<?> tapShows(int itemId) {
        activity.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }

    /**
     * Presses back and returns the newest dialog Robolectric has seen, which is the exit dialog
     * that this press opened.
     */
    private Dialog back() {
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Pops the next started intent: an explicit intent yields its target class name, an implicit
     * view intent its data URI, so one helper serves both the quote-maker and the rate checks.
     */
    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void bottomNavigationShowsTheTappedScreen() {
        assertEquals(HomeFragment.class, tapShows(R.id.homeFragment));
        assertEquals(CategoriesFragment.class, tapShows(R.id.categoriesFragment));
        assertEquals(FavouritesFragment.class, tapShows(R.id.favouritesFragment));
        assertEquals(SettingsFragment.class, tapShows(R.id.settingsFragment));
        // Ending on home again checks the way back, not only the first load.
        assertEquals(HomeFragment.class, tapShows(R.id.homeFragment));
    }

    @Test
    public void quoteMakerButtonOpensTheQuoteMaker() {
        activity.quoteMakerButton.performClick();
        assertEquals(QuoteMakerActivity.class.getName(), nextStarted());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsRateCloseAndExit() {
        Dialog dialog = back();
        assertTrue(dialog.isShowing());
        // "No" only dismisses the dialog; the activity keeps running.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Every back press opens a new dialog, so the rate button is looked up on the newest one.
        back().findViewById(R.id.btnRate).performClick();
        // Without activity checks, Robolectric records the store intent even though no app handles
        // it.
        assertEquals("market://details?id=com.elletor.lovelove", nextStarted());

        dialog = back();
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/details?id=com.elletor.lovelove";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, starting an intent that nothing resolves throws. Only the web URL is
        // registered, so the store intent fails and the activity must fall back to the page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        back().findViewById(R.id.btnRate).performClick();
        assertEquals(web, nextStarted());
    }

    @Test
    public void bannerIsRequestedIntoItsContainerAfterTenSeconds() {
        // Nine seconds of looper time pass without any AdManager log line. The tenth second
        // reaches the delayed banner request, which logs a no-fill failure and leaves the
        // container empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(ShadowLog.getLogsForTag("AdManager").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Banner not loaded: no fill", ShadowLog.getLogsForTag("AdManager").get(0).msg);
        assertEquals(0, activity.bannerAdContainer.getChildCount());
    }
}
