/*
 * Holds the eraser paint and the shared offset for all hole drawers; setOffset must run before
 * draw so holes are shifted correctly.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public abstract class TutorialDrawer
{
    protected final Paint mEraserPaint = new EraserPaint();
    protected final Point mOffset = new Point();

    public void setOffset(Point offset)
    {
        // Copies the coordinates instead of keeping the caller's Point, so later changes to that
        // Point do not move the hole.
        mOffset.set(offset.x, offset.y);
    }

    public abstract void draw(Canvas canvas);
}
