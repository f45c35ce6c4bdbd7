/*
 * Clears a rectangular hole over the find-friends button. It works the same way as the add-post
 * drawer: it copies the rectangle, shifts the copy by the offset and erases it.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.graphics.Canvas;
import android.graphics.Rect;

public class FindFriendsTutorialDrawer extends TutorialDrawer
{
    private final Rect mFindFriendsButtonRect;

    public FindFriendsTutorialDrawer(Rect findFriendsButtonRect)
    {
        mFindFriendsButtonRect = findFriendsButtonRect;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Working on a copy keeps the constructor's rectangle unchanged from one frame to the
        // next.
        Rect ovalRect = new Rect(mFindFriendsButtonRect);
        ovalRect.offset(mOffset.x, mOffset.y);
        canvas.drawRect(ovalRect, mEraserPaint);
    }
}
