/*
 * Lets a filter popup presenter ask its view to refresh data or finish.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterFeedFilterPopupListener {

    void updateData();

    void finishView();

}
