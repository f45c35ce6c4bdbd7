/*
 * Signals a successful edit and tells the listener to show or hide an alert.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryGroupChatEditCallback {

    void onSuccess();

    void showAlert();

    void hideAlert();
}
