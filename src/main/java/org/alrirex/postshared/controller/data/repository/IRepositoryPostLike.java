/*
 * Contract for adding or removing a user's like on a post.
 */
package org.alrirex.postshared.controller.data.repository;

public interface IRepositoryPostLike {

    public void request(String session, boolean liked, long post_id, long user_id);
}
