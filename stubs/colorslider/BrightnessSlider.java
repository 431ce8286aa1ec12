/*
 * Stand-in for the colour picker library's lightness slider (the library cannot be had here).
 */
package colorslider;

import android.content.Context;
import android.graphics.Color;

/**
 * Sets the wheel's lightness: the bar runs from black to the colour at full lightness.
 */
public class BrightnessSlider extends ColorSlider {

    public BrightnessSlider(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        value = hsv[2];
        // Black has no hue: the bar keeps the one it had.
        if (hsv[2] > 0f) {
            hsv[2] = 1f;
            barEnd = Color.HSVToColor(hsv);
        }
        invalidate();
    }

    @Override
    protected void apply(float value) {
        wheel.setLightness(value);
    }
}
