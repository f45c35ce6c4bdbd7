/*
 * Implemented by the premium list view; PresenterFeedPremiumList calls updateList on repository
 * success and showEmptyListError on error.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

import java.util.List;

import org.alrirex.livebroadcast.model.premium.PremiumListItem;

public interface IPresenterFeedPremiumListListener {

    void updateList(List<PremiumListItem> premiumListItems);

    void showEmptyListError();

}
