/*
 * Stand-in for the colour picker library's result listener (the library cannot be had here).
 */
package colordialog;

import android.content.DialogInterface;

/**
 * Hears the colour chosen when the picker's positive button is pressed.
 */
public interface ColorResultListener {
    void onColorResult(DialogInterface dialog, int selectedColor);
}
