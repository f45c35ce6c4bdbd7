/*
 * Shows share targets as app-icon items plus a separate "more" item type. The injected presenter
 * decides the item count, each position's view type, each icon and what every click does.
 * getItemViewType asks the presenter for a type code, and onCreateViewHolder asks the presenter
 * whether that code is an app item, so both sides of the mapping live in the presenter. Data
 * changes arrive through the inner listener, which redraws every item.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareApps;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterDialogPostShareAppsListener;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;

public class AdapterDialogPostShareApps extends AdapterBase {

    @Inject
    IPresenterAdapterDialogPostShareApps presenter;
    private final IPresenterAdapterDialogPostShareAppsListener listenerPresenter;

    public AdapterDialogPostShareApps() {
        // This must come before setListener, because presenter is null until injection runs.
        BabyApplication.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type that the presenter does not report as an item gets the "more" holder, so an
        // unexpected code still receives a view.
        return presenter.isTypeItem(viewType) ? new ViewHolderItem(parent) : new ViewHolderMore(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemType(position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    /* listener */
    private class ListenerPresenter implements IPresenterAdapterDialogPostShareAppsListener {
        @Override
        public void onDataUpdated() {
            notifyDataSetChanged();
        }
    }

    /* view holder items */
    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private ImageView ivApp;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dialog_post_share_item_app, parent, false));
            itemView.setOnClickListener(this);
            ivApp = (ImageView) itemView.findViewById(R.id.ivApp);
        }

        @Override
        public void setData(int position) {
            // Only the icon changes per position; the click listener is set once in the
            // constructor.
            ivApp.setImageDrawable(presenter.getAppIcon(position));
        }

        @Override
        public void onClick(View v) {
            presenter.onClickItem(getAdapterPosition());
        }
    }

    private class ViewHolderMore extends ViewHolder implements View.OnClickListener {
        ViewHolderMore(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dialog_post_share_item_app, parent, false));
            ImageView ivApp = (ImageView) itemView.findViewById(R.id.ivApp);
            // The "more" icon never changes, so it is set once here and setData below has nothing
            // to bind.
            ivApp.setImageResource(R.drawable.ic_more_gray_40dp);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {

        }

        @Override
        public void onClick(View v) {
            presenter.onClickMore();
        }
    }
}
