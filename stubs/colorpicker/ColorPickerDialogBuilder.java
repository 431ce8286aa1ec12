/*
 * Stand-in for the colour picker library's dialog builder (the library cannot be had here).
 */
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import colordialog.ColorResultListener;
import colordialog.PositiveClickListener;
import colorslider.BrightnessSlider;
import colorslider.OpacitySlider;
import colorwheel.ColorWheelView;

/**
 * Builds a colour dialog: the wheel in pickerContainer, then a lightness and an alpha slider,
 * starting from the first colour set in selectedColors (white if none). Title and negative button
 * go straight to builder.
 */
public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorWheelView colorWheel;
    public Integer[] selectedColors = new Integer[1];
    public BrightnessSlider brightnessSlider;
    public OpacitySlider opacitySlider;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        Context dialogContext = builder.getContext();
        pickerContainer = new LinearLayout(dialogContext);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(dialogContext, 24);
        pickerContainer.setPadding(padding, padding, padding, 0);
        colorWheel = new ColorWheelView(dialogContext);
        pickerContainer.addView(colorWheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        builder.setView(pickerContainer);
    }

    public static int getDimensionAsPx(Context context, int dimenId) {
        return Math.round(context.getResources().getDimension(dimenId));
    }

    /** The index of the first colour set, 0 if none is. */
    public int getStartOffset(Integer[] colors) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] != null) {
                return i;
            }
        }
        return 0;
    }

    public int getStartColor(Integer[] colors) {
        Integer color = colors[getStartOffset(colors)];
        return color == null ? Color.WHITE : color;
    }

    public void setPositiveButton(CharSequence text, ColorResultListener listener) {
        builder.setPositiveButton(text, new PositiveClickListener(this, listener));
    }

    /** Puts the start colour on the wheel, adds the two sliders and creates the dialog. */
    public AlertDialog create() {
        Context context = builder.getContext();
        int startColor = getStartColor(selectedColors);
        colorWheel.initialColors = selectedColors;
        colorWheel.colorSelection = getStartOffset(selectedColors);
        colorWheel.setColor(startColor, false);
        brightnessSlider = new BrightnessSlider(context);
        pickerContainer.addView(brightnessSlider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 36)));
        colorWheel.setLightnessSlider(brightnessSlider);
        brightnessSlider.setColor(startColor);
        opacitySlider = new OpacitySlider(context);
        pickerContainer.addView(opacitySlider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 36)));
        colorWheel.setAlphaSlider(opacitySlider);
        opacitySlider.setColor(startColor);
        return builder.create();
    }

    private static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
