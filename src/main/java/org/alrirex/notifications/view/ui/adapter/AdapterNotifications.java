/*
 * Renders a RecyclerView of notifications by asking the presenter for everything: the item count,
 * the view type of each position, and the per-row title, message, avatar URL, date, link title,
 * icon and read state. onCreateViewHolder turns a view type into one of the holder classes.
 * Holders fill their views through the shared helpers loadAvatar, setMessage, setDate and
 * setStatusRead, and pass clicks back to the presenter with the holder's current adapter position.
 * The constructor registers a PresenterCallback with the presenter, so its onUpdate redraws all
 * rows. The presenter is reached only through a weak reference, and every use after construction
 * calls get() again.
 */
package org.alrirex.notifications.view.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.notifications.R;
import org.alrirex.notifications.view.presenter.IPresenterAdapterNotifications;
import org.alrirex.notifications.view.presenter.callback.IPresenterAdapterNotificationsCallback;

public class AdapterNotifications extends AdapterBase {
    // fields
    private WeakReference<IPresenterAdapterNotifications> refPresenterAdapter;
    /**
     * Held in a field so the callback object registered with the presenter stays reachable from
     * the adapter for as long as the adapter lives.
     */
    private final PresenterCallback presenterCallback;

    /**
     * The presenter passed in must be non-null, because it is dereferenced at once to register the
     * callback; from then on any onUpdate triggers a full refresh.
     */
    public AdapterNotifications(IPresenterAdapterNotifications presenter){
        this.refPresenterAdapter = new WeakReference<>(presenter);
        IPresenterAdapterNotifications presenterAdapterNotifications = this.refPresenterAdapter.get();

        presenterCallback = new PresenterCallback();
        presenterAdapterNotifications.setCallback(presenterCallback);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checks run in this order and the first match wins; a viewType that none of the five
        // checks accepts gets the generic ViewHolderNotificationBase row.
        if(this.refPresenterAdapter.get().isTypeTitle(viewType)){
            return new ViewHolderTitle(parent);
        }
        if(this.refPresenterAdapter.get().isTypeFriendRequest(viewType)){
            return new ViewHolderFriendRequest(parent);
        }
        if(this.refPresenterAdapter.get().isTypeFriendRequestAccepted(viewType)){
            return new ViewHolderFriendRequestAccepted(parent);
        }
        if(this.refPresenterAdapter.get().isTypeFriendBirthday(viewType)){
            return new ViewHolderFriendBirthday(parent);
        }
        if(this.refPresenterAdapter.get().isTypeCalendar(viewType)){
           return new ViewHolderCalendar(parent);
        }

        return new ViewHolderNotificationBase(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is what RecyclerView later hands to onCreateViewHolder as
        // viewType, so the presenter's type ids and its isType checks must agree.
        return this.refPresenterAdapter.get().getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Count comes straight from the presenter, so it changes only when the presenter's data
        // does and onUpdate asks for a refresh.
        return this.refPresenterAdapter.get().getDataSize();
    }

    // methods
    private void loadAvatar(int position, ImageView ivIcon){
        String url = refPresenterAdapter.get().getAvatarUrl(position);
        // Null or empty URL: clearing the Glide request and the drawable stops a recycled row from
        // keeping the previous row's avatar, or having a late load land on it.
        if(TextUtils.isEmpty(url)){
            Glide.with(ivIcon.getContext()).clear(ivIcon);
            ivIcon.setImageDrawable(null);
            return;
        }

        // Loaded with a circle crop, so avatars are shown round whatever shape the source image
        // has.
        Glide.with(ivIcon.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(ivIcon);
    }

    private void setMessage(int position, TextView tvMessage){
        CharSequence status = refPresenterAdapter.get().getMessage(position);
        // Null or empty becomes "", so a recycled view never keeps the text of the row it showed
        // before; CharSequence lets the presenter return styled text.
        tvMessage.setText(TextUtils.isEmpty(status) ? "" : status);
    }

    private void setDate(int position, TextView tvTime){
        String time = refPresenterAdapter.get().getDate(position);
        tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
    }

    private void setStatusRead(View itemView, int position){
        boolean isRead = refPresenterAdapter.get().isItemReaded(position);

        Resources resources = itemView.getContext().getResources();

        // Set on every bind, because recycled rows would otherwise keep the previous row's
        // background; read rows get notification_transparent and unread rows get
        // notification_unread.
        itemView.setBackgroundColor(resources.getColor(isRead ? R.color.notification_transparent : R.color.notification_unread));
    }


    // interior classes
    private class ViewHolderTitle extends ViewHolder{
        // fields
        private TextView tvTitle;

        /**
         * Header row showing only a title; it has no click handling.
         */
        ViewHolderTitle(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications_title, parent, false));
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void setData(int position) {
            IPresenterAdapterNotifications refPresenterAdapter = AdapterNotifications.this.refPresenterAdapter.get();
            String title = refPresenterAdapter.getTitle(position);
            tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    /**
     * Accept and Decline both route to this holder's onClick, while the avatar uses the shared
     * AvatarClickListener. Unlike the other avatar rows it does not call setStatusRead, so its
     * background is the one from its layout.
     */
    private class ViewHolderFriendRequest extends ViewHolderBase implements View.OnClickListener{
        // fields
        private TextView tvMessage;
        private ImageView ivAvatar;

        ViewHolderFriendRequest(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications_friend_request, parent, false));
            tvMessage = itemView.findViewById(R.id.tvMessage);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);

            this.itemView.findViewById(R.id.tvAccept).setOnClickListener(this);
            this.itemView.findViewById(R.id.tvDecline).setOnClickListener(this);
            this.itemView.findViewById(R.id.ivAvatar).setOnClickListener(avatarClickListener);

        }

        @Override
        public void setData(int position) {
            loadAvatar(position, ivAvatar);
            setMessage(position, tvMessage);
        }

        @Override
        public void onClick(View v) {
            // The two buttons are told apart by view id; the position is read at click time rather
            // than kept from binding, so it follows items that moved since the row was bound.
            if(v.getId() == R.id.tvAccept){
                refPresenterAdapter.get().onClickFriendRequestAccept(this.getAdapterPosition());
            }
            if(v.getId() == R.id.tvDecline){
                refPresenterAdapter.get().onClickFriendRequestDecline(this.getAdapterPosition());
            }
        }
    }

    /**
     * Row for an accepted friend request; only tvAction is wired to this holder, so onClick needs
     * no id check.
     */
    private class ViewHolderFriendRequestAccepted extends ViewHolderBase implements View.OnClickListener{
        // fields
        private TextView tvMessage;
        private ImageView ivAvatar;

        ViewHolderFriendRequestAccepted(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications_friend_request_accepted, parent, false));
            tvMessage = itemView.findViewById(R.id.tvMessage);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);

            this.itemView.findViewById(R.id.tvAction).setOnClickListener(this);
            this.itemView.findViewById(R.id.ivAvatar).setOnClickListener(avatarClickListener);
        }

        @Override
        public void setData(int position) {
            loadAvatar(position, ivAvatar);
            setMessage(position, tvMessage);
            setStatusRead(itemView, position);
        }

        @Override
        public void onClick(View v) {
                // Any click reaching this handler comes from tvAction and asks the presenter to
                // start a chat for this row.
                refPresenterAdapter.get().onClickFriendStartChat(this.getAdapterPosition());
        }
    }

    /**
     * Birthday row; like the accepted-request row it adds a date and read state, and its tvAction
     * click goes to onClickFriendBirthday.
     */
    private class ViewHolderFriendBirthday extends ViewHolderBase implements View.OnClickListener{
        // fields
        private TextView tvMessage;
        private TextView tvDate;
        private ImageView ivAvatar;

        ViewHolderFriendBirthday(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications_friend_birthday, parent, false));
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);

            this.itemView.findViewById(R.id.tvAction).setOnClickListener(this);
            this.itemView.findViewById(R.id.ivAvatar).setOnClickListener(avatarClickListener);
        }

        @Override
        public void setData(int position) {
            loadAvatar(position, ivAvatar);
            setMessage(position, tvMessage);
            setDate(position, tvDate);
            setStatusRead(itemView, position);
        }

        @Override
        public void onClick(View v) {
            refPresenterAdapter.get().onClickFriendBirthday(this.getAdapterPosition());
        }
    }

    /**
     * Extends ViewHolder directly rather than ViewHolderBase, so it has no avatar and no avatar
     * listener; the whole row is the click target.
     */
    private class ViewHolderCalendar extends ViewHolder implements View.OnClickListener{
        // fields
        private TextView tvMessage;
        private TextView tvDate;

        ViewHolderCalendar(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications_calendar, parent, false));
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvDate = itemView.findViewById(R.id.tvDate);

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            setMessage(position, tvMessage);
            setDate(position, tvDate);
            setStatusRead(itemView, position);
        }

        @Override
        public void onClick(View v) {
            refPresenterAdapter.get().onClickItem(this.getAdapterPosition());
        }
    }

    /**
     * Fallback row used for any view type the specific checks do not claim. A tap on the row goes
     * to onClickItem, while the avatar has its own listener and reports onClickAvatar instead.
     */
    private class ViewHolderNotificationBase extends ViewHolderBase  implements View.OnClickListener{

        // fields
        private TextView tvMessage;
        private TextView tvLinkTitle;
        private ImageView ivAvatar;
        private TextView tvDate;

        ViewHolderNotificationBase(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notifications_base, parent, false));
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvLinkTitle = itemView.findViewById(R.id.tvLinkTitle);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvDate = itemView.findViewById(R.id.tvDate);

            this.itemView.setOnClickListener(this);
            this.itemView.findViewById(R.id.ivAvatar).setOnClickListener(avatarClickListener);
        }

        @Override
        public void setData(int position) {
            loadAvatar(position, ivAvatar);
            setMessage(position, tvMessage);
            setLinkTitle(position, tvLinkTitle);
            setDate(position, tvDate);
            setStatusRead(itemView, position);
            // Runs after setDate because it adds an icon to the left of that same date TextView.
            setImageDrawable(tvDate, position);
        }

        private void setImageDrawable(TextView tvDate, int position){
            int typeDrawable = refPresenterAdapter.get().getTypeDrawable(position);
            // Zero means no icon; any other value is used as a drawable resource id. For example 0
            // clears an icon left behind by a recycled row, and a nonzero id places that drawable
            // left of the date.
            Drawable drawable = typeDrawable == 0 ? null : itemView.getContext().getResources().getDrawable(typeDrawable);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        private void setLinkTitle(int position, TextView tvTitle){
            String linkTitle = refPresenterAdapter.get().getLinkTitle(position);
            tvTitle.setText(TextUtils.isEmpty(linkTitle) ? "" : linkTitle);
            // An empty link title hides the view with GONE, so it takes no space in the row
            // instead of leaving a blank line.
            int visibility = TextUtils.isEmpty(linkTitle) ? View.GONE : View.VISIBLE;
            tvTitle.setVisibility(visibility);
        }

        @Override
        public void onClick(View v) {
            refPresenterAdapter.get().onClickItem(this.getAdapterPosition());
        }
    }

    /**
     * Shared base for rows that carry an avatar; each holder gets its own AvatarClickListener.
     */
    private abstract class ViewHolderBase extends ViewHolder{
        /**
         * Field initializers run before a subclass constructor body, so this is already non-null
         * when subclasses attach it to ivAvatar.
         */
        AvatarClickListener avatarClickListener = new AvatarClickListener();

        ViewHolderBase(View itemView) {
            super(itemView);
        }

        /**
         * Inner class of the holder so it can read the enclosing holder's adapter position at the
         * moment of the click.
         */
        private class AvatarClickListener implements View.OnClickListener{
            @Override
            public void onClick(View v) {
                refPresenterAdapter.get().onClickAvatar(ViewHolderBase.this.getAdapterPosition());
            }
        }
    }

    private class PresenterCallback implements IPresenterAdapterNotificationsCallback {
        @Override
        public void onUpdate() {
            // Makes RecyclerView query getItemCount and getItemViewType again and rebind every
            // visible row.
            notifyDataSetChanged();
        }
    }
}
