package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves or shares a view as a PNG picture.
 */
public final class QuoteUtils {

    /**
     * Writes the view to the app's pictures folder and says where in a toast.
     */
    public static void saveImage(View view) {
        Context context = view.getContext();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "quote_" + System.currentTimeMillis() + ".png");
        try {
            writeImage(view, file);
            Toast.makeText(context, "Image saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("QuoteUtils", "Unable to save image", e);
            Toast.makeText(context, "Unable to save image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the view to cache/images/image.png and offers it to other apps through a chooser.
     */
    public static void captureView(Activity activity, View view) {
        File file = new File(new File(activity.getCacheDir(), "images"), "image.png");
        try {
            writeImage(view, file);
        } catch (IOException e) {
            Log.e("QuoteUtils", "Unable to share image", e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.elletor.lovelove.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Draws the view into a PNG file, making its folder when needed.
     */
    public static void writeImage(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
