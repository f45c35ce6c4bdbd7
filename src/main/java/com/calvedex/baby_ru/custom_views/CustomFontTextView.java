/*
 * TextView that sets its typeface through CustomFontsLoader. A font name read from the
 * CustomFontTextView styleable is used, or ROBOTO_REGULAR when there are no attributes or the name
 * is missing.
 */
package com.calvedex.baby_ru.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.util.CustomFontsLoader;

@SuppressWarnings("unused")
public class CustomFontTextView extends TextView {

    /**
     * Kept because initLayout reads it; each constructor assigns it before calling initLayout.
     */
    private Context context;

    public CustomFontTextView(Context context) {
        super(context);

        this.context = context;
        // This constructor calls super(context) directly and passes null, so the default font is
        // set.
        initLayout(null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initLayout(attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initLayout(attrs);
    }

    private void initLayout(AttributeSet attrs) {
        if (attrs == null) {
            // Without attrs, the font comes from getTypeface, while the attribute path below uses
            // getTypefaceByFilename with the same default constant.
            setTypeface(CustomFontsLoader.getTypeface(context, CustomFontsLoader.ROBOTO_REGULAR)); // default font if Custom Attr not exists
            return;
        }

        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView, 0, 0);

        try {
            // Index 0 is the first attribute declared in the CustomFontTextView styleable.
            String fontNameAttr = styledAttrs.getString(0);
            if (fontNameAttr == null) {
                fontNameAttr = CustomFontsLoader.ROBOTO_REGULAR; // default
            }

            Log.d("FONTS", "[" + fontNameAttr);
            Typeface fontTypeface = CustomFontsLoader.getTypefaceByFilename(context, fontNameAttr);
            setTypeface(fontTypeface);

        } finally {
            // Recycled in finally so the TypedArray is returned even when loading the typeface
            // throws.
            styledAttrs.recycle();
        }

    }
}
