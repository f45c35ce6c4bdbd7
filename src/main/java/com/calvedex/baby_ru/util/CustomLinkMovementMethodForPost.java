package com.calvedex.baby_ru.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hands a post's (or message's) link taps to the listener instead of opening them; other taps
 * behave as in LinkMovementMethod.
 */
public class CustomLinkMovementMethodForPost extends LinkMovementMethod {
    private final ClickListener mClickListener;

    private CustomLinkMovementMethodForPost(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public static CustomLinkMovementMethodForPost getInstance(Context context, ClickListener clickListener) {
        return new CustomLinkMovementMethodForPost(clickListener);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length != 0) {
            mClickListener.onLinkClick(links[0].getURL());
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface ClickListener {
        void onLinkClick(String url);
    }
}
