package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.model.MessagesChatObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.ProfileActivity;

import org.alrirex.chat.view.ui.activity.ActivityChat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Chat list adapter. It holds the caller's list by reference, so removeAt changes that list too.
 */
public class DialogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MessagesChatObject> mItems;
    private Context mContext;
    private LayoutInflater inflater=null;
    private DialogActionsListener dialogActionsListener;

    public DialogsAdapter(Context context, ArrayList<MessagesChatObject> items, DialogActionsListener dialogActionsListener) {
        mContext = context;
        this.dialogActionsListener = dialogActionsListener;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = items;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // create a new view
        View vi = inflater.inflate(R.layout.item_dialog, null);

        return new ViewHolder(vi);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        fillItem((ViewHolder)viewHolder, position);
    }

    private void fillItem(final ViewHolder viewHolder, final int position) {

        viewHolder.mNameText.setText(getItem(position).getBuddy_obj().getFirstname() + " " +
                getItem(position).getBuddy_obj().getSecondname());

        if(getItem(position).getUnread_count() > 0) {
            // The right padding leaves room for the unread counter so a long name does not run
            // under it. It is reset to 0 in the other branch because holders are reused.
            viewHolder.mNameText.setPadding(0,0, mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_40), 0);
            viewHolder.mCountNewMessagesText.setText(String.valueOf(getItem(position).getUnread_count()));
            viewHolder.mCountNewMessagesText.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.mNameText.setPadding(0,0, 0, 0);
            viewHolder.mCountNewMessagesText.setVisibility(View.GONE);
        }
        // Any nonzero online value counts as online.
        if(getItem(position).getBuddy_obj().getOnline() != 0) {
            viewHolder.mOnlineText.setText("online");
            viewHolder.mOnlineText.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.mOnlineText.setVisibility(View.GONE);
        }

        if (getItem(position).getLast_message() != null) {
            setText(viewHolder.mLastMessageText,position);
            viewHolder.mLastMessageText.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.mLastMessageText.setVisibility(View.GONE);
        }

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));

        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, getItem(position).getBuddy_obj().getAvatar_90x90(),
                R.drawable.profile_avatar_holder);

        // The tag feeds the long-click menu. The click listeners instead capture the position at
        // bind time.
        viewHolder.mItemContainer.setTag(position);
        viewHolder.mItemContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After opening the chat, the unread count is cleared locally and the row rebound,
                // so the counter hides on return.
                startChatActivity(position);
                MessagesChatObject messagesChatObject = getItem(position);
                if(messagesChatObject != null){
                    messagesChatObject.setUnread_count(0);
                    notifyItemChanged(position);
                }
            }
        });

        viewHolder.mItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMenuDialog((int)v.getTag());
                return true;
            }
        });

        viewHolder.mAvatarImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openProfile(viewHolder, position);
            }
        });
    }

    /**
     * If the body has img tags, they are stripped and a coloured photo label is appended. A body
     * made only of images shows just the label. Otherwise links are converted before the HTML is
     * rendered.
     */
    private void setText(TextView textView, int position){
        String text = getItem(position).getLast_message().getBody();

        if(textContainImgTagsImages(text)) {
            text = Utils.removeImgTags(text);
            String textPhoto = "<font color=#62b9eb>" + mContext.getString(R.string.photo_one) + "</font>";
            if(text.equals(""))
                textView.setText(Html.fromHtml(textPhoto));
            else
                textView.setText(Html.fromHtml(text + " " + textPhoto));
        } else {
            textView.setText(Html.fromHtml(Utils.conversionLinksTags(text)));
        }
    }

    private boolean textContainImgTagsImages(String text) {

        Document doc = Jsoup.parse(text);

        Elements images = doc.select("img");

        return !images.isEmpty();
    }

    /**
     * Decrements the stored event and message counters together, only while the message count is
     * positive. It then posts an event so counter views refresh.
     */
    private void lowerCountUnreadMessage() {
        if (Preference.takeCountNewMessagesForUser(mContext) > 0) {
            Preference.saveCountNewEventsForUser(Preference.takeCountNewEventsForUser(mContext) -1, mContext);
            Preference.saveCountNewMessagesForUser(Preference.takeCountNewMessagesForUser(mContext) - 1, mContext);
            NotificationCountUpdateEvent countUpdateEvent = new NotificationCountUpdateEvent();
            EventBus.getDefault().post(countUpdateEvent);
        }
    }

    private void startChatActivity(int position) {
        if (getItem(position) != null) {
            Intent intent = new Intent(mContext, ActivityChat.class);
            intent.putExtra("buddy_id", getItem(position).getBuddy_id());
            intent.putExtra("chat_id", getItem(position).getThread_id());
            mContext.startActivity(intent);
        }
    }

    private void openProfile(ViewHolder viewHolder, int position) {

        // A missing item or buddy makes the avatar tap do nothing.
        try {
            if (Config.getCurrentUser(mContext) != null &&
                    Config.getCurrentUser(mContext).getId() == getItem(position).getBuddy_obj().getId()) {

                Intent intent = new Intent(mContext, ProfileActivity.class);
                mContext.startActivity(intent);
            } else {
                // The context is cast to AbstractActivity, so this adapter must be built with such
                // an activity.
                AnketaActivity.launch((AbstractActivity) mContext, viewHolder.mAvatarImg,
                        getItem(position).getBuddy_obj());
            }
        } catch (NullPointerException e) {
        }
    }

    private void showMenuDialog(int position) {
        Alerts.showDialogActionMenu(mContext, new Alerts.DialogMenuDialogSelectCallback() {

            @Override
            public void onResult(boolean isRemove) {
                // Removal is left to the listener, which gets the thread id and position. This
                // method does not remove the row itself.
                if (isRemove && getItem(position) != null) {

                    dialogActionsListener.removeDialog(getItem(position).getThread_id(), position);
                }
            }
        });
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward are rebound, so their captured positions and tags
        // shift down. For example, removing index 2 of 6 rebinds the rows now at 2 to 4.
        notifyItemRangeChanged(position, mItems.size());
    }

    /**
     * Returns null instead of throwing when the position is out of range, for example for a stale
     * position captured before a removal.
     */
    private MessagesChatObject getItem(int position) throws NullPointerException{
        MessagesChatObject item = null;
        try {
            item = mItems.get(position);
        }catch (Exception e){}
        return item;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatarImg;
        private TextView mNameText;
        private TextView mOnlineText;
        private TextView mCountNewMessagesText;
        private TextView mDateText;
        private TextView mLastMessageText;
        private RelativeLayout mItemContainer;

        public ViewHolder(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mOnlineText = (TextView) v.findViewById(R.id.text_online);
            mCountNewMessagesText = (TextView) v.findViewById(R.id.text_count_new_messages);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mLastMessageText = (TextView) v.findViewById(R.id.text_last_message_text);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.item_container);
        }
    }

    public interface DialogActionsListener {

        void removeDialog(int thread_id, int position);
    }
}
