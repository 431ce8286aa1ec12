/*
 * Reads a text appearance style resource into fields and applies them to a TextPaint: typeface,
 * synthetic bold or skew, size, letter spacing, colour and shadow. The typeface is resolved in
 * three tiers: a cached font resource first, then a typeface built from the family name, then a
 * generic family chosen by fontFamilyIndex. fontLoaded is shared with FontRequestCallback; once it
 * is true, getFont returns the stored typeface and fetchFont reports it synchronously.
 * updateDrawState calls updateMeasureState, which sets up the paint with a fallback at once and,
 * for an uncached font, updates it again through ApplyFontCallback when the load finishes.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import attrs.Styleable;

import fontloading.FontResultReceiver;

import fontresources.FontResourcesCompat;

import fonts.ResultCallback;

import fontutils.TypefaceAdjuster;

import utils.ActivityUtils;

public final class TextAppearance {
    /**
     * Null after construction until ensureTypeface, getFont or a FontRequestCallback fills it.
     */
    public Typeface typeface;
    /**
     * True once no further load will be tried; getFont and fetchFont return the stored typeface
     * early when it is set.
     */
    public boolean fontLoaded;
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final int fontResourceId;
    public final String fontFamilyName;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean letterSpacingSet;
    public final float letterSpacing;

    public TextAppearance(Context context, int resId) {
        this.fontLoaded = false;
        // The indices below are positions in Styleable.TextAppearance; the array is recycled once
        // all values have been read.
        TypedArray obtained = context.obtainStyledAttributes(resId, Styleable.TextAppearance);
        this.textSize = obtained.getDimension(0, 0.0f);
        this.textColor = ActivityUtils.getColorStateList(context, obtained, 3);
        ActivityUtils.getColorStateList(context, obtained, 4);
        ActivityUtils.getColorStateList(context, obtained, 5);
        this.textStyle = obtained.getInt(2, 0);
        // Defaults to 1, which ensureTypeface maps to SANS_SERIF.
        this.fontFamilyIndex = obtained.getInt(1, 1);
        // Index 12 wins over index 10 when present. The resource id and the name both come from
        // the chosen index, so a plain string value gives fontResourceId 0 and sets only
        // fontFamilyName.
        int fontFamilyId = obtained.hasValue(12) ? 12 : 10;
        this.fontResourceId = obtained.getResourceId(fontFamilyId, 0);
        this.fontFamilyName = obtained.getString(fontFamilyId);
        obtained.getBoolean(14, false);
        this.shadowColor = ActivityUtils.getColorStateList(context, obtained, 6);
        this.shadowDx = obtained.getFloat(7, 0.0f);
        this.shadowDy = obtained.getFloat(8, 0.0f);
        this.shadowRadius = obtained.getFloat(9, 0.0f);
        obtained.recycle();
        
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray apiObtained = context.obtainStyledAttributes(resId, Styleable.TextAppearanceApi21);
            // hasValue separates an explicit 0 from an absent attribute, so updatePaint overrides
            // the paint's spacing only when the style sets it.
            this.letterSpacingSet = apiObtained.hasValue(0);
            this.letterSpacing = apiObtained.getFloat(0, 0.0f);
            apiObtained.recycle();
        } else {
            this.letterSpacingSet = false;
            this.letterSpacing = 0.0f;
        }
    }

    /**
     * Fills typeface only while it is null: first from fontFamilyName with textStyle, then from
     * fontFamilyIndex (1 sans serif, 2 serif, 3 monospace, any other value DEFAULT). A typeface
     * that is already set, such as a loaded font, is kept.
     */
    public final void ensureTypeface() {
        Typeface currentTypeface = this.typeface;
        int style = this.textStyle;
        
        if (currentTypeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        
        if (this.typeface == null) {
            int familyIndex = this.fontFamilyIndex;
            Typeface baseTypeface = familyIndex != 1 
                    ? (familyIndex != 2 
                            ? (familyIndex != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE) 
                            : Typeface.SERIF) 
                    : Typeface.SANS_SERIF;
            this.typeface = Typeface.create(baseTypeface, style);
        }
    }

    /**
     * Synchronous resolution: if fontLoaded is set, returns the stored typeface. Otherwise it
     * tries the cached resource font restyled with textStyle, lets ensureTypeface fill whatever is
     * still null, and sets fontLoaded, so one failed attempt is not retried.
     */
    public final Typeface getFont(Context context) {
        Typeface result;
        if (this.fontLoaded) {
            return this.typeface;
        }
        
        if (!context.isRestricted()) {
            try {
                result = FontResourcesCompat.getCachedTypeface(context, this.fontResourceId);
                // Assigned before the null check, so a null result clears any earlier typeface and
                // ensureTypeface rebuilds it from the family name or index.
                this.typeface = result;
                if (result != null) {
                    this.typeface = Typeface.create(result, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignore - fall through to fallback
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Asynchronous counterpart of getFont. A cached or absent font resource is reported at once
     * with synchronous true. Otherwise a FontRequestCallback receives the load result later. A
     * restricted context gives code -4 through notifyFailure, a missing resource code 1, and any
     * other exception code -3. The last two also set fontLoaded.
     */
    public final void fetchFont(Context context, ResultCallback callback) {
        if (isFontCached(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        
        // A style with no font resource has nothing to load, so the fallback from ensureTypeface
        // is final.
        if (this.fontResourceId == 0) {
            this.fontLoaded = true;
        }
        
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        
        try {
            FontResultReceiver fontCallback = new FontRequestCallback(this, callback);
            if (context.isRestricted()) {
                fontCallback.notifyFailure(-4);
            } else {
                FontResourcesCompat.loadFont(context, this.fontResourceId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            callback.onFontRequestFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.onFontRequestFailed(-3);
        }
    }

    /**
     * True only when fontResourceId is nonzero, the context is not restricted, and loadFont called
     * without a callback returns a typeface.
     */
    public final boolean isFontCached(Context context) {
        Typeface cachedFont = null;
        if (this.fontResourceId != 0 && !context.isRestricted()) {
            cachedFont = FontResourcesCompat.loadFont(context, this.fontResourceId, new TypedValue(), 0, null, false, true);
        }
        return cachedFont != null;
    }

    /**
     * The colours are picked for the paint's current drawableState and fall back to each list's
     * default colour. Without a text colour list the paint gets -16777216; without a shadow list
     * the shadow colour is 0.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, ResultCallback callback) {
        updateMeasureState(context, textPaint, callback);
        
        ColorStateList textColor = this.textColor;
        int textColorValue = -16777216;
        if (textColor != null) {
            textColorValue = textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
        }
        textPaint.setColor(textColorValue);
        
        ColorStateList shadowColor = this.shadowColor;
        int shadowColorValue = 0;
        if (shadowColor != null) {
            shadowColorValue = shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }

    /**
     * The fallback typeface is applied to the paint before fetchFont runs. When fontResourceId is
     * 0, fetchFont calls the ApplyFontCallback synchronously, so the same paint is updated a
     * second time and the caller's callback fires before this method returns.
     */
    public final void updateMeasureState(Context context, TextPaint textPaint, ResultCallback callback) {
        Typeface font;
        if (isFontCached(context)) {
            font = getFont(context);
            updatePaint(context, textPaint, font);
        } else {
            ensureTypeface();
            font = this.typeface;
            updatePaint(context, textPaint, font);
            fetchFont(context, new ApplyFontCallback(this, context, textPaint, callback));
        }
    }

    public final void updatePaint(Context context, TextPaint textPaint, Typeface baseTypeface) {
        // If the configuration adjustment returns a typeface it replaces the base; a null result
        // keeps the base.
        Typeface configuredFont = TypefaceAdjuster.applyConfiguration(context.getResources().getConfiguration(), baseTypeface);
        if (configuredFont != null) {
            baseTypeface = configuredFont;
        }
        
        textPaint.setTypeface(baseTypeface);
        // Styles requested but not provided by the typeface are synthesized
        int typefaceStyle = baseTypeface.getStyle();
        // Example: textStyle 3 (bold and italic) on a bold typeface (style 1) gives 3 & ~1 = 2, so
        // only skew -0.25 is synthesized and no fake bold.
        int appliedStyle = this.textStyle & ~typefaceStyle;
        
        textPaint.setFakeBoldText((appliedStyle & 1) != 0);
        textPaint.setTextSkewX((appliedStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        
        // When the attribute is absent, the paint keeps whatever letter spacing it already had.
        if (Build.VERSION.SDK_INT >= 21 && this.letterSpacingSet) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
