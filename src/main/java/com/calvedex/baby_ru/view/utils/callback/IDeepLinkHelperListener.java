/*
 * Callbacks to open a post within its community, or post creation.
 */
package com.calvedex.baby_ru.view.utils.callback;

public interface IDeepLinkHelperListener {
    void navigatePost(long postId, long communityId);

    void navigatePostCreate();
}
