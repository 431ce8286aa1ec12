/*
 * Stand-in for the colour picker library's wheel view (the library cannot be had here).
 */
package colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import colorslider.BrightnessSlider;
import colorslider.OpacitySlider;
import common.ColorRenderer;
import renderer.ColorRendererFactory;

/**
 * A square colour wheel. The finger's angle from the centre gives the hue and its distance the
 * saturation; the attached lightness and alpha sliders give the rest. Change listeners hear every
 * change, selected listeners the colour when the finger lifts.
 */
public class ColorWheelView extends View {
    public final ArrayList<ColorChangeListener> colorChangeListeners = new ArrayList<>();
    public final ArrayList<ColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    /** The colours the dialog opened with, and the index of the one the wheel started from. */
    public Integer[] initialColors;
    public int colorSelection;
    private ColorRenderer renderer = ColorRendererFactory.create(1);
    private int density = 10;
    private boolean showBorder;
    private BrightnessSlider lightnessSlider;
    private OpacitySlider alphaSlider;
    private final float[] hsv = {0f, 0f, 1f};
    private float opacity = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** The number of rings of dots. */
    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(BrightnessSlider slider) {
        lightnessSlider = slider;
        slider.wheel = this;
    }

    public void setAlphaSlider(OpacitySlider slider) {
        alphaSlider = slider;
        slider.wheel = this;
    }

    /** Shows the colour; with notify the change listeners hear it. */
    public void setColor(int color, boolean notify) {
        Color.colorToHSV(color, hsv);
        opacity = Color.alpha(color) / 255f;
        update(notify);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(opacity * 255), hsv);
    }

    /** From the lightness slider, 0 to 1. */
    public void setLightness(float lightness) {
        hsv[2] = lightness;
        update(true);
    }

    /** From the alpha slider, 0 to 1. */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
        update(true);
    }

    /** Tells the selected listeners the colour (the finger has lifted). */
    public void notifySelected() {
        int color = getSelectedColor();
        for (ColorSelectedListener listener : colorSelectedListeners) {
            listener.onColorSelected(color);
        }
    }

    private void update(boolean notify) {
        int color = getSelectedColor();
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        invalidate();
        if (notify) {
            for (ColorChangeListener listener : colorChangeListeners) {
                listener.onColorChanged(color);
            }
        }
    }

    /** The radius of the outermost ring: half a ring's step is left for its dots. */
    private float radius() {
        float step = Math.min(getWidth(), getHeight()) / 2f / density;
        return step * (density - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        renderer.draw(canvas, cx, cy, radius, density, hsv[2], opacity, paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, Math.min(cx, cy) - 1, paint);
        }
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) (hsv[1] * radius * Math.cos(angle));
        float y = cy + (float) (hsv[1] * radius * Math.sin(angle));
        float markRadius = radius / (density - 1) * 0.6f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getSelectedColor());
        canvas.drawCircle(x, y, markRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, markRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        update(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            notifySelected();
        }
        return true;
    }
}
