/*
 * Wraps a caller's font callback so that a retrieved typeface is first applied to a stored
 * TextPaint through TextAppearance.updatePaint, then forwarded with the same synchronous flag. A
 * failure passes straight through with its reason code and leaves the paint untouched.
 * TextAppearance.updateMeasureState creates it, so a paint first set up with a fallback typeface
 * is updated again once the real font arrives.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.ResultCallback;

public final class ApplyFontCallback extends ResultCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final ResultCallback fontCallback;

    public ApplyFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, ResultCallback resultCallback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.fontCallback = resultCallback;
    }

    @Override // fonts.ResultCallback
    public final void onFontRequestFailed(int reason) {
        this.fontCallback.onFontRequestFailed(reason);
    }

    @Override // fonts.ResultCallback
    public final void onFontRetrieved(Typeface tf, boolean synchronous) {
        TextPaint paint = this.paint;
        this.appearance.updatePaint(this.context, paint, tf);
        this.fontCallback.onFontRetrieved(tf, synchronous);
    }
}
