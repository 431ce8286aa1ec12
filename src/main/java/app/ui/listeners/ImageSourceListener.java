package app.ui.listeners;

import android.content.DialogInterface;

import handlers.ImageSourceHandler;

/**
 * The "Select Image From" dialog's items: 0 is the camera and 1 the gallery, the picker's own
 * option numbers.
 */
public final class ImageSourceListener implements DialogInterface.OnClickListener {
    public final ImageSourceHandler handler;

    public ImageSourceListener(ImageSourceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        handler.pickImage(which);
    }
}
