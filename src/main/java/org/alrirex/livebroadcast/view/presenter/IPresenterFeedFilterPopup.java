/*
 * Backs a filter popup list. For each position it gives the view type, icon, title and checked
 * state, reports through isItem and isItemCustom what kind of row it is, and takes clicks.
 * onCreateView starts it.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterPopupListener;

public interface IPresenterFeedFilterPopup {

    void onCreateView();

    int getItemsNum();

    int getIconDrawableRes(int pPosition);

    int getItemViewType(int pPosition);

    String getTitle(int pPosition);

    boolean isChecked(int pPosition);

    boolean isItem(int pPosition);

    boolean isItemCustom(int pPosition);

    void onClick(int pPosition);

    void setListener(IPresenterFeedFilterPopupListener pListener);
}
