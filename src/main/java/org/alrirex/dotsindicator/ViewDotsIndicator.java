/*
 * Draws a centred row of circles, one per item of a RecyclerView, with one circle in the active
 * colour. init hooks a scroll listener that keeps the count in step with the adapter and marks the
 * child nearest the list's horizontal centre as active. updateData sets both values directly
 * instead. A listener is told only when the active position changes through scrolling.
 */
package org.alrirex.dotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of dots, one per page of a horizontally paged RecyclerView; the dot of the page nearest
 * the list's centre is drawn active.
 */
public class ViewDotsIndicator extends View {

    private static final int COLOR_ACTIVE = Color.DKGRAY;
    private static final int COLOR_INACTIVE = Color.LTGRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    private int count;
    /**
     * NO_POSITION means no dot is active, so every dot is drawn inactive.
     */
    private int active = RecyclerView.NO_POSITION;
    private ViewDotsIndicatorListener listener;

    public ViewDotsIndicator(Context context) {
        this(context, null);
    }

    public ViewDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by screen density: at density 2 the radius is 6 px and the gap 12
        // px.
        radius = 3 * density;
        gap = 6 * density;
    }

    /**
     * Follows the list: the number of dots is its adapter's item count, the active dot its
     * centred page, both taken after every scroll and layout.
     */
    public void init(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // A changed count needs a new measure, since the view's width depends on it; an
                // unchanged count only redraws.
                if (rv.getAdapter() != null && rv.getAdapter().getItemCount() != count) {
                    count = rv.getAdapter().getItemCount();
                    // Scroll events also come during the list's layout, which would swallow a
                    // layout request made now, so the new size is measured on the next pass.
                    post(ViewDotsIndicator.this::requestLayout);
                }
                // Runs on every scroll event, but setActive ignores positions that are unchanged
                // or NO_POSITION.
                setActive(getCentredPosition(rv));
            }
        });
    }

    public void updateData(int count, int active) {
        this.count = count;
        // The listener is not called here, even when the active dot changes.
        this.active = active;
        requestLayout();
        invalidate();
    }

    public void setListener(ViewDotsIndicatorListener listener) {
        this.listener = listener;
    }

    private void setActive(int position) {
        // A list with no children yields NO_POSITION, which keeps the current dot.
        if (position == RecyclerView.NO_POSITION || position == active) {
            return;
        }
        active = position;
        invalidate();
        if (listener != null) {
            listener.onDotActive(position);
        }
    }

    /**
     * Picks the child whose horizontal midpoint is closest to the list's midpoint and returns its
     * adapter position.
     */
    private static int getCentredPosition(RecyclerView rv) {
        float centre = rv.getWidth() / 2f;
        int position = RecyclerView.NO_POSITION;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            float childDistance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            // Strictly less, so when two children are equally close the earlier one is kept.
            if (childDistance < distance) {
                distance = childDistance;
                position = rv.getChildAdapterPosition(child);
            }
        }
        return position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes two radii and the gaps fall between dots: 3 dots at radius 6 and gap 12
        // give 36 + 24 = 60 px plus padding; 0 dots give only the padding.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = count * 2 * radius + Math.max(0, count - 1) * gap;
        // The row is centred in the view's actual width, which may differ from the measured width,
        // and x starts at the first dot's centre.
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? COLOR_ACTIVE : COLOR_INACTIVE);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
