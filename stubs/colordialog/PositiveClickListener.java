/*
 * Stand-in for the colour picker library's positive button listener (the library cannot be had
 * here).
 */
package colordialog;

import android.content.DialogInterface;

import colorpicker.ColorPickerDialogBuilder;

/**
 * The picker's positive button: hands the wheel's colour to the result listener.
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder picker;
    public final ColorResultListener listener;

    public PositiveClickListener(ColorPickerDialogBuilder picker, ColorResultListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorResult(dialog, picker.colorWheel.getSelectedColor());
    }
}
