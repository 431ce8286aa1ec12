/*
 * Carries out an image action once the Dexter permission check finishes, with the mode selecting
 * the action: taking a photo, picking a gallery image, or saving the quote maker's capture view.
 * Each action runs only when all requested permissions were granted; otherwise the callback does
 * nothing. Every mode answers a rationale prompt by continuing the request.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.elletor.lovelove.activities.ImagePickerActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import helpers.QuoteUtils;
import base.BaseActivity;

import java.util.List;

public final class ImagePermissionListener implements MultiplePermissionsListener {

    /**
     * For mode 0 this must be an ImagePickerActivity, and for any mode other than 0 and 1 it must
     * be a QuoteMakerActivity.
     */
    public final BaseActivity host;
    public final int mode;

    public ImagePermissionListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {

        switch (mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                break;
            case 1:
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();

        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

        switch (mode) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // The file name is a millisecond timestamp, so 123456 gives 123456.jpg. It is
                    // kept in a static field of ImagePickerActivity and passed to createCameraUri,
                    // which supplies the output URI the camera writes to.
                    ImagePickerActivity.cameraImageName = System.currentTimeMillis() + ".jpg";
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            ((ImagePickerActivity)host).createCameraUri(ImagePickerActivity.cameraImageName));

                    // resolveActivity returns null when no installed app handles the intent, and
                    // that case shows a toast instead of starting. Request code 0 is kept apart
                    // from the 1 used for gallery picks.
                    if (takePictureIntent.resolveActivity(
                            host.getPackageManager()) != null) {
                        host.startActivityForResult(
                                takePictureIntent, 0);
                    } else {
                        Toast.makeText(host.getApplicationContext(),
                                "Unable to open camera", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case 1:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The same null check applies to the gallery pick, which starts with request
                    // code 1 and falls back to a toast.
                    if (intent.resolveActivity(host.getPackageManager()) != null) {
                        host.startActivityForResult(intent, 1);
                    } else {
                        Toast.makeText(host.getApplicationContext(),
                                "No app found for pick image", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    QuoteUtils.saveImage(((QuoteMakerActivity) host).captureContainer);
                }

        }

    }
}
