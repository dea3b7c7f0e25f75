/*
 * Text span that sets a given typeface both when text is measured and when it is drawn, so layout
 * widths match the glyphs that are drawn. Size, colour and the other paint settings stay as they
 * were.
 */
package de.cyvevia.framework.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface. A null typeface leaves the text unchanged.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    @Nullable
    private final Typeface mTypeface;

    public CustomTypefaceSpan(@Nullable Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring uses the same typeface as drawing; otherwise line widths would be computed for
        // the old font.
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        // A null typeface skips the call, so the paint keeps whatever typeface it already had.
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        }
    }
}
