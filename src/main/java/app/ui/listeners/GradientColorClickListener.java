/*
 * Handles a tap on a gradient colour swatch by opening a colour wheel dialog seeded with the
 * stored colour. While the wheel moves, a preview listener tints the swatch and redraws the
 * gradient. OK stores the colour through GradientStartColorListener or GradientEndColorListener,
 * and Cancel restores the swatch through ColorRevertClickListener. The two branches differ only in
 * the stored colour, preview listener, OK listener and revert action they use, and they share
 * state only through the activity's gradient fields.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elletor.lovelove.activities.QuoteMakerActivity;

import callbacks.GradientEndColorListener;
import callbacks.GradientStartColorListener;
import renderer.ColorRendererFactory;

/**
 * Opens a color wheel for one gradient swatch. Action 0 edits the first color
 * (activity.gradientStartColor) and any other action edits the second (activity.gradientEndColor).
 */
public final class GradientColorClickListener implements View.OnClickListener {
    public final int action;
    public final TextView target;
    public final QuoteMakerActivity activity;

    public GradientColorClickListener(QuoteMakerActivity activity, TextView target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                // A new builder is made on every tap, so no dialog state carries over from an
                // earlier pick.
                colorpicker.ColorPickerDialogBuilder colorPickerDialogBuilder = new colorpicker.ColorPickerDialogBuilder(activity);
                AlertDialog.Builder builder = colorPickerDialogBuilder.builder;
                builder.setTitle("Choose color");
                // Seeding the selection with the stored value makes the wheel open at the current
                // first colour rather than a default.
                colorPickerDialogBuilder.selectedColors[0] = activity.gradientStartColor;
                common.ColorRenderer colorRenderer = ColorRendererFactory.create(2);
                colorwheel.ColorWheelView colorWheelView = colorPickerDialogBuilder.colorWheel;
                colorWheelView.setRenderer(colorRenderer);
                colorWheelView.setDensity(12);
                // The preview tints the swatch and redraws the gradient without writing
                // gradientStartColor. That way the Cancel button can revert to the stored value.
                colorWheelView.colorChangeListeners.add(new ViewTintColorListener(this.activity, target));
                // The 10 only labels the listener. OK writes gradientStartColor, tints the swatch
                // and calls applyGradient with the stored second colour.
                colorPickerDialogBuilder.setPositiveButton("ok", new GradientStartColorListener(this.activity, target, 10));
                // ColorRevertClickListener action 1 restores the first swatch from
                // gradientStartColor.
                builder.setNegativeButton("cancel", new ColorRevertClickListener(this.activity, target, 1));
                colorPickerDialogBuilder.create().show();
            }
            default -> {
                colorpicker.ColorPickerDialogBuilder colorPickerDialogBuilder = new colorpicker.ColorPickerDialogBuilder(activity);
                AlertDialog.Builder builder = colorPickerDialogBuilder.builder;
                builder.setTitle("Choose color");
                colorPickerDialogBuilder.selectedColors[0] = activity.gradientEndColor;
                common.ColorRenderer colorRenderer = ColorRendererFactory.create(2);
                colorwheel.ColorWheelView colorWheelView = colorPickerDialogBuilder.colorWheel;
                colorWheelView.setRenderer(colorRenderer);
                colorWheelView.setDensity(12);
                // This branch previews with BackgroundTintListener, while the first branch uses
                // ViewTintColorListener.
                colorWheelView.colorChangeListeners.add(new BackgroundTintListener(this.activity, target));
                // OK writes gradientEndColor and redraws the gradient with the stored first colour
                // kept as it is.
                colorPickerDialogBuilder.setPositiveButton("ok", new GradientEndColorListener(this.activity, target));
                // Action 0 restores the second swatch from gradientEndColor.
                builder.setNegativeButton("cancel", new ColorRevertClickListener(this.activity, target, 0));
                colorPickerDialogBuilder.create().show();
            }
        }
    }
}
