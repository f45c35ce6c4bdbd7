/*
 * Declares two no-argument calls that switch between showing data and an empty state.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterMessagesCallback {
    void showData();
    void showDataEmpty();
}
