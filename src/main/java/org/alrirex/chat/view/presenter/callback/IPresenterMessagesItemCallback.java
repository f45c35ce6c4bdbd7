/*
 * Declares setters for one message row's avatar URL, date, text and username, plus photo
 * visibility and a photo count.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterMessagesItemCallback {
    void setAvatar(String url);
    void setDate(String date);
    void setText(String msg);
    void setUsername(String username);

    void setPhotoVisibility(boolean isVisible);
    void setPhoto(int count);
}
