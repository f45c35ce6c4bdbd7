/*
 * Supplies the filter list screen with its title, read from the list cache, which is filled
 * through setData elsewhere; a zero resource id is replaced by a generic unknown-title string.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterListListener;

public class PresenterFeedFilterList implements IPresenterFeedFilterList {

    /**
     * Null until setListener, in which case notifyViewTitle sends nothing.
     */
    private WeakReference<IPresenterFeedFilterListListener> refListener;
    private final ICacheFeedFilterList cacheFeedFilterList;

    public PresenterFeedFilterList(ICacheFeedFilterList cacheFeedFilterList) {
        this.cacheFeedFilterList = cacheFeedFilterList;
    }

    @Override
    public void setListener(IPresenterFeedFilterListListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onViewCreate() {
        notifyViewTitle();
    }

    private void notifyViewTitle() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        int titleRes = cacheFeedFilterList.getTitleRes();
        // A title of 0 is never sent as is, because 0 is not a valid Android resource id.
        refListener.get().setTitle(titleRes == 0 ? R.string.title_filter_feed_unknown : titleRes);
    }
}
