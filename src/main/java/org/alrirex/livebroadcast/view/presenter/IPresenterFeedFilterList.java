/*
 * Presenter for a filter list view. It is started by onViewCreate and reports through the listener
 * it is given.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterListListener;

public interface IPresenterFeedFilterList {

    void onViewCreate();

    void setListener(IPresenterFeedFilterListListener pListener);
}
