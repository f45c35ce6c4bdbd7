/*
 * Presenter for a list of PremiumListItem entries. It is started by onCreateView, receives the
 * clicked item itself on a click, and reports through its listener.
 */
package org.alrirex.livebroadcast.view.presenter;

import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedPremiumListListener;

public interface IPresenterFeedPremiumList {

    void onCreateView();

    void onItemClick(PremiumListItem item);

    void setListener(IPresenterFeedPremiumListListener listener);

}
