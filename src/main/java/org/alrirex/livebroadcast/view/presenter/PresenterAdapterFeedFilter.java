/*
 * Exposes a cached list of feed filters to an adapter. Counts, titles and selection state are read
 * straight from the cache, and a click stores the new selection there before the weakly held
 * listener is asked to redraw.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;

public class PresenterAdapterFeedFilter implements IPresenterAdapterFeedFilter {

    private WeakReference<IPresenterAdapterFeedFilterListener> refListener;
    private final ICacheFeedFilterList cacheFeedFilterList;

    public PresenterAdapterFeedFilter(ICacheFeedFilterList cacheFeedFilterList) {
        this.cacheFeedFilterList = cacheFeedFilterList;
    }

    @Override
    public void setListener(IPresenterAdapterFeedFilterListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    @Override
    public int getItemsNum() {
        return cacheFeedFilterList.getItemsNum();
    }

    @Override
    public void onClick(int pos) {
        // The selection is written to the cache first, so isSelected already reflects the click
        // when the listener redraws.
        cacheFeedFilterList.setSelectedItem(pos);
        notifyViewUpdate();
    }

    private void notifyViewUpdate() {
        // Skipped when no listener was set or it has been garbage collected.
        if (null != refListener && null != refListener.get()) {
            refListener.get().updateData();
        }
    }

    @Override
    public boolean isSelected(int pos) {
        return cacheFeedFilterList.isSelected(pos);
    }

    @Override
    public int getItemTitle(int pos) {
        return cacheFeedFilterList.getItemTitle(pos);
    }
}
