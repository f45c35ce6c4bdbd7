/*
 * Draws concentric circles that grow from a small radius to half the view's width while fading
 * from a start alpha to an end alpha, in an endless loop. A ValueAnimator sweeps a shared
 * parameter over 0..100 and invalidates the view. onDraw offsets that parameter per circle so the
 * circles are staggered. XML attributes set the timing, count, start size, alphas and colour, and
 * the sizes are computed in onSizeChanged. Callers must call startAnimatedCircles; detaching from
 * the window stops the loop.
 */
package com.calvedex.baby_ru.custom_views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calvedex.baby_ru.R;

import java.util.ArrayList;
import java.util.List;

/**
 * View for pumping up interest on a certain object on the screen.
 */
public class FadeOutCirclesView extends View {

    /****  Default  ****/
    private static final int MIN_PARAMETER_VALUE = 0;
    private static final int MAX_PARAMETER_VALUE = 100;
    /**
     * 101 steps (0..100 inclusive), used as the modulus so a shifted parameter wraps back to 0
     * after 100.
     */
    private static final int COUNT_PARAMETER_VALUES = MAX_PARAMETER_VALUE + 1;

    private static final int DEFAULT_DURATION_IN_MS = 1000;
    private static final int DEFAULT_CIRCLES_COUNT = 1;
    private static final float DEFAULT_START_RADIUS_PERCENT = 1F;
    private static final float DEFAULT_START_ALPHA_VALUE = 1F;
    private static final float DEFAULT_END_ALPHA_VALUE = 0F;
    private static final int DEFAULT_COLOR = Color.BLACK;

    /****  Variables  ****/
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float centerXY;
    private float minRadius;
    private float maxRadius;
    private float startAlpha = DEFAULT_START_ALPHA_VALUE;
    private float endAlpha = DEFAULT_END_ALPHA_VALUE;
    private float alphaIncrement;
    private float radiusIncrement;
    private int color = DEFAULT_COLOR;

    private int duration = DEFAULT_DURATION_IN_MS;
    private int circlesCount = DEFAULT_CIRCLES_COUNT;
    private float startRadiusPercent = DEFAULT_START_RADIUS_PERCENT;

    ValueAnimator valueAnimator;
    /**
     * Current animation step in 0..100, written by the animator and read by onDraw.
     */
    private int parameter;
    private List<Integer> parameterShiftsList = new ArrayList<>();

    public FadeOutCirclesView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public FadeOutCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public FadeOutCirclesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public FadeOutCirclesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void init(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {

        setCustomAttributes(context, attr);
        // Computed only after the attributes are read, since it depends on them; with the defaults
        // it is (0 - 1) / 100 = -0.01 alpha per step.
        alphaIncrement = (endAlpha - startAlpha) / MAX_PARAMETER_VALUE;
        paint.setColor(color);

        // Spreads the circles over the cycle: with 3 circles the shift is 33, giving offsets 0, 33
        // and 66.
        int shift = MAX_PARAMETER_VALUE / circlesCount;

        for (int i = 0; i < circlesCount; i++) {
            parameterShiftsList.add(shift * i);
        }
    }

    /**
     * Gather custom view attributes.
     *
     * @param context context
     * @param attr    attributes
     */
    private void setCustomAttributes(Context context, AttributeSet attr) {

        if (attr == null) return;

        TypedArray customAttributes = null;
        try {
            customAttributes = context.getTheme().obtainStyledAttributes(attr, R.styleable.FadeOutCirclesView, 0, 0);

            // Each attribute falls back to its default when out of range: duration and count must
            // be positive, the radius percent in (0, 100], and both alphas in [0, 1].
            duration = customAttributes.getInt(R.styleable.FadeOutCirclesView_fade_out_duration, DEFAULT_DURATION_IN_MS);
            duration = duration > 0 ? duration : DEFAULT_DURATION_IN_MS;

            circlesCount = customAttributes.getInt(R.styleable.FadeOutCirclesView_circles_count, DEFAULT_CIRCLES_COUNT);
            circlesCount = circlesCount > 0 ? circlesCount : DEFAULT_CIRCLES_COUNT;

            startRadiusPercent = customAttributes.getFloat(R.styleable.FadeOutCirclesView_start_radius_percent, DEFAULT_START_RADIUS_PERCENT);
            startRadiusPercent = startRadiusPercent <= 0 || startRadiusPercent > 100 ? DEFAULT_START_RADIUS_PERCENT : startRadiusPercent;

            startAlpha = customAttributes.getFloat(R.styleable.FadeOutCirclesView_start_alpha, DEFAULT_START_ALPHA_VALUE);
            startAlpha = startAlpha < 0 || startAlpha > 1 ? DEFAULT_START_ALPHA_VALUE : startAlpha;

            endAlpha = customAttributes.getFloat(R.styleable.FadeOutCirclesView_end_alpha, DEFAULT_END_ALPHA_VALUE);
            endAlpha = endAlpha < 0 || endAlpha > 1 ? DEFAULT_END_ALPHA_VALUE : endAlpha;

            color = customAttributes.getColor(R.styleable.FadeOutCirclesView_circles_color, DEFAULT_COLOR);

        } finally {
            if (customAttributes != null) {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                customAttributes.recycle();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator so it no longer calls invalidate on a detached view.
        stopAnimatedCircles();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both centre coordinates and the maximum radius come from the width alone; until the
        // first size change every radius is 0.
        centerXY = w / 2;
        maxRadius = centerXY;
        // w = 200 gives maxRadius 100, and the default 1 percent gives minRadius 1 and
        // radiusIncrement 0.99.
        minRadius = startRadiusPercent * maxRadius / 100;
        radiusIncrement = (maxRadius - minRadius) / MAX_PARAMETER_VALUE;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        for (int shift : parameterShiftsList) {

            // With 3 circles at parameter 80, the circle with shift 33 gets (80 + 33) % 101 = 12,
            // so with the default alphas it draws at alpha (1 - 0.12) * 255 = 224 and, at w = 200,
            // radius 1 + 12 * 0.99 = 12.88.
            final int realParameter = (parameter + shift) % COUNT_PARAMETER_VALUES;

            int alpha = (int) ((startAlpha + realParameter * alphaIncrement) * 255);
            // At step 100 the alpha and radius are pinned to the exact end values instead of the
            // interpolated float result.
            alpha = realParameter >= MAX_PARAMETER_VALUE ? (int) (endAlpha * 255) : alpha;

            paint.setAlpha(alpha);
            float radius = (minRadius + realParameter * radiusIncrement);
            radius = realParameter >= MAX_PARAMETER_VALUE ? maxRadius : radius;

            canvas.drawCircle(centerXY, centerXY, radius, paint);
        }
    }

    /**
     * Start draw circles.
     */
    public void startAnimatedCircles() {
        // Check for object not already animated
        stopAnimatedCircles();

        // Integer steps from 0 to 100 over one duration; the linear interpolator keeps the growth
        // even, and the infinite repeat restarts from 0.
        valueAnimator = ValueAnimator.ofInt(MIN_PARAMETER_VALUE, MAX_PARAMETER_VALUE).setDuration(duration);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(valueAnimator -> {
            parameter = (int) valueAnimator.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    /**
     * Stop draw circles.
     */
    public void stopAnimatedCircles() {
        // Check for object already animated
        if (valueAnimator != null && valueAnimator.isStarted()) {
            // After cancel, parameter keeps its last value, so a later redraw shows that frame.
            valueAnimator.cancel();
        }
    }
}
