/*
 * Text post helpers: the post id for a position, whether photos exist for a post id, and the
 * read-more state for a position.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterFeedPostText {

    long getPostId(int pPosition);

    boolean isPhotosExist(long pPostId);

    boolean isPostReadMore(int pPosition);
}
