/*
 * Gets an image from the camera or another source, crops it with uCrop, and returns the crop's
 * output Uri to its caller under the extra "path". onCreate reads crop options from the launching
 * Intent and asks for permissions through Dexter, giving ImagePermissionListener option 0 or 1.
 * The image comes back to onActivityResult as request 0 or 1, which calls startCrop, and uCrop's
 * result comes back as request 69. Failure and cancel paths end in cancelAndFinish, so the caller
 * gets RESULT_CANCELED. cameraImageName links a camera request to its result and is carried
 * through recreation by the saved state.
 */
package com.elletor.lovelove.activities;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import com.elletor.lovelove.R;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

import app.ui.listeners.ImagePermissionListener;

public class ImagePickerActivity extends BaseActivity {

    /**
     * Static, so the camera file name is kept outside this instance; the saved state keeps it
     * when the process is killed. Request 0 rebuilds the capture Uri from it.
     */
    public static String cameraImageName = null;
    /**
     * Crop defaults, used when the launching Intent lacks the matching extra: quality 80, ratio
     * 16:9, maximum size 1000 by 1000.
     */
    public int compressionQuality = 80;
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    /**
     * Unlike the numeric fields, these two flags fall back to false when their extras are absent,
     * so the ratio and size limits apply only when the caller turns them on.
     */
    public boolean lockAspectRatio = false;
    public boolean limitMaxSize = false;
    public int maxWidth = 1000;
    public int maxHeight = 1000;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // A result with no Intent cancels the picker, except the camera's, whose photo is at
        // the Uri built from cameraImageName.
        if (result == null && requestCode != 0) {
            cancelAndFinish();
            return;
        }
        Log.e("ImagePickerActivity", "onActivityResult: " + (result == null ? null : result.getData()));
        // Request 0 is the camera capture, 1 carries the chosen item's Uri in the Intent data, 69
        // is the uCrop screen started by startCrop, and 96 carries a crop error. Any other code
        // cancels.
        switch (requestCode) {
            case 0: {
                if (resultCode == RESULT_OK) {
                    // The photo is found by rebuilding the FileProvider Uri from cameraImageName,
                    // not from result, which may be null for this request.
                    Uri uri = createCameraUri(cameraImageName);
                    startCrop(uri);

                } else {
                    cancelAndFinish();
                }
                break;
            }
            case 1: {
                if (resultCode == RESULT_OK) {
                    // result is non-null here, because the early return handles a null Intent for
                    // every request except 0.
                    Uri uri = result.getData();
                    startCrop(uri);

                } else {
                    cancelAndFinish();
                }
                break;
            }
            case 69: {
                if (resultCode == RESULT_OK) {
                    // The output Uri, which startCrop pointed at a file in the cache directory, is
                    // returned as a Parcelable under "path".
                    Uri resultUri = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    Intent intent = new Intent();
                    intent.putExtra("path", resultUri);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    cancelAndFinish();
                }
                break;
            }
            case 96: {
                // The error extra is read only for logging; the caller just receives
                // RESULT_CANCELED.
                final Throwable cropError = (Throwable) result.getSerializableExtra("com.yalantis.ucrop.Error");
                Log.e("ImagePickerActivity", "Crop error: " + cropError);
                cancelAndFinish();
                break;
            }
            default:
                cancelAndFinish();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        // Without an Intent only a toast is shown: no permission request starts and the activity
        // stays open.
        if (intent == null) {
            Toast.makeText(getApplicationContext(), "Image intent is null", Toast.LENGTH_SHORT).show();
        } else {
            aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX);
            // The key is aspect_ratio_Y with a capital Y, so callers must use that exact spelling.
            aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY);
            compressionQuality = intent.getIntExtra("compression_quality", compressionQuality);
            lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
            limitMaxSize = intent.getBooleanExtra("set_bitmap_max_width_height", false);
            maxWidth = intent.getIntExtra("max_width", maxWidth);
            maxHeight = intent.getIntExtra("max_height", maxHeight);

            // Recreated while the camera, gallery or crop screen is in front: that screen's
            // result comes back to this instance, so nothing is requested again, and the camera
            // file name, lost with the process, is restored.
            if (savedInstanceState != null) {
                cameraImageName = savedInstanceState.getString("camera_image_name");
                return;
            }

            // Option 0 gives the listener mode 0. Any other value, including a missing extra read
            // as -1, gives mode 1. Both branches request the same permissions: only CAMERA from
            // API level R onward, and CAMERA plus external storage read and write before it.
            switch (intent.getIntExtra("image_picker_option", -1)) {
                case 0:
                    Dexter.withContext(ImagePickerActivity.this)
                            .withPermissions(
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                            ? new String[]{
                                            Manifest.permission.CAMERA,
                                    }
                                            : new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    })
                            .withListener(new ImagePermissionListener(ImagePickerActivity.this, 0)).check();
                    break;

                default:
                    Dexter.withContext(ImagePickerActivity.this)
                            .withPermissions(
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                            ? new String[]{
                                            Manifest.permission.CAMERA,
                                    }
                                            : new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    })
                            .withListener(new ImagePermissionListener(ImagePickerActivity.this, 1)).check();
                    break;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_image_name", cameraImageName);
    }

    /**
     * Builds the uCrop output file in the cache directory from the source's display name, then
     * starts UCropActivity with the source Uri unchanged as input. Request code 69 must stay equal
     * to the case that onActivityResult treats as the crop result.
     */
    public final void startCrop(Uri uri) {
        File mFileTemp;
        File filesDir = this.getCacheDir();
        // Only DISPLAY_NAME from the first row is used. A null cursor, a missing column or an
        // empty result all leave stringName null.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String stringName = null;
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                stringName = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        // A source that gives no display name cancels the picker.
        if (stringName == null) {
            cancelAndFinish();
            return;
        }

        // getName keeps only the last path segment, so a display name of a/b/photo.jpg gives
        // cacheDir/photo.jpg. Two sources with the same name map to the same output file.
        mFileTemp = new File(filesDir, new File(stringName).getName());
        // A name such as .. survives getName, and cacheDir/.. resolves to the parent directory;
        // the canonical-path check rejects it and cancels.
        if (!isInsideDirectory(filesDir, mFileTemp)) {
            cancelAndFinish();
            return;
        }

        Uri uCropUri = Uri.fromFile(mFileTemp);

        Bundle args = new Bundle();
        args.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
        args.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorAccent));
        args.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorAccent));
        // The ratio and maximum size extras are added only when their flags are set; otherwise
        // they are left out of the bundle.
        if (lockAspectRatio) {
            args.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
            args.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
        }
        if (limitMaxSize) {
            args.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            args.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        }

        Intent intent = new Intent();

        /**
         *  Compulsory parameters
         */
        Bundle data = new Bundle();
        data.putParcelable("com.yalantis.ucrop.InputUri", uri);
        data.putParcelable("com.yalantis.ucrop.OutputUri", uCropUri);
        /**
         *  Optional parameters
         */
        data.putAll(args);
        
        intent.setClass(ImagePickerActivity.this, UCropActivity.class);
        intent.putExtras(data);
        startActivityForResult(intent, 69);
    }

    /**
     * imageName must be non-null, because File's constructor throws NullPointerException for a
     * null child. The camera directory under the cache is created on first use. The authority is
     * the package name plus ".fileprovider", and getUriForFile throws IllegalArgumentException
     * unless a FileProvider with that authority covers this path.
     */
    public final Uri createCameraUri(String imageName) {
        File photoFile = new File(this.getCacheDir(), "camera");
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }
        File f = new File(photoFile, imageName);
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f);
    }

    /**
     * The empty Intent carries no extras, so a cancelled caller never sees a "path" value.
     */
    public final void cancelAndFinish() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison. The trailing separator
     * stops a sibling such as /data/cache2 from matching /data/cache. An IOException counts as
     * outside, which makes startCrop cancel.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
