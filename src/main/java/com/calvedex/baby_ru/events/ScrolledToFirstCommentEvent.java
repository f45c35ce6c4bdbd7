/*
 * Carries a view for the first-comment scroll; the no-argument constructor leaves it null, so
 * getCurrentView may return null.
 */
package com.calvedex.baby_ru.events;

import android.view.View;

public class ScrolledToFirstCommentEvent {
    private View mCurrentView;

    public ScrolledToFirstCommentEvent(View currentView) {
        this.mCurrentView = currentView;
    }

    public ScrolledToFirstCommentEvent() {
        mCurrentView = null;
    }

    public View getCurrentView() {
        return mCurrentView;
    }
}
