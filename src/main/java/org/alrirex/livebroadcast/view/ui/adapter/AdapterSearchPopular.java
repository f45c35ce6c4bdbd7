/*
 * Adapter for popular searches, with a fixed header at position 0 followed by item rows. Item
 * titles and taps go to an injected presenter with the adapter position shifted down by one, so
 * presenter index 0 is the first row under the header. The presenter asks for redraws through an
 * inner listener.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterSearchPopular;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterAdapterSearchPopularListener;

public class AdapterSearchPopular extends AdapterBase {

    /**
     * Only TYPE_ITEM is tested when creating holders, and any other type gets a header.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    @Inject
    IPresenterAdapterSearchPopular presenter;
    private final IPresenterAdapterSearchPopularListener listenerPresenter;


    public AdapterSearchPopular() {
        super();
        LibLivebroadcast.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_ITEM ? new ViewHolderItem(parent) : new VieHolderHeader(parent);
    }

    @Override
    public int getItemCount() {
        // The presenter's count is used as the whole adapter size, header row included.
        return presenter.getItemsNum();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header; for example, positions 0, 1 and 2 give header,
        // item, item.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    private class ListenerPresenter implements IPresenterAdapterSearchPopularListener {

        @Override
        public void updateData() {
            notifyDataSetChanged();
        }
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final TextView tvTitle;

        public ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_search_item, parent, false));
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onClick(View view) {
            // Subtracts the header row, so tapping adapter position 3 sends presenter index 2.
            presenter.onClickItem(getAdapterPosition() - 1);
        }

        @Override
        public void setData(int position) {
            // Uses the same shift as onClick, so the title shown and the item clicked refer to the
            // same presenter index.
            tvTitle.setText(presenter.getItemTitle(position - 1));
        }
    }

    private class VieHolderHeader extends ViewHolder {

        public VieHolderHeader(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_search_header, parent, false));
        }

        /**
         * The header layout is static, so there is nothing to bind.
         */
        @Override
        public void setData(int position) {
        }
    }
}
