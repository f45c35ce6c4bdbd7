/*
 * An image button that, after normal measuring, sets its measured height to its measured width. It
 * is square whatever height the parent offers, e.g. a width of 120px gives 120x120.
 */
package com.calvedex.baby_ru.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * ImageButton as high as it is wide.
 */
public class SquaredImageButton extends AppCompatImageButton {

    public SquaredImageButton(Context context) {
        super(context);
    }

    public SquaredImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
