/*
 * Clears a circle around the search item. The centre is the given point shifted by the current
 * offset, and the radius comes from the same dimension resource that the filter and comment
 * drawers use.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

import com.calvedex.baby_ru.R;

public class SearchTutorialDrawer extends TutorialDrawer
{
    private final Point mSearchItemCoordinates;
    private final float mRadius;

    public SearchTutorialDrawer(Resources resources, Point searchItemCoordinates)
    {
        mSearchItemCoordinates = searchItemCoordinates;
        mRadius = resources.getDimension(R.dimen.tutorial_live_feed_showcase_radius);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The offset is added on every draw, so a changed offset moves the hole without the drawer
        // being rebuilt.
        canvas.drawCircle(mSearchItemCoordinates.x + mOffset.x, mSearchItemCoordinates.y + mOffset.y, mRadius, mEraserPaint);
    }
}
