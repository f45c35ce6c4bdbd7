/*
 * Clips the image drawing to a rounded-rectangle path, rounding only the corners selected by a bit
 * mask. The constructor reads the radius and the mask from XML attributes. onSizeChanged rebuilds
 * the path for the new bounds, and onDraw clips to it around the normal ImageView drawing. The
 * path depends only on the size and on values read once at construction, so the size change must
 * have happened before the clip has any effect.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.alrirex.livebroadcast.R;

/**
 * An ImageView clipped to a rectangle with rounded corners. cornerRadiusValue sets the radius,
 * roundedCorners the corners that are rounded (all of them by default).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * One bit per corner, so they combine with OR. CORNER_ALL is all four bits set.
     */
    private static final int CORNER_TOP_LEFT = 1;
    private static final int CORNER_TOP_RIGHT = 2;
    private static final int CORNER_BOTTOM_RIGHT = 4;
    private static final int CORNER_BOTTOM_LEFT = 8;
    private static final int CORNER_ALL = 15;

    private final Path path = new Path();
    private float cornerRadius;
    /**
     * Every corner is rounded unless the roundedCorners attribute says otherwise.
     */
    private int roundedCorners = CORNER_ALL;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // A dimension in pixels. The default 0 gives square corners whatever the mask is.
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_cornerRadiusValue, 0);
        roundedCorners = a.getInt(R.styleable.RoundedImageView_roundedCorners, CORNER_ALL);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Path.addRoundRect takes an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left. The second argument of each setRadius call below
        // is the start of that corner's pair.
        float[] radii = new float[8];
        setRadius(radii, 0, CORNER_TOP_LEFT);
        setRadius(radii, 2, CORNER_TOP_RIGHT);
        setRadius(radii, 4, CORNER_BOTTOM_RIGHT);
        setRadius(radii, 6, CORNER_BOTTOM_LEFT);
        // Clears the previous size's rectangle so only the current one is clipped to.
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
    }

    private void setRadius(float[] radii, int index, int corner) {
        // Example: roundedCorners 3 (top-left and top-right) with a 12px radius gives 12 for both
        // top corners and 0 for both bottom corners.
        float radius = (roundedCorners & corner) != 0 ? cornerRadius : 0;
        radii[index] = radius;
        radii[index + 1] = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring limits the clip to this view's own content, so drawing after onDraw
        // is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
