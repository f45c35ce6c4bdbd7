/*
 * Callbacks from which share logic pulls the post id, author id, message and URL, and through
 * which it toggles or hides parts of the view.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterPostShareListener {

    long requestPostId();

    long requestPostAuthorId();

    String requestMessage();

    String requestPostUrl();

    void setShareAllVisibility(boolean show);

    void setCityVisibility(boolean visible);

    void hideView();
}
