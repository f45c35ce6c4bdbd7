/*
 * Clears a circle around the filter item. The circle is centred on the given point plus the offset
 * that TutorialDrawer receives, and its radius is read once from a dimension resource.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

import com.calvedex.baby_ru.R;

public class FilterTutorialDrawer extends TutorialDrawer
{
    private final Point mFilterItemCoordinates;
    private final float mRadius;

    public FilterTutorialDrawer(Resources resources, Point filterItemCoordinates)
    {
        mFilterItemCoordinates = filterItemCoordinates;
        mRadius = resources.getDimension(R.dimen.tutorial_live_feed_showcase_radius);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // With the item at (100, 300) and an offset of (0, -50), the circle is centred at (100,
        // 250).
        canvas.drawCircle(mFilterItemCoordinates.x + mOffset.x, mFilterItemCoordinates.y + mOffset.y, mRadius, mEraserPaint);
    }
}
