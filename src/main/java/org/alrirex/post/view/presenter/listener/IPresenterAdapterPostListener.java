/*
 * Callbacks for refreshing the adapter's data and setting one post's reaction id.
 */
package org.alrirex.post.view.presenter.listener;

public interface IPresenterAdapterPostListener {
    void updateData();
    void updateReactionId(long postId, int reactionId);
}
