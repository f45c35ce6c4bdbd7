/*
 * Binds one row of a selectable-user list by asking a presenter for the row's data and letting the
 * presenter push it back. setData registers this holder's CallbackItem on the presenter item and
 * then requests the position. The presenter answers through CallbackItem, which fills the name,
 * location, avatar, selection mark and online dot, and hands child data to a nested list. Taps on
 * the row go back to the same presenter with the holder's current adapter position.
 */
package org.alrirex.chat.view.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapterItem;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterItemCallback;
import org.alrirex.postshared.AdapterChilds;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.ChildDividerItemDecoration;

class ViewHolderUser extends ViewHolder implements View.OnClickListener {

    private final ImageView ivAvatar;
    private final TextView tvTitle;
    private final TextView tvLocation;
    private final ImageView ivSelected;
    private final ImageView ivOnline;

    /**
     * Held weakly, so the holder does not keep the presenter alive; every use goes through get().
     */
    private final WeakReference<IPresenterGroupFriendsAdapterItem> refPresenterItem;
    private final CallbackItem callbackItem;
    private final AdapterChilds adapterChilds;

    public ViewHolderUser(IPresenterGroupFriendsAdapterItem presenterItem, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_choose_for_dialog, parent,false));

        refPresenterItem = new WeakReference<>(presenterItem);

        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvTitle = itemView.findViewById(R.id.tv_name);
        tvLocation = itemView.findViewById(R.id.tv_geo);
        ivSelected = itemView.findViewById(R.id.iv_selected);
        ivOnline = itemView.findViewById(R.id.iv_online_status);

        // The nested list's id comes from the postshared module's resources, not this module's R.
        RecyclerView rvChilds = itemView.findViewById(org.alrirex.postshared.R.id.rvChilds);
        adapterChilds = new AdapterChilds();
        rvChilds.setAdapter(adapterChilds);
        rvChilds.addItemDecoration(new ChildDividerItemDecoration(itemView.getContext()));

        itemView.setOnClickListener(this);

        callbackItem = new CallbackItem();
    }

    @Override
    public void setData(int position) {
        // The callback is set right before the request, so the data produced for this position is
        // delivered into this holder's views.
        refPresenterItem.get().setCallback(callbackItem);
        refPresenterItem.get().requestItem(position);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives the row's position at click time, which can differ from the
        // position last bound, and is RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        refPresenterItem.get().onClickItem(getAdapterPosition());
    }

    private class CallbackItem implements IPresenterGroupFriendsAdapterItemCallback {
        @Override
        public void setData(String title, String location, String avatarUrl, boolean isOnline, boolean isSelected) {
            // Null or empty strings become empty text, so a recycled row never keeps the previous
            // user's name or location.
            tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

            tvLocation.setText(TextUtils.isEmpty(location) ? "" : location);

            // Without a URL, the pending Glide load is cleared and the drawable removed; otherwise
            // a recycled row could keep, or later receive, the previous user's avatar.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(itemView.getContext())
                        .load(avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivAvatar);
            } else {
                Glide.with(itemView.getContext()).clear(ivAvatar);
                ivAvatar.setImageDrawable(null);
            }

            // INVISIBLE keeps the selection mark's space in the layout, while the online dot uses
            // GONE and gives its space up.
            ivSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

            ivOnline.setVisibility(!isOnline ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setChildData(ChildData data) {
            adapterChilds.setData(data);
        }
    }
}
