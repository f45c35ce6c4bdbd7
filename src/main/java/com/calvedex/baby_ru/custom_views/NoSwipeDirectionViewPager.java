/*
 * ViewPager that can refuse swipes in one direction or in all directions. Both touch entry points
 * consult IsSwipeAllowed before ViewPager sees the event, and a refused event returns false
 * without reaching the superclass. The last accepted x position is kept between events to tell the
 * direction of each move.
 */
package com.calvedex.baby_ru.custom_views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

@SuppressWarnings("unused")
public class NoSwipeDirectionViewPager extends ViewPager {

    /**
     * ALL by default, so the pager behaves as a plain ViewPager until setAllowedSwipeDirection is
     * called.
     */
    private SwipeDirection direction = SwipeDirection.ALL;

    public NoSwipeDirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits, so a refused event never reaches ViewPager's own handling.
        return IsSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return IsSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    /**
     * Reset on each ACTION_DOWN and after each allowed move, so diffX is measured from the
     * previous accepted position.
     */
    private float initialXValue;

    private boolean IsSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.ALL) return true;

        if (direction == SwipeDirection.NONE) //disable any swipe
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - initialXValue;
                // RIGHT blocks finger movement to the right. Example: down at x=100 then a move to
                // x=130 gives diffX=30, and the move is refused. With LEFT, the same move is
                // allowed and 130 becomes the new baseline.
                if (diffX > 0 && direction == SwipeDirection.RIGHT) {
                    // swipe from left to right detected
                    return false;
                } else if (diffX < 0 && direction == SwipeDirection.LEFT) {
                    // swipe from right to left detected
                    return false;
                } else {
                    initialXValue = event.getX();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Up, cancel and other actions are allowed, as are moves where diffX is zero.
        return true;
    }

    @SuppressWarnings("unused")
    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    public enum SwipeDirection {
        ALL, LEFT, RIGHT, NONE;
    }
}
