/*
 * Feeds a RecyclerView of chats from two weakly held presenters. The adapter presenter supplies
 * the row count and carries out row actions (open, remove, report), and it reports data changes
 * through ChatListCacheCallback, which redraws the whole list. Binding a row registers that row's
 * PresenterCallback with the item presenter for its position, then asks the presenter to push the
 * chat's title, avatar, last message, date and unread count back through that callback. The remove
 * and report buttons start hidden and are toggled by a long press on the info area.
 */
package org.alrirex.chat.view.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.R;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.view.presenter.IPresenterChatListAdapter;
import org.alrirex.chat.view.presenter.IPresenterChatListItem;
import org.alrirex.chat.view.presenter.callback.IPresenterChatListAdapterViewCallback;

/**
 * The user's chats. A tap opens the chat; a long press shows the remove and report buttons of the
 * row (not for promo chats), where the row would be swiped.
 */
public class AdapterChatList extends AdapterBase {

    /**
     * Answers the row count, takes the clicked row's actions and receives the cache callback;
     * being weak, it does not keep the presenter alive past its owner.
     */
    private final WeakReference<IPresenterChatListAdapter> refPresenterChatListAdapter;
    /**
     * Shared by every row: each bind re-targets it to the binding row's callback and position
     * before asking for data.
     */
    private final WeakReference<IPresenterChatListItem> refPresenterChatListItem;
    /**
     * Created once and kept, so repeated setCallbacks calls hand the presenter the same listener
     * instance.
     */
    private IChatListCacheCallback cacheCallback;

    public AdapterChatList(WeakReference<IPresenterChatListAdapter> refPresenterChatListAdapter,
                           WeakReference<IPresenterChatListItem> refPresenterChatListItem) {
        this.refPresenterChatListAdapter = refPresenterChatListAdapter;
        this.refPresenterChatListItem = refPresenterChatListItem;
    }

    /**
     * Must run before the chat list is requested, so the list hears the first load.
     */
    public void setCallbacks() {
        // A second call reuses the existing listener instead of registering a new one.
        if (cacheCallback == null) {
            cacheCallback = new ChatListCacheCallback();
        }
        refPresenterChatListAdapter.get().setCallback(cacheCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderChat(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_chat_item_container, parent, false));
    }

    @Override
    public int getItemCount() {
        // Answers 0 once the presenter has been collected, so the list shows no rows instead of
        // calling into a cleared reference.
        return refPresenterChatListAdapter.get() == null ? 0 : refPresenterChatListAdapter.get().getChatListSize();
    }

    private class ChatListCacheCallback implements IChatListCacheCallback {

        @Override
        public void onDataUpdated(boolean isEmpty) {
            // Any change, empty or not, rebinds every visible row, because the callback does not
            // say which chats changed.
            notifyDataSetChanged();
        }
    }

    private class ViewHolderChat extends ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * One per holder, built in the constructor; it writes only into this holder's views,
         * whichever position the holder is bound to.
         */
        private final IPresenterChatListAdapterViewCallback callback;
        private final View llButtons;
        private final View llRemove;
        private final View llAbuse;
        private final ImageView ivChatAvatar;
        private final TextView tvChatName;
        private final TextView tvChatLastMsg;
        private final TextView tvTimeLastMsg;
        private final TextView tvChatUnreadCount;
        private final View ivGroupInfo;

        ViewHolderChat(View itemView) {
            super(itemView);
            llButtons = itemView.findViewById(R.id.llButtons);
            llRemove = itemView.findViewById(R.id.llRemove);
            llAbuse = itemView.findViewById(R.id.llAbuse);
            ivChatAvatar = itemView.findViewById(R.id.iv_chat_avatar);
            tvChatName = itemView.findViewById(R.id.tv_chat_name);
            tvChatLastMsg = itemView.findViewById(R.id.tv_chat_last_msg);
            tvTimeLastMsg = itemView.findViewById(R.id.tv_time_last_msg);
            tvChatUnreadCount = itemView.findViewById(R.id.tv_chat_unread_count);
            ivGroupInfo = itemView.findViewById(R.id.iv_group_info);
            // Only the info area opens the chat or toggles the buttons; the remove and report
            // buttons get their own click listeners.
            itemView.findViewById(R.id.ll_info).setOnClickListener(this);
            itemView.findViewById(R.id.ll_info).setOnLongClickListener(this);
            llRemove.setOnClickListener(this);
            llAbuse.setOnClickListener(this);
            callback = new PresenterCallback();
        }

        @Override
        public void setData(int position) {
            // Holders are recycled, so buttons left open on a row's previous chat are closed
            // before the new chat is shown.
            llButtons.setVisibility(View.GONE);
            // The callback and position must be registered before updateData, because updateData
            // delivers this row's values through whatever callback is registered at that moment.
            refPresenterChatListItem.get().setCallback(callback, position);
            refPresenterChatListItem.get().updateData();
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not at bind time, so it follows rows that moved;
            // NO_POSITION (the row is being removed or re-laid out) drops the click.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == llRemove) {
                // The removal is tracked first, while the position still refers to the chat being
                // removed.
                refPresenterChatListAdapter.get().trackRemove(position);
                refPresenterChatListAdapter.get().removeChat(position);
            } else if (v == llAbuse) {
                refPresenterChatListAdapter.get().abuseChat(position);
                // A report leaves the row in the list; only its buttons close, and a toast
                // confirms the report.
                llButtons.setVisibility(View.GONE);
                Toast.makeText(v.getContext(), R.string.message_abuse_send, Toast.LENGTH_SHORT).show();
            } else {
                refPresenterChatListAdapter.get().setItemSelected(position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Returning false leaves the long press unconsumed, so rows the presenter bars (promo
            // chats) react as if nothing was pressed.
            if (position == RecyclerView.NO_POSITION || !refPresenterChatListAdapter.get().isSwipeAllowed(position)) {
                return false;
            }
            // A second long press on the same row closes the buttons again.
            llButtons.setVisibility(llButtons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }

        private class PresenterCallback implements IPresenterChatListAdapterViewCallback {

            @Override
            public void setIsPromo(boolean isPromo) {
                // Puts the logo at the end of the name for promo chats; 0 clears the drawable,
                // which recycled rows need when the chat is not a promo chat.
                tvChatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPromo ? R.drawable.ic_logo : 0, 0);
            }

            @Override
            public void loadAvatar(String url, boolean isGroup) {
                // The placeholder depends on the chat type and shows until the image loads; the
                // circle crop applies to the loaded image.
                Glide.with(itemView.getContext())
                        .load(url)
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(isGroup ? R.drawable.ic_chat_default_group : R.drawable.ic_chat_default_profile))
                        .into(ivChatAvatar);
            }

            @Override
            public void setChatTitle(String title, boolean isGroup) {
                tvChatName.setText(title);
                ivGroupInfo.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setChatLastMessage(String msg) {
                // The last message is parsed as HTML; null or an empty string gives an empty line
                // instead of a parse.
                tvChatLastMsg.setText(TextUtils.isEmpty(msg) ? "" : Html.fromHtml(msg));
            }

            @Override
            public void setChatDate(String date) {
                tvTimeLastMsg.setText(date);
            }

            @Override
            public void setUnreadMessagesNum(int num) {
                // Only the number is set here; whether it shows at all comes separately through
                // setUnreadMessagesVisibility.
                tvChatUnreadCount.setText(String.valueOf(num));
            }

            @Override
            public void setUnreadMessagesVisibility(boolean isVisible) {
                tvChatUnreadCount.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
