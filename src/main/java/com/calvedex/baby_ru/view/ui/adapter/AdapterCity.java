/*
 * Shows a selectable list of city names inside a dialog and hands the count, the titles, the check
 * state and the clicks to an injected IPresenterAdapterCity. The constructor injects the presenter
 * and then registers an inner listener. Through that listener the presenter can redraw every row
 * or cancel the owning dialog. Query text and dismissal go straight to the presenter, which holds
 * all list state.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterCity;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterCityListener;
import com.calvedex.baby_ru.view.ui.dialogs.IDialog;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

public class AdapterCity extends AdapterBase {

    @Inject
    IPresenterAdapterCity presenter;
    private final IDialog view;
    private final ListenerPresenter listenerPresenter;

    public AdapterCity(IDialog view) {
        this.view = view;
        // Injection must run first, because presenter stays null until this call and the
        // setListener call below would throw.
        BabyApplication.getComponent().inject(this);
        // The listener is also kept in a field, so the adapter holds its own reference to the
        // callback it registered.
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    public void setQuery(String query) {
        presenter.setQuery(query);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    /* listener */
    private class ListenerPresenter implements IPresenterAdapterCityListener {

        @Override
        public void updateData() {
            // Rebinds every row, because the presenter reports no range of changed items.
            notifyDataSetChanged();
        }

        @Override
        public void finishView() {
            view.cancel();
        }
    }

    /**
     * The caller's listener reaches the presenter wrapped in a WeakReference, not as a strong
     * reference.
     */
    public void onDismiss(WeakReference<IRequestCityListener> requestCityListener) {
        presenter.onViewDismiss(requestCityListener);
    }

    /* view holder items */
    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final TextView tvTitle;
        private final ImageView ivCheck;

        public ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ru.babyk.android.R.layout.view_feed_fitler_item, parent, false));
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            tvTitle.setText(presenter.getItemTitle(position));
            // INVISIBLE rather than GONE keeps the check mark's space reserved, so the row's
            // layout does not shift when the selection changes.
            ivCheck.setVisibility(presenter.isSelected(position)?View.VISIBLE:View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the click happens rather than saved in setData, so the
            // presenter gets the holder's current place.
            presenter.onClick(getAdapterPosition());
        }
    }
}
