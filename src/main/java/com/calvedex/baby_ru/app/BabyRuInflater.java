/*
 * Replaces the fonts of inflated text views with Roboto faces loaded from the app's assets. Each
 * widget created by name gets its font as soon as it is built, and inflate then walks the returned
 * tree, plus the root it was given, once more. The three faces live in a static table shared by
 * every instance and filled on first construction. cloneInContext passes the same behaviour on to
 * inflaters made for other contexts.
 */
package com.calvedex.baby_ru.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvedex.baby_ru.custom_views.CustomFontButton;
import com.calvedex.baby_ru.custom_views.CustomFontTextView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Custom Layout Inflater
 * Uses custom Roboto as default font for all text view items
 */
public class BabyRuInflater extends LayoutInflater {
    /**
     * Roboto faces keyed by Typeface style: 0 is normal, 1 is bold and 2 is italic. Bold-italic
     * (3) has no entry.
     */
    private static final SparseArray<Typeface> TYPEFACES = new SparseArray<>(3);
    /**
     * Package prefixes tried, in order, for bare tag names such as TextView before the base class
     * gets the name.
     */
    private static final String[] sClassPrefixList = {"android.widget.",
            "android.webkit."};

    protected BabyRuInflater(Context context) {
        super(context);
        initTypefaces(context);
    }

    public BabyRuInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
        initTypefaces(newContext);
    }

    /**
     * Walks the tree depth-first, and CustomFontTextView and CustomFontButton keep their own
     * fonts. A bold view gets Roboto-Bold directly. A bold-italic view finds no entry, so it gets
     * the regular face with style 3 and the platform applies that style. A view with no typeface
     * gets the regular face. A null view matches neither branch and is left alone.
     */
    public static void setTypefaces(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i=0; i<viewGroup.getChildCount(); ++i){
                setTypefaces(viewGroup.getChildAt(i));
            }
        } else
        if (view instanceof TextView) {
            if (!(view instanceof CustomFontTextView) && !(view instanceof CustomFontButton)) {
                final Typeface typeface = ((TextView) view).getTypeface();
                if (typeface != null) {
                    final Typeface roboto = TYPEFACES.get(typeface.getStyle());
                    if (roboto != null) {
                        ((TextView) view).setTypeface(roboto);
                    } else {
                        ((TextView) view).setTypeface(TYPEFACES.get(0), typeface.getStyle());
                    }
                } else {
                    ((TextView) view).setTypeface(TYPEFACES.get(0));
                }
            }
        }
    }

    private void initTypefaces(Context context){
        // The table is static, so once all three entries exist later constructions in the process
        // skip reading the assets.
        if (TYPEFACES.size() < 3){
            AssetManager assets = context.getAssets();
            TYPEFACES.put(0, Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf"));
            TYPEFACES.put(1, Typeface.createFromAsset(assets, "fonts/Roboto-Bold.ttf"));
            TYPEFACES.put(2, Typeface.createFromAsset(assets, "fonts/Roboto-Italic.ttf"));
        }
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        View view = null;
        // A ClassNotFoundException only moves on to the next prefix, and if every prefix fails the
        // base class resolves the name.
        for (String prefix : sClassPrefixList) {
            try {
                view = createView(name, prefix, attrs);
                if (view != null) {
                    setTypefaces(view);
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }
        view = super.onCreateView(name, attrs);
        setTypefaces(view);
        return view;
    }

    @Override
    protected View onCreateView(View parent, String name, AttributeSet attrs) throws ClassNotFoundException {
        View view = null;
        for (String prefix : sClassPrefixList) {
            try {
                view = createView(name, prefix, attrs);
                if (view != null) {
                    setTypefaces(view);
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }
        view = super.onCreateView(parent, name, attrs);
        setTypefaces(view);
        return view;
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new BabyRuInflater(this, newContext);
    }

    @Override
    public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
        // Root may be null, which setTypefaces ignores. When a root is given, its existing
        // children are restyled too, not only the newly inflated ones.
        View view = super.inflate(parser, root, attachToRoot);
        setTypefaces(root);
        setTypefaces(view);
        return view;
    }
}
