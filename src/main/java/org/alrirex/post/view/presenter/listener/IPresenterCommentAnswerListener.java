/*
 * Callbacks a comment-answers presenter uses to show the post text and comments, toggle the answer
 * form, and show messages by resource id.
 */
package org.alrirex.post.view.presenter.listener;

import java.util.ArrayList;

import org.alrirex.post.model.ModelComment;

public interface IPresenterCommentAnswerListener {
    void showPost(String postText);
    void showComments(ArrayList<ModelComment> comments);
    void setAnswerVisible(boolean commentAddVisibility);
    void showMessage(int messageId);
}
