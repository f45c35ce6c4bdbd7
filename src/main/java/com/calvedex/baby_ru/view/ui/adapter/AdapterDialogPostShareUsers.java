/*
 * Shows a selectable list of users. Each row has an avatar, a name, a city, an online marker and a
 * check mark, all read from the injected presenter by position. The constructor injects the
 * presenter and registers a listener whose onUpdate redraws every row. A click reports the row's
 * current position to the presenter, which owns the selection state that setData then reads.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterDialogPostShareUsersListener;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;

public class AdapterDialogPostShareUsers extends AdapterBase {

    @Inject
    IPresenterAdapterDialogPostShareUsers presenter;
    private final PresenterListener listenerPresenter;

    public AdapterDialogPostShareUsers() {
        // Injection comes first, because presenter is null before it and setListener would fail.
        BabyApplication.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new PresenterListener());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    /* presenter listener */
    private class PresenterListener implements IPresenterAdapterDialogPostShareUsersListener {

        @Override
        public void onUpdate() {
            notifyDataSetChanged();
        }
    }

    /* holder */
    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivUser;
        private final ImageView ivCheck;
        private final TextView tvName;
        private final TextView tvCity;
        private final View vOnline;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dialog_post_share_item_user, parent, false));
            ivUser = (ImageView) itemView.findViewById(R.id.ivUser);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            vOnline = itemView.findViewById(R.id.ivOnline);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            // GONE removes the marker's space entirely, unlike INVISIBLE, so offline rows are laid
            // out without it.
            vOnline.setVisibility(presenter.isUserOnline(position)?View.VISIBLE:View.GONE);

            // Glide loads the avatar and crops it to a circle before it reaches ivUser.
            Glide.with(itemView.getContext())
                    .load(presenter.getUserAvatar(position))
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivUser);
            tvName.setText(presenter.getUsername(position));
            tvCity.setText(presenter.getUserCity(position));
            // The check state comes from the presenter, so a click shows its effect only after the
            // presenter calls onUpdate and the row is bound again.
            ivCheck.setVisibility(presenter.isSelected(position)?View.VISIBLE:View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Reads the position when the click happens, not the position that was given to
            // setData.
            presenter.onItemClick(getAdapterPosition());
        }
    }
}
