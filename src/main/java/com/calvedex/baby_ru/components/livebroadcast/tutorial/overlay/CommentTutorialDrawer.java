/*
 * Clears a circular hole in the overlay around the comment button. The radius comes from a
 * dimension resource, and the centre is shifted by the drawer offset.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

import com.calvedex.baby_ru.R;

public class CommentTutorialDrawer extends TutorialDrawer
{
    private final Point mCommentButtonCoordinates;
    private final float mRadius;
    private final int imageWidth;

    public CommentTutorialDrawer(Resources resources, Point commentButtonCoordinates)
    {
        mCommentButtonCoordinates = commentButtonCoordinates;
        mRadius = resources.getDimension(R.dimen.tutorial_live_feed_showcase_radius);
        imageWidth = resources.getDrawable(R.drawable.comment_lbl).getMinimumWidth();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The centre also moves left by a sixth of the drawable's minimum width, using integer
        // division; a 60 px wide image moves it 10 px left.
        canvas.drawCircle(mCommentButtonCoordinates.x + mOffset.x - (imageWidth / 6), mCommentButtonCoordinates.y + mOffset.y, mRadius, mEraserPaint);
    }
}
