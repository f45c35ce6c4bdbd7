/*
 * Drives the group info screen: a header with photo, name and member count, a notifications
 * switch, a member-count row that opens invites, and one row per member. The adapter presenter
 * supplies row count and view types, and receives user actions. It reports changes through
 * PresenterCallback, which maps them to RecyclerView notifications; onStart must run before those
 * changes reach the list. Each holder binds by handing the shared item presenter its own listener
 * and then requesting its position. Its listener extends a no-op base, so it only needs to
 * override the one callback its row uses. addSwipeHelper adds swipe-left removal of members, which
 * the presenter allows per row and the user confirms in a dialog.
 */
package org.alrirex.chat.view.ui.adapter;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapterItem;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupInfoAdapterItemCallback;
import org.alrirex.chat.view.presenter.callback.PresenterGroupInfoAdapterCallback;

public class AdapterGroupInfo extends AdapterBase {

    private final WeakReference<IPresenterGroupInfoAdapter> refPresenterGroupInfoAdapter;
    private final WeakReference<IPresenterGroupInfoAdapterItem> refPresenterGroupInfoAdapterItem;
    private final PresenterCallback callbackPresenter;

    /**
     * The caller passes the weak references in directly and owns the presenters. Their get()
     * results are used without null checks, so the presenters must outlive the adapter.
     */
    public AdapterGroupInfo(WeakReference<IPresenterGroupInfoAdapter> refPresenterGroupInfoAdapter,
                            WeakReference<IPresenterGroupInfoAdapterItem> refPresenterGroupInfoAdapterItem) {
        this.refPresenterGroupInfoAdapter = refPresenterGroupInfoAdapter;
        this.refPresenterGroupInfoAdapterItem = refPresenterGroupInfoAdapterItem;

        // The callback is created here but only registered in onStart.
        callbackPresenter = new PresenterCallback();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type codes are interpreted by the presenter in this order. An unrecognised code
        // throws.
        if(refPresenterGroupInfoAdapter.get().isTypeHeader(viewType)){
            return new ViewHolderHeader(parent);
        }else if(refPresenterGroupInfoAdapter.get().isTypeNotificationsSettings(viewType)){
            return new ViewHolderNotificationsSettings(parent);
        }else if(refPresenterGroupInfoAdapter.get().isTypeUserNumAndInvite(viewType)){
            return new ViewHolderUserNum(parent);
        }else if(refPresenterGroupInfoAdapter.get().isTypeUser(viewType)){
            return new ViewHolderUser(parent);
        }else{
            throw new IllegalArgumentException("Invalid viewType");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return refPresenterGroupInfoAdapter.get().getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return refPresenterGroupInfoAdapter.get().getItemsNum();
    }

    /**
     * Until this runs, the presenter has no adapter callback, so inserts, removals and refreshes
     * do not reach the list.
     */
    public void onStart(){
        refPresenterGroupInfoAdapter.get().setCallback(callbackPresenter);
        refPresenterGroupInfoAdapter.get().setCallback(callbackPresenter);
    }

    /**
     * Swiping only works once this is called for the RecyclerView that shows this adapter.
     */
    public void addSwipeHelper(RecyclerView rvUsers) {
        new ItemTouchHelper(new SwipeHelper()).attachToRecyclerView(rvUsers);
    }

    /**
     * Turns presenter events into the matching RecyclerView notification: full refresh, insert,
     * single-row change or removal at a position.
     */
    private class PresenterCallback implements PresenterGroupInfoAdapterCallback{

        @Override
        public void onUpdate() {
            notifyDataSetChanged();
        }

        @Override
        public void addItem(int pos) {
            notifyItemInserted(pos);
        }

        @Override
        public void onUpdate(int pos){
            notifyItemChanged(pos);
        }

        @Override
        public void removeItem(int pos) {
            notifyItemRemoved(pos);
        }

    }

    private class ViewHolderHeader extends ViewHolder implements View.OnClickListener {

        private final PresenterItemCallback callbackItemPresenter;

        private final AppCompatImageView ivPhoto;
        private final AppCompatTextView tvChatName;
        private final AppCompatTextView tvChatMembersCount;

        public ViewHolderHeader(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_info_header, parent, false));

            callbackItemPresenter = new PresenterItemCallback();

            ivPhoto = itemView.findViewById(R.id.iv_chat_photo);
            tvChatName = itemView.findViewById(R.id.tv_chat_name);
            tvChatMembersCount = itemView.findViewById(R.id.tv_chat_members_count);

            ivPhoto.setOnClickListener(this);
        }

        @Override
        public void setData(int pos) {
            // The item presenter holds one listener at a time. setListener must come before
            // requestItem, so the result for pos is written into this holder's views.
            refPresenterGroupInfoAdapterItem.get().setListener(callbackItemPresenter);
            refPresenterGroupInfoAdapterItem.get().requestItem(pos);
        }

        @Override
        public void onClick(View v) {
            // Only the photo view has this listener, so the id check selects the photo tap.
            if(v.getId() == R.id.iv_chat_photo){
                refPresenterGroupInfoAdapter.get().onPhotoSelectClick();
            }
        }

        private class PresenterItemCallback extends PresenterGroupInfoAdapterItemCallback{

            @Override
            public void setGroupInfo(String name, String photoUrl, int memberNum, boolean isMember) {
                // A null name is shown as empty text.
                tvChatName.setText(TextUtils.isEmpty(name)? "" : name);

                // The count is built by hand, for example 3 members gives "3 " followed by the
                // plurals_user form for 3, with 3 also passed as the format argument.
                tvChatMembersCount.setText(memberNum + " " + itemView.getContext().getResources()
                        .getQuantityString(R.plurals.plurals_user, memberNum, memberNum));

                // A null or empty photo URL leaves the photo blank.
                if(TextUtils.isEmpty(photoUrl)){
                    ivPhoto.setImageDrawable(null);
                }else {
                    Glide.with(itemView.getContext())
                            .load(photoUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivPhoto);
                }

            }
        }
    }

    private class ViewHolderNotificationsSettings extends ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public ViewHolderNotificationsSettings(ViewGroup vg) {
            // The cast below requires the root view of this layout to be a SwitchCompat.
            super(LayoutInflater.from(vg.getContext()).inflate(R.layout.view_group_info_notifications_settings, vg, false));
            ((SwitchCompat)itemView).setOnCheckedChangeListener(this);
        }

        @Override
        public void setData(int pos) {
            ((SwitchCompat)itemView).setChecked(refPresenterGroupInfoAdapterItem.get().isNotificationsEnabled());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each change in the switch's state is forwarded to the adapter presenter.
            refPresenterGroupInfoAdapter.get().onCheckedChangeSettingsNotification(isChecked);
        }
    }

    private class ViewHolderUserNum extends ViewHolder implements View.OnClickListener {

        private final PresenterItemCallback callbackItemPresenter;
        private final TextView tvUserNum;

        public ViewHolderUserNum(ViewGroup vg){
            super(LayoutInflater.from(vg.getContext()).inflate(R.layout.view_group_info_user_num, vg, false));

            callbackItemPresenter = new PresenterItemCallback();

            tvUserNum = itemView.findViewById(R.id.tvUserNum);
            // The whole row is clickable, and a tap goes to the invite action.
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int pos) {
            refPresenterGroupInfoAdapterItem.get().setListener(callbackItemPresenter);
            refPresenterGroupInfoAdapterItem.get().requestItem(pos);
        }

        @Override
        public void onClick(View v) {
            refPresenterGroupInfoAdapter.get().onClickUserInvite();
        }

        private class PresenterItemCallback extends PresenterGroupInfoAdapterItemCallback{

            @Override
            public void setUserNumAndInvite(int userNum, boolean isInviteAllowed){
                // Formats as number, a space, then the plural word. For example, 5 users gives "5
                // " followed by the plurals_user form for 5.
                tvUserNum.setText(String.format("%d %s", userNum,
                        itemView.getResources().getQuantityString(R.plurals.plurals_user, userNum)));
            }
        }

    }

    private class ViewHolderUser extends ViewHolder implements View.OnClickListener {

        private final PresenterItemCallback callbackItemPresenter;
        private final TextView tvTitle;
        private final TextView tvLocation;
        private final ImageView ivAvatar;
        private final ImageView ivOnline;
        /**
         * vUser is the inner view that slides during a swipe. The rest of the row stays in place.
         */
        private final View vUser;

        public ViewHolderUser(ViewGroup vg){
            super(LayoutInflater.from(vg.getContext()).inflate(R.layout.view_group_info_user, vg, false));

            itemView.setOnClickListener(this);
            callbackItemPresenter = new PresenterItemCallback();
            tvTitle = itemView.findViewById(R.id.tv_name);
            tvLocation = itemView.findViewById(R.id.tv_geo);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivOnline = itemView.findViewById(R.id.iv_online_status);
            vUser = itemView.findViewById(R.id.flUser);

            // Location is forced visible, and the selection icon is removed with GONE, so it takes
            // no space.
            tvLocation.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.iv_selected).setVisibility(View.GONE);
        }


        @Override
        public void setData(int pos) {
            // A recycled or cancelled row may still be shifted from an earlier swipe. Resetting
            // the translation here puts it back whenever the row is rebound.
            getViewSwipeable().setTranslationX(0);

            refPresenterGroupInfoAdapterItem.get().setListener(callbackItemPresenter);
            refPresenterGroupInfoAdapterItem.get().requestItem(pos);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects inserts and removals since binding.
            refPresenterGroupInfoAdapter.get().onItemClick(getAdapterPosition());
        }

        public View getViewSwipeable(){
            return vUser;
        }

        private class PresenterItemCallback extends PresenterGroupInfoAdapterItemCallback{

            @Override
            public void setUser(String title, String location, String avatarUrl, boolean online){
                tvTitle.setText(TextUtils.isEmpty(title)? "" : title);
                tvLocation.setText(TextUtils.isEmpty(location)? "" : location);
                ivOnline.setVisibility(online ? View.VISIBLE : View.GONE);

                // Clearing the Glide request and the drawable stops a recycled row from showing
                // another member's avatar.
                if(TextUtils.isEmpty(avatarUrl)){
                    Glide.with(itemView.getContext()).clear(ivAvatar);
                    ivAvatar.setImageDrawable(null);
                }else {
                    Glide.with(itemView.getContext())
                            .load(avatarUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivAvatar);
                }
            }

        }

    }

    /**
     * Allows left swipes only, with no drag directions.
     */
    private class SwipeHelper extends ItemTouchHelper.SimpleCallback {


        SwipeHelper() {
            super(0, ItemTouchHelper.LEFT);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Rows that are not members always get 0, so they can never be swiped. Member rows can
            // be swiped only if the presenter allows removal at that position.
            int swipeFlag = 0;
            if(viewHolder instanceof ViewHolderUser){
                if(refPresenterGroupInfoAdapter.get().isUserRemoveAllowed(viewHolder.getAdapterPosition())){
                    swipeFlag = ItemTouchHelper.LEFT;
                }else{
                    swipeFlag = 0;
                }
            }

            return makeMovementFlags(0, swipeFlag);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Rows cannot be reordered by dragging.
            return false;
        }


        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The row stays shifted while a confirmation dialog is shown. Confirming sends the
            // position to the presenter for removal. Declining or cancelling calls
            // notifyItemChanged, which rebinds the row, and setData then slides it back.
            AlertDialog dialog = new AlertDialog.Builder(viewHolder.itemView.getContext())
                    .setTitle("Внимание")
                    .setMessage("Вы точно хотите удалить данного участника?")
                    .setPositiveButton("Да", (dialog1, which) -> {
                        refPresenterGroupInfoAdapter.get().onUserSwiped(viewHolder.getAdapterPosition());
                    })
                    .setNegativeButton("Нет", (dialog1, which) -> {
                        notifyItemChanged(viewHolder.getAdapterPosition());
                    })
                    .setOnCancelListener(dialog1 -> {
                        notifyItemChanged(viewHolder.getAdapterPosition());
                    }).create();
            dialog.show();
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // getMovementFlags only allows swipes on member rows, so the cast is valid here. Only
            // the inner view moves by dX; other states use the default drawing.
            if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
                ViewCompat.setTranslationX(((ViewHolderUser)viewHolder).getViewSwipeable(), dX);
            }else{
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

    }

    /**
     * Every callback is a no-op here, so each holder overrides only the one method its row needs.
     */
    private static class PresenterGroupInfoAdapterItemCallback implements IPresenterGroupInfoAdapterItemCallback {
        @Override
        public void setGroupInfo(String name, String url, int usersNum, boolean isMember) {}

        @Override
        public void setUserNumAndInvite(int userNum, boolean isInvitesAllowed) {}

        @Override
        public void setUser(String fullName, String location, String url, boolean isOnline) {}

        @Override
        public void setIsCanInvite(boolean canInvite) {}

        @Override
        public void setLeaveType(boolean isOwner) {}

    }

}
