/*
 * Presents the premium content list: creating the view triggers a repository request, and the
 * repository's success or error result is forwarded to a view listener held through a weak
 * reference. Item clicks open the item through the navigator and report a tracking event to the
 * library listener. The constructor registers the inner repository callback, so results can arrive
 * at any time after construction, but they only reach a view once setListener has been called.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.INavigatorLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumList;
import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryPremiumListener;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedPremiumListListener;

public class PresenterFeedPremiumList implements IPresenterFeedPremiumList {

    private final INavigatorLivebroadcast mNavigator;
    private final IRepositoryPremiumList mRepository;
    private final ILibLivebroadcastListener mListener;
    private final Context mContext;
    private IRepositoryPremiumListener mRepositoryPremiumListener;
    /**
     * Weak so the presenter does not keep the view alive; set by setListener and read without a
     * null check on the reference itself, so setListener must precede any repository result.
     */
    private WeakReference<IPresenterFeedPremiumListListener> refListener;

    public PresenterFeedPremiumList(Context context,
                                    INavigatorLivebroadcast navigator,
                                    IRepositoryPremiumList repository,
                                    ILibLivebroadcastListener listener) {
        mContext = context;
        mNavigator = navigator;
        mRepository = repository;
        mListener = listener;
        mRepositoryPremiumListener = new RepositoryListListener();
        mRepository.setListener(mRepositoryPremiumListener);
    }

    @Override
    public void setListener(final IPresenterFeedPremiumListListener listener) {
        refListener = new WeakReference<IPresenterFeedPremiumListListener>(listener);
    }

    @Override
    public void onCreateView() {
        mRepository.request();
    }

    @Override
    public void onItemClick(PremiumListItem item) {
        mNavigator.showRecipe(item);
        // The tracking label is the localized premium_list string paired with the clicked item's
        // title.
        mListener.trackPremiumContent(mContext.getString(R.string.premium_list), item.getTitle());
    }

    private class RepositoryListListener implements IRepositoryPremiumListener {

        @Override
        public void onSuccess(List<PremiumListItem> list) {
            // A view that has been collected is skipped silently.
            if(refListener.get() == null) return;
            refListener.get().updateList(list);
        }

        @Override
        public void onError() {
            if(refListener.get() == null) return;
            refListener.get().showEmptyListError();
        }
    }
}
