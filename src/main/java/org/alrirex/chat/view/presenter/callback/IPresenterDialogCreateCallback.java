/*
 * Declares a single call reporting, as a boolean, whether any friends exist.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterDialogCreateCallback {
    void showHaveFriends(boolean haveFriends);
}
