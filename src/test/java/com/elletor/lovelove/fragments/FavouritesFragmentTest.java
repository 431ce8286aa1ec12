/*
 * Tests the favourites tab. Before the main screen is built, quotes 24 and 5 are marked as
 * favourites in AppController's database. The tests then tap controls inside rows and check the
 * adapter, the database, the toasts, the clipboard, the files saved under the app's pictures
 * directory and the intents started through the application. Each tap idles the main looper, and
 * the row helper idles again before it looks up a view holder, so changes to the adapter have been
 * laid out first.
 */
package com.elletor.lovelove.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.AppController;
import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.ImagePickerActivityTest;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.karumi.dexter.DexterActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourites: the favourite quotes, and each row's like, favourite, save, share and edit.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openFavourites() {
        // Every media source reports a 60000 ms duration and no preparation delay, so the
        // fragment's player can prepare and play in the test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Status 1 marks quotes 24 and 5 as favourites, so the tab lists exactly these two.
        AppController.sourceDatabase.setFavorite(24, 1);
        AppController.sourceDatabase.setFavorite(5, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.favouritesFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rv_favourites);
    }

    private RecyclerView.ViewHolder row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private void tap(int position, int id) {
        row(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's external pictures directory; listFiles gives null when the directory does not
     * exist yet.
     */
    private File[] pictures() {
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
    }

    @Test
    public void theFavouritesTabListsTheFavouriteQuotes() {
        // Row 1 holds quote 24, the same text the home screen shows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Come back soon. My arms are waiting.",
                ((TextView) row(1).itemView.findViewById(R.id.txt_quote)).getText().toString());
    }

    @Test
    public void unmarkingAFavouriteDropsItsRowAndItsFlag() {
        // Unmarking row 0 removes it and shows a toast; the remaining row is quote 24's.
        tap(0, R.id.img_favorite);
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Come back soon. My arms are waiting.",
                ((TextView) row(0).itemView.findViewById(R.id.txt_quote)).getText().toString());
        // The row that moved up drops too.
        tap(0, R.id.img_favorite);
        // Both rows are gone, and both quotes now have status 0; the count of 2 proves that both
        // rows still exist in the table.
        assertEquals(0, list.getAdapter().getItemCount());
        try (android.database.Cursor c = AppController.sourceDatabase.getReadableDatabase()
                .rawQuery("SELECT status FROM quote WHERE id IN (5, 24)", null)) {
            while (c.moveToNext()) {
                assertEquals(0, c.getInt(0));
            }
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void aLikeMovesToTheNextBackgroundAndPlaysAndEditTakesIt() {
        tap(0, R.id.ll_quote_like);
        // Two likes move the image to bg3 and start the fragment's media player.
        tap(0, R.id.ll_quote_like);
        ImageView image = row(0).itemView.findViewById(R.id.img_quote);
        assertEquals(R.drawable.bg3, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(((FavouritesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).mediaPlayer.isPlaying());

        tap(0, R.id.ll_quote_edit);
        // The editor is started through the application, so its intent is read from the
        // application's shadow.
        Intent maker = shadowOf(app).getNextStartedActivity();
        assertEquals(QuoteMakerActivity.class.getName(), maker.getComponent().getClassName());
        // The edit intent carries background 2 and the row's quote text.
        assertEquals(2, maker.getIntExtra("background", -1));
        assertEquals(((TextView) row(0).itemView.findViewById(R.id.txt_quote)).getText().toString(),
                maker.getStringExtra("quote"));
    }

    @Test
    public void saveWritesThePictureOnceTheCameraIsGranted() {
        // With the camera permission already granted, save writes exactly one picture and shows
        // the path toast.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        tap(0, R.id.ll_quote_save);
        assertEquals(1, pictures().length);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved to"));
    }

    @Test
    public void saveDoesNothingWhenThePermissionIsDenied() {
        tap(0, R.id.ll_quote_save);
        // Without the permission, save starts Dexter's permission activity instead of writing
        // anything.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Answers the request that activity made, using its own request code and permissions, with
        // a denial.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dexter.isFinishing());
        // After the denial the Dexter activity finishes, no picture is written and no toast is
        // shown.
        assertTrue(pictures() == null || pictures().length == 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShareTheQuoteAndWhatsAppShareTargetsWhatsApp() throws Exception {
        ImagePickerActivityTest.forgetFileProviderPaths();
        // Copy on row 1 puts quote 24's text on the clipboard.
        tap(1, R.id.ll_quote_copy);
        assertEquals("Come back soon. My arms are waiting.", ((ClipboardManager) app
                .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        tap(0, R.id.ll_quote_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps a PNG ACTION_SEND intent with a stream extra in a chooser.
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));

        tap(0, R.id.ll_quote_whatsapp);
        Intent whatsapp = shadowOf(app).getNextStartedActivity();
        // The package-targeted share carries the same text extra as the plain share.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checks on, the package-targeted intent resolves to nothing, so starting it
        // throws and the fragment shows the not-installed toast.
        shadowOf(app).checkActivities(true);
        tap(0, R.id.ll_quote_whatsapp);
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }
}
