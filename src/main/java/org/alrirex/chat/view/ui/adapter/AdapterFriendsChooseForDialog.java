/*
 * Shows a list of users to pick inside a dialog, plus a row for creating a group, and hands taps
 * on those rows to presenters. The adapter presenter supplies the row count, view types and items.
 * It also signals when the data changes, which redraws the whole list. An item presenter shared by
 * all rows binds each row: a holder registers its own callback for its position, then asks for
 * data. The presenter then pushes names, avatar, location, online state and child data back
 * through that callback.
 */
package org.alrirex.chat.view.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.view.presenter.IPresenterUsersSearchAdapter;
import org.alrirex.chat.view.presenter.IPresenterUsersSearchItem;
import org.alrirex.chat.view.presenter.callback.IPresenterUsersSearchAdapterCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterUsersSearchItemCallback;
import org.alrirex.postshared.AdapterChilds;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.ChildDividerItemDecoration;

/**
 * Both presenters are held only weakly, and their get() results are used without checks. Whoever
 * creates the adapter must keep both presenters alive for as long as the list is shown.
 */
public class AdapterFriendsChooseForDialog extends AdapterBase {
    private final PresenterUsersSearchAdapterCallback callback;
    private WeakReference<IPresenterUsersSearchAdapter> refPresenterUsersSearchAdapter;
    private WeakReference<IPresenterUsersSearchItem> refPresenterUsersSearchItem;

    public AdapterFriendsChooseForDialog(IPresenterUsersSearchAdapter presenterUsersSearchAdapter, IPresenterUsersSearchItem presenterUsersSearchItem){
        // Stable ids depend on getItemId. It returns the user id, or the position when the
        // presenter has no user at that slot.
        setHasStableIds(true);
        refPresenterUsersSearchAdapter = new WeakReference<>(presenterUsersSearchAdapter);
        presenterUsersSearchAdapter = refPresenterUsersSearchAdapter.get();
        callback = new PresenterUsersSearchAdapterCallback();
        // The callback is registered during construction, so data updates reach the adapter from
        // the start. The callback field keeps the callback object alive for as long as the adapter
        // exists.
        presenterUsersSearchAdapter.setCallback(callback);
        refPresenterUsersSearchItem = new WeakReference<>(presenterUsersSearchItem);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The presenter decides what each view type code means. Any code other than a user row or
        // a group-create row throws.
        if (refPresenterUsersSearchAdapter.get().isTypeUser(viewType)) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_user_choose_for_dialog, parent, false);
            return new AdapterFriendsChooseForDialog.ViewHolderItem(v);
        }else if(refPresenterUsersSearchAdapter.get().isTypeGroupCreate(viewType)){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_group_create, parent, false);
            return new ViewHolderGroupCreate(v);
        }else{
            throw new IllegalArgumentException("Invalid viewType");
        }
    }

    @Override
    public int getItemCount() {
        return refPresenterUsersSearchAdapter.get().getItemsNum();
    }

    @Override
    public int getItemViewType(int position) {
        return refPresenterUsersSearchAdapter.get().getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        UserObject t = refPresenterUsersSearchAdapter.get().getItem(position);
        // For example, if there is no user at position 3, the id is 3. If a user with id 42 is
        // there, the id is 42.
        return t != null ? t.getId() : position;
    }

    private class PresenterUsersSearchAdapterCallback implements IPresenterUsersSearchAdapterCallback{

        @Override
        public void onDataUpdated() {
            notifyDataSetChanged();
        }

    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final IPresenterUsersSearchItemCallback presenterUsersSearchItemCallback;

        private final ImageView ivAvatar;
        private final TextView tvName;
        private final TextView tvGeolocation;
        private final ImageView ivOnlineStatus;
        /**
         * Each user row owns its own child adapter, so the nested lists of different rows never
         * share data.
         */
        private final AdapterChilds adapterChilds = new AdapterChilds();


        ViewHolderItem(View v) {
            super(v);

            ivAvatar = v.findViewById(R.id.iv_avatar);
            tvName = v.findViewById(R.id.tv_name);
            tvGeolocation = v.findViewById(R.id.tv_geo);
            ivOnlineStatus = v.findViewById(R.id.iv_online_status);

            // hiding select icon
            View ivSelect = v.findViewById(R.id.iv_selected);
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row lines up
            // with layouts that show it.
            ivSelect.setVisibility(View.INVISIBLE);

            RecyclerView rvChilds = itemView.findViewById(org.alrirex.postshared.R.id.rvChilds);
            rvChilds.setAdapter(adapterChilds);
            rvChilds.addItemDecoration(new ChildDividerItemDecoration(itemView.getContext()));

            // The whole row and the avatar share one listener. onClick tells them apart by view
            // identity.
            v.setOnClickListener(this);
            ivAvatar.setOnClickListener(this);

            presenterUsersSearchItemCallback = new PresenterUsersSearchItemCallback();
        }


        @Override
        public void setData(int pos) {
            // The item presenter is shared by all rows. The callback and position must be set
            // before updateData, so the data is delivered to this holder and not the last one
            // bound.
            refPresenterUsersSearchItem.get().setCallback(presenterUsersSearchItemCallback, pos);
            refPresenterUsersSearchItem.get().updateData();
        }


        @Override
        public void onClick(View v) {
            if(v == itemView){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change is
                // pending. The value is passed on as is.
                refPresenterUsersSearchItem.get().onItemClick(getAdapterPosition());
            }else if(v == ivAvatar){
                refPresenterUsersSearchItem.get().onUserAvatarClick(getAdapterPosition());
            }
        }

        private class PresenterUsersSearchItemCallback implements IPresenterUsersSearchItemCallback {

            @Override
            public void setData(String iconUrl, String name, String location, boolean online, ChildData childsData) {
                tvName.setText(name);
                tvGeolocation.setText(location);
                ivOnlineStatus.setVisibility(online ? View.VISIBLE : View.GONE);

                // With a null or empty URL, any pending Glide load is cancelled and the image
                // removed. A recycled row then cannot show the previous user's avatar.
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(itemView.getContext())
                            .load(iconUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivAvatar);
                } else {
                    Glide.with(itemView.getContext()).clear(ivAvatar);
                    ivAvatar.setImageDrawable(null);
                }

                adapterChilds.setData(childsData);
            }

            @Override
            public void openProfile(long userId) {
                // Profile opening goes to the ChatLib singleton along with the row's context.
                ChatLib.getInstance().notifyCallbackUserProfileClick(itemView.getContext(), userId);
            }
        }

    }

    private class ViewHolderGroupCreate extends ViewHolder implements View.OnClickListener {

        public ViewHolderGroupCreate(View v) {
            super(v);

            v.setOnClickListener(this);
        }

        /**
         * The group-create row is static, so binding has nothing to fill in.
         */
        @Override
        public void setData(int pos) {

        }

        @Override
        public void onClick(View v) {
            refPresenterUsersSearchItem.get().onGroupCreateClick();
        }

    }

}
