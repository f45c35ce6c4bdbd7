/*
 * Declares one no-argument onDataUpdated notification for a user search adapter.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterUsersSearchAdapterCallback {
    void onDataUpdated();
}
