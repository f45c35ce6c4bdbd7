/*
 * Callback registered through IPresenterAdapterPagerFeed.setListener, with a single onUpdate
 * signal.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterPagerFeedListener {

    void onUpdate();
}
