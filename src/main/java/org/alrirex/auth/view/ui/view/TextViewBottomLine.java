/*
 * Text view that can paint a filled red bar along its bottom edge, on top of the normal text
 * drawing; setDrawLine switches the bar on or off.
 */
package org.alrirex.auth.view.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBottomLine extends AppCompatTextView {
    /**
     * Bar height in dp. onDraw scales it by screen density, so at density 3 the bar is 6 pixels
     * tall.
     */
    public static final int LINE_HEIGHT = 2;

    private boolean isDrawLine;


    public TextViewBottomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewBottomLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBottomLine(Context context) {
        super(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextPaint paint = getPaint();
        paint.setColor(Color.RED);

        if (isDrawLine) {
            canvas.drawRect(0, getHeight() - LINE_HEIGHT * getResources().getDisplayMetrics().density, getWidth(), getHeight(), paint);
        }
    }

    /**
     * Only stores the flag, so the bar appears or disappears on the next redraw.
     */
    public void setDrawLine(boolean isDrawLine) {
        this.isDrawLine = isDrawLine;
    }
}
