/*
 * RecyclerView adapter for the feed that hands view type, item count, stable id and holder
 * creation to an injected presenter. The constructor first injects the presenter and then
 * registers an inner listener, through which the presenter makes the adapter redraw every item.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.ViewGroup;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPagerFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPagerFeedListener;

public final class AdapterFeed extends AdapterBase {

    /**
     * Kept in a final field so the adapter holds a strong reference to the listener it registered
     * for as long as the adapter lives.
     */
    private final ListenerPresenter listenerPresenter;

    @Inject
    IPresenterAdapterPagerFeed presenter;


    public AdapterFeed() {
        super();
        // This must run before the next line, because the presenter field is null until injection.
        LibLivebroadcast.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getViewType(position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return presenter.getViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        return presenter.getItemId(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolderFeedPosting, int position) {
        // The presenter hears of the position before the holder reads its data for it.
        presenter.onDataRequest(position);
        viewHolderFeedPosting.setData(position);
    }

    private class ListenerPresenter implements IPresenterAdapterPagerFeedListener {

        @Override
        public void onUpdate() {
            notifyDataSetChanged();
        }
    }
}
