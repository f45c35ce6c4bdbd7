/*
 * Navigation contract that LibPost calls to open, edit and close post screens; PostModule binds
 * NavigatorPost to it.
 */
package org.alrirex.post;

public interface INavigatorPost {
    void showPost(long communityId, long postId, int commentsType);
    void showPost(long communityId, long postId);
    void showPost(long communityId, long postId, long answerId, String answersTitle);
    void showCommentEdit(long date, long postId, long userId, long commentId,
                         long parentId, String userName, String userAvatar, String city,
                         String text, String userReply, String uuid);
    void finishView();
}
