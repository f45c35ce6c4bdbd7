/*
 * Presenter for the group-info screen: lifecycle and back-press hooks, closing the chat view, the
 * settings alert and saving, photo selection, and showing options.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupInfoCallback;

public interface IPresenterGroupInfo {

    void onCreate();

    void onStart();

    void onBackPressed();

    void finishChatView();

    void showAlertSettings();

    void onPhotoSelectClick();

    void onSaveChatSettings();

    void showOptions();

    void setCallback(IPresenterGroupInfoCallback presenterCallback);
}
