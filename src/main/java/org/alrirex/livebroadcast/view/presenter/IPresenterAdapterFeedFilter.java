/*
 * Backs a selectable filter list: it gives the count, an int title per row and each row's
 * selection state, takes clicks, and holds a listener for data updates.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterAdapterFeedFilter {

    int getItemsNum();

    int getItemTitle(int pPosition);

    boolean isSelected(int pPosition);

    void onClick(int pPosition);

    void setListener(IPresenterAdapterFeedFilterListener pListener);
}
