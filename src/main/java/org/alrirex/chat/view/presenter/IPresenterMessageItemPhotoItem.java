/*
 * Presenter for one photo inside a message, addressed by message index and photo index for both
 * data refresh and clicks.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterMessageItemPhotoItemCallback;

public interface IPresenterMessageItemPhotoItem {

    void updateData(int messageNum, int photoNum);

    void setCallback(IPresenterMessageItemPhotoItemCallback presenterCallback);

    void onItemClick(int messageNum, int photoNum);
}
