/*
 * Lists the places from which post creation can start, each tied to a string resource.
 */
package com.calvedex.baby_ru.model;

import com.calvedex.baby_ru.R;

public enum PostCreateType {

    HISTORY(R.string.post_create_type_history),
    JOURNAL(R.string.post_create_type_journal),
    FEED_FLOATING_BUTTON(R.string.post_create_type_feed_float),
    FEED_TOOLBAR(R.string.post_create_type_feed_toolbar),
    FEED_ITEM(R.string.post_create_type_feed_item),
    DEEPLINK(R.string.post_create_type_deeplink),
    WELCOME(R.string.post_create_type_welcome);

    private final int stringRes;

    PostCreateType(int stringRes){
        this.stringRes = stringRes;
    }

    /**
     * Returns a resource id, not text; it must be resolved through Android resources to get the
     * analytics parameter string.
     */
    public int getAnalyticsParamStringRes(){
        return stringRes;
    }
}
