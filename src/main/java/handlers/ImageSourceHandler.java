package handlers;

import android.content.Intent;

import com.elletor.lovelove.activities.ImagePickerActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;

/**
 * Starts ImagePickerActivity for the quote maker's background: option 0 is the camera, 1 the
 * gallery. The picture is cropped square, as the capture area is, and comes back to the quote
 * maker's onActivityResult under requestCode.
 */
public final class ImageSourceHandler {
    public final int requestCode;
    public final QuoteMakerActivity activity;

    public ImageSourceHandler(int requestCode, QuoteMakerActivity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    public void pickImage(int option) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        activity.startActivityForResult(intent, requestCode);
    }
}
