/*
 * Contract for sending a comment-like request to the post API.
 */
package org.alrirex.post.controller.data.repository;

public interface IRepositoryCommentLike {
    public void request(boolean liked, String session, long like_id, long object_id, long post_id);
}
