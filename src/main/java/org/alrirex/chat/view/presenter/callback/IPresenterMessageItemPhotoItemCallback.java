/*
 * Declares setting a photo by URL and reporting a click on it, passing that photo URL back.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterMessageItemPhotoItemCallback {
    void setPhoto(String url);
    void onItemClicked(String photoUrl);
}
