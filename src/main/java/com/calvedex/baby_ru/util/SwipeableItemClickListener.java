package com.calvedex.baby_ru.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hudomju.swipe.OnItemClickListener;

/**
 * Reports a tap on a RecyclerView row with the innermost view (that has an id) under the finger
 * and the row's adapter position, so one listener can tell the row's parts apart.
 */
public class SwipeableItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public SwipeableItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mGestureDetector.onTouchEvent(e)) {
            View touched = findTouchedView(childView, e.getX() - childView.getLeft(), e.getY() - childView.getTop());
            mListener.onItemClick(touched, view.getChildAdapterPosition(childView));
        }
        return false;
    }

    /**
     * x and y are relative to view.
     */
    private View findTouchedView(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE
                        && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View touched = findTouchedView(child, x - child.getLeft(), y - child.getTop());
                    return touched.getId() != View.NO_ID ? touched : view;
                }
            }
        }
        return view;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
