/*
 * Callbacks an answer helper drives. They hide the keyboard and set the visibility of the answer,
 * comment and privacy-policy views. They also set the reply username, clear or add image
 * attachments, show messages and toggle a progress indicator.
 */
package org.alrirex.post.view.presenter.listener;

public interface IPresenterHelperAnswerListener {
    void hideKeyboard();
    void setAnswerVisibility(boolean visibility);
    void setCommentVisiblity(boolean commentVisibility);
    void setAnswerUsername(String username);
    void setPrivacyPolicyVisibility(boolean privacyPolicyVisibility);
    void clearCommentAndImages();
    void addImages(String[] addImgUris);
    void showMessage(int messageId);
    void showProgress();
    void hideProgress();
}
