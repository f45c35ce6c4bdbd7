/*
 * Declares one call that shows or hides a scroll-to-recent button through a boolean flag.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterMessagesPaginationListener {
    void showButtonScrollRecent(boolean show);
}
