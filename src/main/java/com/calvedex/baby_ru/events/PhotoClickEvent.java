/*
 * Wraps the view passed to the constructor, which getTransitionView returns unchanged, null
 * included.
 */
package com.calvedex.baby_ru.events;

import android.view.View;

public class PhotoClickEvent {
    private View mTransitionView;

    public PhotoClickEvent(View transitionView) {
        mTransitionView = transitionView;
    }

    public View getTransitionView() {
        return mTransitionView;
    }
}
