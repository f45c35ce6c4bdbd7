package org.alrirex.post;

public interface INavigatorPost {
    void showPost(long communityId, long postId, int commentsType);
    void showPost(long communityId, long postId);
    /**
     * An answerId of 0 opens the plain post screen instead of the answers screen.
     */
    void showPost(long communityId, long postId, long answerId, String answersTitle);
    void showCommentEdit(long communityId, long postId, long date, long commentId,
                         long parentId, String text, String originalText, String postTitle,
                         String postText, String editNote, String photoUrl);
    /**
     * Closes the post, answers and comment-edit screens.
     */
    void finishView();
}
