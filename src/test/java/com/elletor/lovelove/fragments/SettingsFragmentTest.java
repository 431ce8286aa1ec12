/*
 * Drives the settings screen of MainActivity under Robolectric by tapping its rows and checking
 * the intents they start or the consent state they reset. Before each test, openSettings builds
 * the activity and clicks the settings tab. The tap helper clicks a row, drains the main looper
 * and returns the next started intent, so any posted work has run before the checks. The answer
 * helper registers a handler for an intent, so a test can make an intent resolvable partway
 * through. The consent test seeds preferences and the consent cache directly, then reads them back
 * after the reset tap.
 */
package com.elletor.lovelove.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;

import consentinfo.ConsentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/**
 * Settings: share the app, rate it, the privacy policy and the consent reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The store path shared by the web and market links; the tests append it to either prefix.
     */
    private static final String STORE = "details?id=com.elletor.lovelove";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void openSettings() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.settingsFragment).performClick();
        // Drains the main looper so the work posted by the tab click completes before any settings
        // row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue and returns null when
        // nothing was started, which the share test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a made-up activity as a handler for the intent, so any package manager lookup for
     * that intent now finds one.
     */
    private void answer(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void shareOffersTheStoreLinkWhenAnAppTakesText() {
        // With no app registered for text, the share tap starts nothing, so tap returns null.
        assertNull(tap(R.id.linearLayoutShare));
        answer(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // After a text/plain ACTION_SEND handler is registered, the same tap starts a chooser that
        // wraps the send intent.
        Intent chooser = tap(R.id.linearLayoutShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + STORE));
    }

    @Test
    public void rateOpensTheStoreElseTheWebPageAndPrivacyItsPage() {
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // rate tap can only start an intent whose handler is registered.
        shadowOf(app).checkActivities(true);
        // Only the web page resolves at first, so the rate tap opens the https link.
        answer(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE)));
        assertEquals("https://play.google.com/store/apps/" + STORE, tap(R.id.linearLayoutRateUs).getDataString());
        answer(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE)));
        assertEquals("market://" + STORE, tap(R.id.linearLayoutRateUs).getDataString());

        // Checking is turned off so the privacy link can start without a registered handler.
        shadowOf(app).checkActivities(false);
        assertTrue(tap(R.id.linearLayoutPolicyPrivacy).getDataString().endsWith("privacy-policy.html"));
    }

    @Test
    public void consentResetClearsWhatWasStoredAndAsksAgain() {
        ConsentInfo info = ConsentInfo.getInstance(activity);
        // The app's default preferences file, named from the package name plus "_preferences",
        // where the IABTCF key is seeded.
        SharedPreferences defaults = info.store.context.getSharedPreferences(
                info.store.context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        defaults.edit().putString("IABTCF_TCString", "old").commit();
        // Listing the key in the store's key set is what ties it to the reset, which must then
        // remove it from the defaults file and empty the set.
        info.store.keys.add("IABTCF_TCString");
        info.store.preferences.edit().putString("stored_info", "old").putString("consent_type", "old")
                .putString("consent_status", "required").commit();
        // The cached status is seeded as required, so the change to not_required after the reset
        // shows in both the file and the cache.
        info.cache.current.set("required");

        // The returned intent is ignored; this test checks only stored state.
        tap(R.id.linearLayoutConsent);
        assertFalse(defaults.contains("IABTCF_TCString"));
        assertTrue(info.store.keys.isEmpty());
        assertFalse(info.store.preferences.contains("stored_info"));
        assertFalse(info.store.preferences.contains("consent_type"));
        // The status is rewritten as not_required rather than removed.
        assertEquals("not_required", info.store.preferences.getString("consent_status", null));
        assertEquals("not_required", info.cache.current.get());
        // The requested flag and the app's consent preference show that the reset asks for consent
        // again.
        assertTrue(info.requested);
        assertTrue(AppPreferences.getInstance(activity).sharedPreferences.getBoolean("consent", false));
    }
}
