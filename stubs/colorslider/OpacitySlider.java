/*
 * Stand-in for the colour picker library's alpha slider (the library cannot be had here).
 */
package colorslider;

import android.content.Context;
import android.graphics.Color;

/**
 * Sets the wheel's alpha: the bar runs from the colour fully transparent to fully opaque.
 */
public class OpacitySlider extends ColorSlider {

    public OpacitySlider(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        value = Color.alpha(color) / 255f;
        barStart = color & 0x00FFFFFF;
        barEnd = color | 0xFF000000;
        invalidate();
    }

    @Override
    protected void apply(float value) {
        wheel.setOpacity(value);
    }
}
