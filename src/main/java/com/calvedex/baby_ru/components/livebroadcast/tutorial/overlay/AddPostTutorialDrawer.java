/*
 * Clears a rectangular hole in the overlay by copying the button rectangle, shifting it by the
 * offset and erasing that area.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.graphics.Canvas;
import android.graphics.Rect;

public class AddPostTutorialDrawer extends TutorialDrawer
{
    private final Rect mAddPostButtonRect;

    public AddPostTutorialDrawer(Rect addPostButtonRect)
    {
        mAddPostButtonRect = addPostButtonRect;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Drawing on a copy leaves the stored rectangle unshifted, so repeated draws never add the
        // offset twice.
        Rect ovalRect = new Rect(mAddPostButtonRect);
        ovalRect.offset(mOffset.x, mOffset.y);
        canvas.drawRect(ovalRect, mEraserPaint);
    }
}
