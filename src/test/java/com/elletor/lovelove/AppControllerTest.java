/*
 * Checks app start under Robolectric, which creates the manifest's application class before the
 * test body runs. The ads client must be initialised with no listeners left, and the bundled
 * database must already answer queries.
 */
package com.elletor.lovelove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import adclient.MobileAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * App start: the application is AppController, which initialises the ads client and opens the
 * bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
    @Test
    public void startInitialisesAdsAndOpensTheBundledDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertTrue(MobileAdsManager.getInstance().initialized);
        assertTrue(MobileAdsManager.getInstance().listeners.isEmpty());

        // getCategoryById returns null for an unknown id, so a missing category 1 fails here with
        // a NullPointerException rather than an assertion.
        assertFalse(AppController.sourceDatabase.getCategoryById(1).name.isEmpty());
        // Reads a known row straight from the copy of the bundled asset, so this also pins that
        // file's content.
        try (Cursor cursor = AppController.sourceDatabase.getReadableDatabase()
                .rawQuery("SELECT text FROM quote WHERE id = ?", new String[]{"24"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Come back soon. My arms are waiting.", cursor.getString(0));
        }
    }
}
