/*
 * Pagination presenter for messages: takes a view listener, can be updated, and receives the
 * visible count, the total and the first visible index.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterMessagesPaginationListener;

public interface IPresenterMessagesPagination {

    void setListener(IPresenterMessagesPaginationListener viewListener);

    void update();

    void onScrolled(int visibleItemCount, int totalItemCount, int firstVisibleItem);
}
