/*
 * Receives the result of the font resource load that TextAppearance.fetchFont starts, and writes
 * it back into that appearance. Either outcome sets fontLoaded, so later getFont calls return the
 * stored typeface and do not load again. A retrieved font is restyled with the appearance's
 * textStyle before it is stored and reported, and it is always reported with the synchronous flag
 * false.
 */
package app.typography;

import android.graphics.Typeface;

import fontloading.FontResultReceiver;

import fonts.ResultCallback;

public final class FontRequestCallback extends FontResultReceiver {
    public final TextAppearance appearance;
    public final ResultCallback callback;

    public FontRequestCallback(TextAppearance appearance, ResultCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.fontLoaded = true;
        this.callback.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface typeface2 = textAppearance.typeface;
        this.callback.onFontRetrieved(typeface2, false);
    }
}
