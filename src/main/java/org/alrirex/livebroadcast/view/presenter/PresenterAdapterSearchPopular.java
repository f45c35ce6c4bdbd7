/*
 * Backs the list of popular search phrases. Counts and titles come from the popular-search cache,
 * a click hands the phrase to the search-state helper as the selected query, and cache updates
 * reach the view through a weakly held listener registered via setListener.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheSearchPopularListener;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterAdapterSearchPopularListener;
import org.alrirex.livebroadcast.view.utils.IHelperSearchState;

public class PresenterAdapterSearchPopular implements IPresenterAdapterSearchPopular {

    private final ICacheSearchPopular cacheSearchPopular;
    private final ICacheSearchPopularListener listenerCache;
    private final IHelperSearchState helperSearchState;
    private WeakReference<IPresenterAdapterSearchPopularListener> refListener;

    public PresenterAdapterSearchPopular(ICacheSearchPopular cacheSearchPopular,
                                         IHelperSearchState helperSearchState) {
        this.cacheSearchPopular = cacheSearchPopular;
        this.helperSearchState = helperSearchState;

        listenerCache = new ListenerCacheSearchPopular();
        cacheSearchPopular.setListener(listenerCache);
    }

    @Override
    public void setListener(IPresenterAdapterSearchPopularListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    /**
     * For example, 5 phrases give 6 rows, while an empty cache gives 0, so no lone header row is
     * shown.
     */
    @Override
    public int getItemsNum() {
        // The header row comes on top of the phrases.
        return cacheSearchPopular.getItemsNum() == 0 ? 0 : cacheSearchPopular.getItemsNum() + 1;
    }

    @Override
    public String getItemTitle(int pos) {
        String title = cacheSearchPopular.getItemTitle(pos);
        // A null title becomes an empty string, so the view never receives null. onClickItem
        // passes the cache's title on without this substitution.
        return (null == title) ? "" : title;
    }

    @Override
    public void onClickItem(int pos) {
        helperSearchState.setSelectedQuery(cacheSearchPopular.getItemTitle(pos));
    }

    private class ListenerCacheSearchPopular implements ICacheSearchPopularListener {
        /**
         * Forwards the update only when a listener is set and still alive.
         */
        @Override
        public void onDataUpdate() {
            if (null != refListener && null != refListener.get()) {
                refListener.get().updateData();
            }
        }
    }
}
