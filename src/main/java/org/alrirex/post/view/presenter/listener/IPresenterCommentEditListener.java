/*
 * Single callback that lets the comment-edit presenter close its view.
 */
package org.alrirex.post.view.presenter.listener;

public interface IPresenterCommentEditListener {
    void finishView();
}
