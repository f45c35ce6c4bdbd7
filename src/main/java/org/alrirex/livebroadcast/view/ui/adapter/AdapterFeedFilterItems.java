/*
 * Adapter for a list of feed filter options, each row showing a title and a check mark read from
 * an injected presenter. Taps go to the presenter with the tapped position, and the presenter asks
 * for a full redraw through an inner listener registered in the constructor.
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
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterFeedFilter;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterFeedFilterListener;

public class AdapterFeedFilterItems extends AdapterBase {

    @Inject
    IPresenterAdapterFeedFilter presenter;

    private final IPresenterAdapterFeedFilterListener listenerPresenter;

    public AdapterFeedFilterItems() {
        super();
        // Injection has to come before setListener, since the presenter field is null until then.
        LibLivebroadcast.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so the view type is ignored.
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    private class ListenerPresenter implements IPresenterAdapterFeedFilterListener {

        @Override
        public void updateData() {
            notifyDataSetChanged();
        }
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final View ivCheck;
        private final TextView tvTitle;

        public ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_fitler_item, parent, false));
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }

        @Override
        public void onClick(View view) {
            presenter.onClick(getAdapterPosition());
        }

        @Override
        public void setData(int position) {
            int titleRes = presenter.getItemTitle(position);

            // A title resource of 0 means no title, and getString(0) would throw, so such a row
            // shows an empty string instead; for example 0 gives "", while a valid string id gives
            // its text.
            tvTitle.setText(titleRes == 0 ? "" : itemView.getContext().getString(titleRes));
            // INVISIBLE rather than GONE keeps the check mark's space reserved.
            ivCheck.setVisibility(presenter.isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
