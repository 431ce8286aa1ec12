/*
 * A RelativeLayout that always measures itself as a square. It picks one side length from its
 * measure specs and passes it as the exact spec for both width and height.
 */
package com.elletor.lovelove.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Square side: an exact width first, then an exact height, otherwise the smaller of both.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // An exact positive width wins over the height.
        if (widthMode != View.MeasureSpec.EXACTLY || widthSize <= 0) {
            if (heightMode != View.MeasureSpec.EXACTLY || heightSize <= 0) {
                // With width AT_MOST 300 and height AT_MOST 500, the smaller value, 300, becomes
                // the exact side.
                if (widthSize >= heightSize) {
                    widthSize = heightSize;
                }
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
            }
            // The height spec, now exact, is reused as the side for both dimensions.
            widthMeasureSpec = heightMeasureSpec;
        } else {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
        }
        // Passing the same spec for both arguments is what makes the measured size square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
