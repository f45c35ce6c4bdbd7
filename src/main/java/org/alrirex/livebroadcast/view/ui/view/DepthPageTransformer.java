package org.alrirex.livebroadcast.view.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transition of the stories pager: the page moving to the left slides away, the page coming
 * from the right fades in and grows from the depth.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen
            page.setAlpha(0f);
        } else if (position <= 0) {
            // The page moving to the left uses the default slide
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page coming from the right: counteract the default slide, fade and scale it
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
