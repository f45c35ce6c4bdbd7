/*
 * A LinearLayout that can cap its measured width and paint itself with a left-to-right two-color
 * gradient whose corners are rounded one by one. Every constructor reaches setupAttributes, which
 * reads the XML attributes into the fields, and the public setters change the same fields later.
 * The background GradientDrawable is rebuilt from those fields when the size changes and in
 * onDraw, so changes made by the setters appear through invalidate. When the gradient is disabled,
 * the existing background is left alone.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import org.alrirex.livebroadcast.R;

public class RoundedLinearLayout extends LinearLayout {

    /**
     * Used as raw pixels only by the field initializer; setupAttributes replaces it with 16dp
     * converted to pixels, which becomes the XML default.
     */
    private static final float CORNER_RADIUS_DEFAULT = 16;

    private boolean mGradientEnable;
    /**
     * Integer.MAX_VALUE marks a color that was never set; the gradient colors are applied only
     * when both colors are set.
     */
    private int mGradientStartColor;
    private int mGradientStopColor;
    /**
     * Maximum width in pixels from the maxWidth attribute; 0, the default, means no cap.
     */
    private int mBoundedWidth;

    private boolean mTopLeftEnabled = true;
    private boolean mTopRightEnabled = true;
    private boolean mBottomLeftEnabled = true;
    private boolean mBottomRightEnabled = true;
    private float mCornerRadius = CORNER_RADIUS_DEFAULT;

    public RoundedLinearLayout(Context context) {
        this(context, null);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setupAttributes(attrs);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributes(attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is replaced and the parent's mode is kept, so a 1080px spec with
        // mBoundedWidth 600 becomes 600 in the same mode, while a cap of 1200 leaves it at 1080.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mBoundedWidth > 0 && mBoundedWidth < width) {
            widthMeasureSpec =  MeasureSpec.makeMeasureSpec(mBoundedWidth,
                    MeasureSpec.getMode(widthMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt here so the gradient and corners match the new bounds.
        setBackgroundGradientBackground();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundGradientBackground();
    }

    public void setRadius(float radius) {
        // Takes effect when the background is next rebuilt in onSizeChanged or onDraw.
        mCornerRadius = radius;
        invalidate();
    }

    public void setGradientEnable(boolean gradientEnable) {
        mGradientEnable = gradientEnable;
        invalidate();
    }

    public void setBackgroundColors(int[] colors) {
        // Any array that does not hold exactly two colors is ignored, and the current gradient
        // colors stay.
        if (colors == null || colors.length < 2 || colors.length > 2) {
            return;
        }

        mGradientStartColor = colors[0];
        mGradientStopColor = colors[1];
        invalidate();
    }

    public void setCornerEnabled(boolean topLeft, boolean topRight,
                                 boolean bottomLeft, boolean bottomRight) {
        mTopLeftEnabled = topLeft;
        mTopRightEnabled = topRight;
        mBottomLeftEnabled = bottomLeft;
        mBottomRightEnabled = bottomRight;
        invalidate();
    }

    private void setupAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout);

        mBoundedWidth = (int)typedArray.getDimension(R.styleable.RoundedLinearLayout_maxWidth, 0);
        // The default is 16dp in pixels, e.g. 32px at a density of 2.
        mCornerRadius = typedArray.getDimension(R.styleable.RoundedLinearLayout_cornerRadius, getPixelValue(CORNER_RADIUS_DEFAULT));
        mGradientEnable = typedArray.getBoolean(R.styleable.RoundedLinearLayout_gradientEnable, false);
        mGradientStartColor = typedArray.getColor(R.styleable.RoundedLinearLayout_startGradientColor, Integer.MAX_VALUE);
        mGradientStopColor = typedArray.getColor(R.styleable.RoundedLinearLayout_stopGradientColor, Integer.MAX_VALUE);
        // A shared topEnabled value overrides topLeftEnabled and topRightEnabled; bottomEnabled
        // does the same for the bottom pair below.
        if (typedArray.hasValue(R.styleable.RoundedLinearLayout_topEnabled)) {
            mTopLeftEnabled = typedArray.getBoolean(R.styleable.RoundedLinearLayout_topEnabled, true);
            mTopRightEnabled = mTopLeftEnabled;
        } else {
            mTopLeftEnabled = typedArray.getBoolean(R.styleable.RoundedLinearLayout_topLeftEnabled, true);
            mTopRightEnabled = typedArray.getBoolean(R.styleable.RoundedLinearLayout_topRightEnabled, true);
        }
        if (typedArray.hasValue(R.styleable.RoundedLinearLayout_bottomEnabled)) {
            mBottomLeftEnabled = typedArray.getBoolean(R.styleable.RoundedLinearLayout_bottomEnabled, true);
            mBottomRightEnabled = mBottomLeftEnabled;
        } else {
            mBottomLeftEnabled = typedArray.getBoolean(R.styleable.RoundedLinearLayout_bottomLeftEnabled, true);
            mBottomRightEnabled = typedArray.getBoolean(R.styleable.RoundedLinearLayout_bottomRightEnabled, true);
        }
        // Recycled once all values are read; the array must not be used after this.
        typedArray.recycle();
    }

    private float getPixelValue(float dp) {
        // Converts density-independent pixels with the display density: 16dp at density 3 gives
        // 48px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    private void setBackgroundGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // With the gradient off nothing is set, so a background assigned elsewhere stays.
        if (mGradientEnable) {
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // If either color still holds the MAX_VALUE marker, the drawable gets no colors but
            // still takes the corner shape.
            if (mGradientStartColor != Integer.MAX_VALUE && mGradientStopColor != Integer.MAX_VALUE) {
                gradientDrawable.setColors(new int[]{mGradientStartColor, mGradientStopColor});
            }

            gradientDrawable.setCornerRadii(getCornerRadiusArray());
            setBackground(gradientDrawable);
        }
    }

    private float[] getCornerRadiusArray() {
        // GradientDrawable takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left; disabled corners stay 0 and are square. With radius 32 and
        // only the top corners on, the result is [32,32,32,32,0,0,0,0].
        float[] array = new float[8];
        if (mTopLeftEnabled) {
            array[0] = array[1] = mCornerRadius;
        }
        if (mTopRightEnabled) {
            array[2] = array[3] = mCornerRadius;
        }
        if (mBottomRightEnabled) {
            array[4] = array[5] = mCornerRadius;
        }
        if (mBottomLeftEnabled) {
            array[6] = array[7] = mCornerRadius;
        }
        return array;
    }

    public int getBoundedWidth() {
        return mBoundedWidth;
    }

    public float getRadius() {
        return mCornerRadius;
    }

}
