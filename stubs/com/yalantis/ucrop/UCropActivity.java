/*
 * Stand-in for uCrop's crop screen (the library cannot be had here): shows the picture, and its
 * button crops it to the given aspect ratio and size, with no gestures.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picture at InputUri: centred to AspectRatioX/Y if given, scaled within MaxSizeX/Y if
 * given, written as JPEG at CompressionQuality to OutputUri. Returns RESULT_OK with OutputUri, or
 * RESULT_ERROR with the Error.
 */
public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;
    /** The picture, null when it cannot be read. */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri"))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            // Unread, the picture stays null and the button reports it; one read before a
            // failing close is kept.
        }
        ImageView picture = new ImageView(this);
        picture.setImageBitmap(bitmap);
        layout.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(view -> crop());
        layout.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Bitmap bitmap = this.bitmap;
        try {
            if (bitmap == null) {
                throw new IOException("Cannot read the picture");
            }
            float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f);
            float ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f);
            if (ratioX > 0f && ratioY > 0f) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int cropWidth = Math.min(width, Math.round(height * ratioX / ratioY));
                int cropHeight = Math.min(height, Math.round(width * ratioY / ratioX));
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            }
            int maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
            int maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
            if (maxX > 0 && maxY > 0 && (bitmap.getWidth() > maxX || bitmap.getHeight() > maxY)) {
                float scale = Math.min((float) maxX / bitmap.getWidth(), (float) maxY / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            // The output Uri is a file Uri.
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
