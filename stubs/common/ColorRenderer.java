/*
 * Stand-in for the colour picker library's wheel renderer (the library cannot be had here).
 */
package common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the wheel as rings of dots: a dot's angle is its hue, its ring its saturation.
 */
public class ColorRenderer {
    public final boolean growing;

    public ColorRenderer(boolean growing) {
        this.growing = growing;
    }

    /**
     * Draws density rings round (cx, cy), the outermost at radius, in the given lightness and
     * opacity (0 to 1).
     */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, float opacity, Paint paint) {
        float step = radius / (density - 1);
        float[] hsv = new float[3];
        hsv[2] = lightness;
        paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring < density; ring++) {
            float fraction = (float) ring / (density - 1);
            float ringRadius = radius * fraction;
            float dotRadius = step * 0.45f * (growing ? 0.5f + 0.5f * fraction : 1f);
            int count = Math.max(1, (int) (2 * Math.PI * ringRadius / step));
            hsv[1] = fraction;
            for (int i = 0; i < count; i++) {
                hsv[0] = 360f * i / count;
                double angle = Math.toRadians(hsv[0]);
                paint.setColor(Color.HSVToColor(Math.round(opacity * 255), hsv));
                canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)), cy + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
            }
        }
    }
}
