/*
 * Looks up a comment's username and parent comment id by its id.
 */
package org.alrirex.post.view.utils;

public interface IHelperAnswerCommentsProvider {

    String getUsername(long commentId);

    long getCommentParentId(long commentId);
}
