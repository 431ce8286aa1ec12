/*
 * Delivers a font load outcome to the TypefaceManager stored in a TextHolder's manager field. The
 * retrieved typeface, or on failure the fallback given at construction, goes to setTypeface, and
 * setPending(false) is called only when setTypeface returns true. Setting cancelled beforehand
 * makes both callbacks do nothing. Neither the failure reason nor the boolean passed to
 * onFontRetrieved is read.
 */
package app.typography;

import android.graphics.Typeface;

import base.TextHolder;

import fonts.ResultCallback;

import fontstate.TypefaceManager;

public final class TypefaceResultCallback extends ResultCallback {
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final TextHolder target;

    public TypefaceResultCallback(TextHolder target, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.target = target;
    }

    @Override // fonts.ResultCallback
    public final void onFontRequestFailed(int reason) {
        if (!cancelled) {
            TypefaceManager manager = (TypefaceManager) target.manager;
            if (manager.setTypeface(fallbackTypeface)) {
                manager.setPending(false);
            }
        }
    }

    @Override // fonts.ResultCallback
    public final void onFontRetrieved(Typeface typeface, boolean isFallback) {
        if (!this.cancelled) {
            TypefaceManager manager = (TypefaceManager) target.manager;
            if (manager.setTypeface(typeface)) {
                manager.setPending(false);
            }
        }
    }
}
