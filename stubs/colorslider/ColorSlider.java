/*
 * Stand-in for the colour picker library's slider base (the library cannot be had here).
 */
package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import colorwheel.ColorWheelView;

/**
 * A bar from barStart to barEnd with a handle at value (0 to 1). Moving the handle tells the
 * wheel it is attached to; lifting the finger tells the wheel's selected listeners.
 */
public abstract class ColorSlider extends View {
    public ColorWheelView wheel;
    protected float value = 1f;
    protected int barStart = Color.BLACK;
    protected int barEnd = Color.WHITE;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
    }

    /** Moves the handle to the colour's value and draws the bar for the colour. */
    public abstract void setColor(int color);

    /** Gives the wheel the handle's new value. */
    protected abstract void apply(float value);

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float end = getWidth() - height / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(height / 2f, 0f, end, 0f, barStart, barEnd, Shader.TileMode.CLAMP));
        canvas.drawRect(height / 2f, height / 4f, end, height * 3f / 4f, paint);
        paint.setShader(null);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(height / 2f, height / 4f, end, height * 3f / 4f, paint);
        }
        float x = height / 2f + value * (end - height / 2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, height / 2f, height * 0.4f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, height / 2f, height * 0.4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float height = getHeight();
        value = Math.max(0f, Math.min(1f, (event.getX() - height / 2f) / (getWidth() - height)));
        invalidate();
        if (wheel != null) {
            apply(value);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                wheel.notifySelected();
            }
        }
        return true;
    }
}
