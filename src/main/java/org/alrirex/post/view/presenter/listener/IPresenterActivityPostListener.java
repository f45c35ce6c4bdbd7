/*
 * Gives a presenter the post id, user id and state, and a way to show messages.
 */
package org.alrirex.post.view.presenter.listener;

public interface IPresenterActivityPostListener {
    long getPostId();
    long getUserId();
    int getState();
    void showMessage(int messageId);
}
