/*
 * Backs a list of popular search items: it gives the count and a title per position, takes clicks,
 * and reports through the listener set by setListener.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.view.presenter.callback.IPresenterAdapterSearchPopularListener;

public interface IPresenterAdapterSearchPopular {

    int getItemsNum();

    String getItemTitle(int pPosition);

    void onClickItem(int pPosition);

    void setListener(IPresenterAdapterSearchPopularListener pListener);
}
