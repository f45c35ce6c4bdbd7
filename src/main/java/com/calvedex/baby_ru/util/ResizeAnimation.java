package com.calvedex.baby_ru.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from its current value to the given one.
 */
public class ResizeAnimation extends Animation {
    private final View mView;
    private final int mStartHeight;
    private final int mTargetHeight;

    public ResizeAnimation(View view, int targetHeight) {
        mView = view;
        mStartHeight = view.getHeight();
        mTargetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        mView.getLayoutParams().height = (int) (mStartHeight + (mTargetHeight - mStartHeight) * interpolatedTime);
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
