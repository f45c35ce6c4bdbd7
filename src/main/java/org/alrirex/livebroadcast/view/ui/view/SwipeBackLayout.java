/*
 * A layout that lets its only child be dragged downward with ViewDragHelper, which reports
 * progress to listeners. Touch events go to the helper, and the callback limits the child to
 * vertical movement between 0 and the layout height. Each move is recorded in draggingOffset,
 * which onLayout uses so a new layout pass keeps the child where it was dragged. On release the
 * helper settles the child either fully out or back to 0. computeScroll keeps that animation
 * running frame by frame. When the helper goes idle, the end position decides which listener is
 * told.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A layout whose single child can be dragged off towards the drag edge. Released past the finish
 * anchor (a quarter of the height) it slides out and the OnFinishListener is called; released
 * before it, it slides back and the SwipeBackListener hears onViewBackToInitState.
 */
public class SwipeBackLayout extends ViewGroup {

    public enum DragDirectMode {
        VERTICAL
    }

    public enum DragEdge {
        BOTTOM
    }

    public interface OnFinishListener {
        void onFinishState();
    }

    public interface SwipeBackListener {
        /**
         * @param fractionAnchor offset relative to the finish anchor
         * @param fractionScreen offset relative to the layout's height
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);

        void onViewBackToInitState();
    }

    /**
     * Example: a layout 800px high has its finish anchor at 200px.
     */
    private static final float FINISH_ANCHOR_FACTOR = 0.25f;
    /**
     * Compared with the release velocity from ViewDragHelper, which is in pixels per second. A
     * faster downward fling finishes even before the anchor.
     */
    private static final float FLING_VELOCITY = 2000;

    private final ViewDragHelper dragHelper;
    private DragDirectMode dragDirectMode = DragDirectMode.VERTICAL;
    private DragEdge dragEdge = DragEdge.BOTTOM;
    private boolean enableFlingBack = true;
    private OnFinishListener finishListener;
    private SwipeBackListener swipeBackListener;
    /**
     * Current top of the child. It is 0 at rest and the layout height when the child is fully out.
     */
    private int draggingOffset;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1 is ViewDragHelper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());
    }

    public void setEnableFlingBack(boolean enableFlingBack) {
        this.enableFlingBack = enableFlingBack;
    }

    public void setDragDirectMode(DragDirectMode dragDirectMode) {
        this.dragDirectMode = dragDirectMode;
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setOnSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    private View getTarget() {
        // Only the first child takes part. Any further children are neither measured nor laid out
        // here.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private int getFinishAnchor() {
        return (int) (getHeight() * FINISH_ANCHOR_FACTOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target != null) {
            // The child always gets exactly the layout's own measured size.
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            // Moves the child down by the dragged distance, so a layout pass in the middle of a
            // drag or settle keeps its position.
            target.layout(0, draggingOffset, r - l, b - t + draggingOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the helper keeps receiving the rest of the gesture after the
        // first event.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a running settle by one step and asks for another frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the first child is draggable, and only in VERTICAL mode.
            return child == getTarget() && dragDirectMode == DragDirectMode.VERTICAL;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero vertical range lets the helper capture vertical drags.
            return getHeight();
        }

        /**
         * With the bottom edge the child moves only between 0 and the layout height. Any other
         * edge would keep it at 0.
         */
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Towards the bottom edge only
            return dragEdge == DragEdge.BOTTOM ? Math.max(0, Math.min(top, getHeight())) : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the child from moving sideways.
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            draggingOffset = top;
            if (swipeBackListener != null && getHeight() > 0) {
                // Example: height 800 with the child at top 100 reports 0.5 of the anchor and
                // 0.125 of the screen. The height check avoids dividing by zero before layout.
                swipeBackListener.onViewPositionChanged((float) top / getFinishAnchor(), (float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Example, height 800 and anchor 200: a release at 250 finishes. A release at 150 with
            // 2500 px/s downward also finishes while fling-back is enabled. A release at 150 with
            // 1000 px/s goes back to 0.
            boolean finish = draggingOffset >= getFinishAnchor() || (enableFlingBack && yvel > FLING_VELOCITY);
            // Starts the settle to the layout height or back to 0. A true result means the
            // animation continues and needs frames.
            if (dragHelper.settleCapturedViewAt(0, finish ? getHeight() : 0)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE) {
                return;
            }
            // Only the end of a drag or settle counts. Fully out calls the finish listener, fully
            // back calls onViewBackToInitState, and any other resting offset calls neither.
            if (draggingOffset >= getHeight() && getHeight() > 0) {
                if (finishListener != null)
                    finishListener.onFinishState();
            } else if (draggingOffset == 0) {
                if (swipeBackListener != null)
                    swipeBackListener.onViewBackToInitState();
            }
        }
    }
}
