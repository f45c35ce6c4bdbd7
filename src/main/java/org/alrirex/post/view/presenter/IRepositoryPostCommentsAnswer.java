/*
 * Contract with a single request call that takes a post id, a URL and a title.
 */
package org.alrirex.post.view.presenter;

public interface IRepositoryPostCommentsAnswer {
    void request(long postId, String url, String title);
}
