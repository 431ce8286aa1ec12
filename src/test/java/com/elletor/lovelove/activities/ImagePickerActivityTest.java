/*
 * Drives ImagePickerActivity end to end through the quote maker. Each test taps the maker's image
 * button, picks a dialog item (0 camera, 1 gallery), builds the picker from the intent the maker
 * started for result, then plays the camera, gallery and crop screen by feeding results back
 * through Robolectric shadows. Fake activities registered in setUp let the camera and gallery
 * intents resolve, and small PNG files written to the app cache serve as the pictures. Results are
 * checked through the picker's result code and "path" extra, and in the first test through the
 * maker's background.
 */
package com.elletor.lovelove.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.elletor.lovelove.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The image picker as the quote maker's "Select Image From" dialog starts it: camera or gallery
 * after the permissions, the crop screen, and the result under "path" or RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerActivityTest {
    /**
     * Joined with InputUri, OutputUri, AspectRatioX/Y and MaxSizeX/Y to read the crop intent's
     * extras.
     */
    private static final String UCROP = "com.yalantis.ucrop.";
    /**
     * The picker writes the camera photo under camera/ here and puts its cropped output directly
     * in this folder.
     */
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();
    private QuoteMakerActivity maker;

    @Before
    public void setUp() throws Exception {
        forgetFileProviderPaths();
        // Granted up front so the picker can go straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        maker = Robolectric.buildActivity(QuoteMakerActivity.class).setup().get();
        // The camera intent carries no data, so its filter needs no scheme; the gallery intent
        // carries a content Uri and matches only a filter with the content scheme.
        answer(MediaStore.ACTION_IMAGE_CAPTURE, null);
        answer(Intent.ACTION_GET_CONTENT, "content");
    }

    /** FileProvider keeps the first test's cache folder in a static cache: forget it. */
    public static void forgetFileProviderPaths() throws Exception {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** Lets another app answer the action, as a camera or gallery app does. */
    private static void answer(String action, String scheme) throws Exception {
        // Appending the action's length gives each action its own fake activity, since the two
        // actions used here differ in length.
        ComponentName other = new ComponentName("other.app", "other.app.Activity" + action.length());
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity match only filters that list CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        packages.addIntentFilterForActivity(other, filter);
    }

    /** Taps the image button and the dialog's item, then runs the picker (permissions granted). */
    private ActivityController<ImagePickerActivity> picker(int item) {
        // Item 0 is the camera and item 1 the gallery, as the tests use them.
        maker.findViewById(R.id.imageButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Built from the exact intent the maker started, so the picker sees the maker's extras;
        // setup() lets it start the camera or gallery right away.
        return Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(maker).getNextStartedActivityForResult().intent).setup();
    }

    private ImagePickerActivity pick(int item) {
        return picker(item).get();
    }

    /** Answers the picker's request, then taps the crop screen's button if it opened one. */
    private ShadowActivity answerPicker(ImagePickerActivity picker, int code, Intent data) {
        ShadowActivity shadow = shadowOf(picker);
        // Answers the camera or gallery request the picker made, which calls its onActivityResult
        // with code and data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, code, data);
        // Only a usable answer makes the picker start the crop screen; otherwise it has already
        // finished.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        if (crop != null) {
            // The crop screen must be started for result under 69.
            assertEquals(69, crop.requestCode);
            UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
            // Hands the crop screen's own result code and intent back to the picker.
            shadow.receiveResult(crop.intent, shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
        }
        // Every path through the picker, whether success or cancel, must end with it finishing.
        assertTrue(picker.isFinishing());
        return shadow;
    }

    private Uri shared(File file) {
        // Builds a content Uri the way a gallery app shares a file, under the same authority
        // QuoteUtils uses.
        return FileProvider.getUriForFile(maker, "com.elletor.lovelove.provider", file);
    }

    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 20 PNG, so the crop screen has a picture it can decode.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void cameraPictureIsCroppedAndBecomesTheQuoteMakersBackground() throws Exception {
        // Kept to show below that the maker's background drawable was replaced.
        Drawable before = maker.backgroundImage.getDrawable();
        ImagePickerActivity picker = pick(0);
        // By now the picker has set cameraImageName, and cache/camera/ under that name is where
        // the photo must be for the picker to crop it.
        writePicture(new File(cache, "camera/" + ImagePickerActivity.cameraImageName));

        // The camera wrote the photo to EXTRA_OUTPUT and answers with no Intent.
        ShadowActivity result = answerPicker(picker, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Uri path = result.getResultIntent().getParcelableExtra("path");
        // The cropped copy keeps the file name but sits directly in the cache folder, and "path"
        // is its file Uri.
        File cropped = new File(cache, ImagePickerActivity.cameraImageName);
        assertEquals(Uri.fromFile(cropped), path);
        assertTrue(cropped.length() > 0);

        // The maker receives the picker's result and must then show a different background
        // drawable.
        shadowOf(maker).receiveResult(picker.getIntent(), Activity.RESULT_OK, result.getResultIntent());
        assertNotSame(before, maker.backgroundImage.getDrawable());
    }

    @Test
    public void aCameraPictureIsStillCroppedWhenTheProcessWasKilledMeanwhile() {
        // Uses picker() rather than pick() to keep the controller for saving and recreating the
        // activity.
        ActivityController<ImagePickerActivity> picker = picker(0);
        String name = ImagePickerActivity.cameraImageName;
        // The camera is asked under request code 0, which is reused below when the result arrives.
        assertEquals(0, shadowOf(picker.get()).getNextStartedActivityForResult().requestCode);
        Bundle saved = new Bundle();
        picker.saveInstanceState(saved);
        // Clearing the static field plays the loss of static state when the process dies, so only
        // the saved Bundle still holds the name.
        ImagePickerActivity.cameraImageName = null;

        ImagePickerActivity again = Robolectric.buildActivity(ImagePickerActivity.class,
                picker.getIntent()).setup(saved).get();
        // A restored picker must not start the camera again; it waits for the pending result.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        // Called directly because the recreated picker started nothing the shadow could answer.
        again.onActivityResult(0, Activity.RESULT_OK, null);
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        // The crop output still uses the earlier name, which proves it was recovered from the
        // Bundle.
        assertEquals(Uri.fromFile(new File(cache, name)), crop.getParcelableExtra(UCROP + "OutputUri"));
    }

    @Test
    public void galleryAsksForAnImageAndCropsItSquareAtMostAThousandPixels() throws Exception {
        ImagePickerActivity picker = pick(1);
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The gallery request points at the external images collection; the "content" filter from
        // setUp is what lets it resolve.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());

        // Written under cache/images so shared() can give it a content Uri.
        File picture = new File(cache, "images/picked.png");
        writePicture(picture);
        Uri picked = shared(picture);
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getParcelableExtra(UCROP + "InputUri"));
        // The output takes the picked file's display name, picked.png, directly under the cache
        // folder.
        assertEquals(Uri.fromFile(new File(cache, "picked.png")),
                crop.getParcelableExtra(UCROP + "OutputUri"));
        // A square crop with each side capped at 1000 pixels, matching the values the maker's
        // request carries.
        assertEquals(1f, crop.getFloatExtra(UCROP + "AspectRatioX", 0f), 0f);
        assertEquals(1f, crop.getFloatExtra(UCROP + "AspectRatioY", 0f), 0f);
        assertEquals(1000, crop.getIntExtra(UCROP + "MaxSizeX", 0));
        assertEquals(1000, crop.getIntExtra(UCROP + "MaxSizeY", 0));
    }

    @Test
    public void cancelNoDataNoNameAndAFailedCropReturnCancelled() {
        int cancelled = Activity.RESULT_CANCELED;
        // The camera itself answers RESULT_CANCELED.
        assertEquals(cancelled, answerPicker(pick(0), cancelled, new Intent()).getResultCode());
        // RESULT_OK from the gallery but no Intent, so there is no Uri to crop.
        assertEquals(cancelled, answerPicker(pick(1), Activity.RESULT_OK, null).getResultCode());
        // No provider answers for this Uri, so it has no display name.
        Intent nameless = new Intent().setData(Uri.parse("content://other.app/nameless"));
        assertEquals(cancelled, answerPicker(pick(1), Activity.RESULT_OK, nameless).getResultCode());
        // The picture behind this Uri cannot be read, so the crop screen reports an error.
        Intent missing = new Intent().setData(shared(new File(cache, "images/missing.png")));
        assertEquals(cancelled, answerPicker(pick(1), Activity.RESULT_OK, missing).getResultCode());
    }

    @Test
    public void aFileNameThatResolvesOutsideTheCacheIsRefused() {
        Uri escaping = Uri.parse("content://other.app/escaping");
        // Makes the picked file's display name ".." for any column, so the crop output would
        // resolve to the cache folder's parent.
        shadowOf(maker.getContentResolver()).setCursor(escaping, new BaseCursor() {
            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "..";
            }

            // A no-op, so closing the cursor after reading succeeds.
            @Override
            public void close() {
            }
        });
        ShadowActivity picker = shadowOf(pick(1));
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(escaping));
        // No crop screen is started and the picker cancels, so nothing is written at the resolved
        // path.
        assertNull(picker.getNextStartedActivityForResult());
        assertEquals(Activity.RESULT_CANCELED, picker.getResultCode());
    }
}
