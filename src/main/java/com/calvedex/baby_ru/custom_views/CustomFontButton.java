/*
 * Button that sets its typeface through CustomFontsLoader. The font name comes from the first
 * attribute of the CustomFontButton styleable, and ROBOTO_REGULAR is used when no attributes or no
 * name are given.
 */
package com.calvedex.baby_ru.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.util.CustomFontsLoader;

@SuppressWarnings("unused")
public class CustomFontButton extends Button {

    /**
     * Kept because initLayout reads it; each constructor assigns it before calling initLayout.
     */
    private Context context;

    public CustomFontButton(Context context) {
        // Passing null attrs sends initLayout straight to the default-font branch.
        this(context, null);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initLayout(attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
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

        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontButton, 0, 0);

        try {
            // Index 0 is the first attribute declared in the CustomFontButton styleable.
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
