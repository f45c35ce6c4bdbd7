/*
 * Describes a post's comment list, keyed by post id, whose adapter rows include a divider and an
 * optional footer. getCommentPos maps an adapter position to a comment index, and onClickSeeMore
 * handles the footer.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterComments {

    int getViewType(long postId, int position);

    void onClickSeeMore(long postId);

    int getCommentsAll(long postId);

    int getDisplayedCommentsNum(long postId);

    int getItemsNumWithDividerAndFooter(long postId);

    long getCommentId(long postId, int position);

    int getCommentPos(int position);

    String getUsername(long postId, int position);

    String getComment(long postId, int position);

    String getUserAvatar(long postId, int position);

    boolean isPhotosExist(long postId, int position);
}
