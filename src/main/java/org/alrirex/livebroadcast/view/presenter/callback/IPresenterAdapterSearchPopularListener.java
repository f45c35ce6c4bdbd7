/*
 * Callback with one method asking the implementing view to refresh its data.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterAdapterSearchPopularListener {

    void updateData();
}
