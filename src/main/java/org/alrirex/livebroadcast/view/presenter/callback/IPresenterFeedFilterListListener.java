/*
 * Callback through which a filter list presenter sets the view title from an int title id.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterFeedFilterListListener {

    void setTitle(int titleId);

}
