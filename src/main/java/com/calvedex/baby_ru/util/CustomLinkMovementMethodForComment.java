package com.calvedex.baby_ru.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calvedex.baby_ru.model.CommentObject;

/**
 * Tells a comment's link taps (with the link) and its other taps apart, for the comment previews
 * under a post.
 */
public class CustomLinkMovementMethodForComment extends LinkMovementMethod {
    private final CommentObject mCommentObject;
    private final ClickListener mClickListener;

    public CustomLinkMovementMethodForComment(CommentObject commentObject, ClickListener clickListener) {
        mCommentObject = commentObject;
        mClickListener = clickListener;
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
            mClickListener.onLinkClick(links[0].getURL(), mCommentObject);
        } else {
            mClickListener.onTextClick(mCommentObject);
        }
        return true;
    }

    /**
     * The feed's holders take the tapped comment in onTextClick; the community's holder already
     * knows it and overrides the form without it.
     */
    public interface ClickListener {
        void onLinkClick(String link, CommentObject commentObject);

        default void onTextClick(CommentObject commentObject) {
            onTextClick();
        }

        default void onTextClick() {
        }
    }
}
