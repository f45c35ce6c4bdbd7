package com.calvedex.baby_ru.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws text with a font from assets/fonts, given by its file name.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface mTypeface;

    public CustomTypefaceSpan(Context context, String fontName) {
        super("");
        mTypeface = CustomFontsLoader.getTypefaceByFilename(context, "fonts/" + fontName);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        }
    }
}
