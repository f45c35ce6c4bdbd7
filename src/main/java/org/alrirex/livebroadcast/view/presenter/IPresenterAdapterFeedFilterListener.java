/*
 * Callback that IPresenterAdapterFeedFilter receives through setListener, with a single
 * data-update signal.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterFeedFilterListener {

    void updateData();

}
