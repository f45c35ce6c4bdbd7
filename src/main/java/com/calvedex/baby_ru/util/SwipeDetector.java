package com.calvedex.baby_ru.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a photo into left/right/top/bottom swipes; dragging the photo vertically
 * fades the background and, past a third of the view's height, closes it.
 */
public class SwipeDetector implements View.OnTouchListener {
    private static final int SWIPE_MIN_DISTANCE = 120;

    private final View mView;
    private final OnSwipeListener mListener;
    private final GestureDetector mGestureDetector;
    private float mDownY;

    public SwipeDetector(Context context, View view, OnSwipeListener listener) {
        mView = view;
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > SWIPE_MIN_DISTANCE) {
                    if (dx < 0) {
                        mListener.onSwipeLeft();
                    } else {
                        mListener.onSwipeRight();
                    }
                    return true;
                }
                if (Math.abs(dy) > SWIPE_MIN_DISTANCE) {
                    if (dy < 0) {
                        mListener.onSwipeTop();
                    } else {
                        mListener.onSwipeBottom();
                    }
                    return true;
                }
                return false;
            }
        });
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - mDownY;
                mView.setTranslationY(dy);
                int height = Math.max(mView.getHeight(), 1);
                mListener.setAlphaBackground(Math.max(0, 99 - (int) (Math.abs(dy) * 99 / height)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(mView.getTranslationY()) > mView.getHeight() / 3f) {
                    mListener.swipeViewClosed();
                } else {
                    mView.setTranslationY(0);
                    mListener.setAlphaBackground(99);
                }
                break;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    public interface OnSwipeListener {
        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeTop();

        void onSwipeBottom();

        void swipeViewClosed();

        void setVisibleProgressBar(boolean isVisible);

        void setAlphaBackground(int alpha);
    }
}
