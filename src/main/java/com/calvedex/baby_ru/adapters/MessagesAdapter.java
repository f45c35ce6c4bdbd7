/*
 * Binds a list of chat messages to a RecyclerView, choosing one of two row layouts per item by
 * whether the message counts as the current user's own. Each bind renders the HTML body with
 * tappable links, an optional day header, a selection tint, a preview of the first attached photo
 * and, for own rows, a send-progress or error icon. Click and long-click handlers read the row
 * position back from the view tag and report it through MessageActionListener. They also change
 * flags on the shared list items and refresh the rows. Tapped links are first matched against the
 * message's references to open in-app screens; otherwise they open in the in-app browser.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.MessageObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.model.UserObject;
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForPost;
import com.calvedex.baby_ru.util.URLImageParser;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.WebBrowserActivity;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCalendar;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_MY_MESSAGE = 0;
    private final int TYPE_USER_MESSAGE = 1;
    private Context mContext;
    /**
     * The caller's list is held directly, not copied. removeAt removes from it, and the click
     * handlers set selection and error flags on its items.
     */
    private ArrayList<MessageObject> mItems;
    private LayoutInflater inflater;
    /**
     * Formats the time shown on other users' rows, such as "14:05". It uses no explicit locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Formats the day header in the default locale, such as "05 March".
     */
    private SimpleDateFormat dateFormatPart = new SimpleDateFormat("dd MMMM", Locale.getDefault());

    private MessageActionListener messageActionListener;

    public MessagesAdapter(ArrayList<MessageObject> arrayList, Context c, MessageActionListener messageActionListener) {
        this.mItems = arrayList;
        this.mContext = c;
        this.messageActionListener = messageActionListener;
        this.inflater = LayoutInflater.from(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View vi;
        switch (viewType) {
            case TYPE_MY_MESSAGE:
                // Inflated without a parent, so the root's layout_ attributes are not resolved
                // against the RecyclerView.
                vi = inflater.inflate(R.layout.item_message_from_me, null);
                holder = new ViewHolderMyMessage(vi);
                break;
            case TYPE_USER_MESSAGE:
                vi = inflater.inflate(R.layout.item_message_from_user, null);
                holder = new ViewHolderUserMessage(vi);
                break;
            default:
                // Only reachable if getItemViewType returns something other than the two
                // constants.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType
                        + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderMyMessage) {
            fillMyMessage((ViewHolderMyMessage)viewHolder, position);
        } else if (viewHolder instanceof ViewHolderUserMessage) {
            fillUserMessage((ViewHolderUserMessage)viewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decided per position, so one list can mix both layouts; the two results must match the
        // cases in onCreateViewHolder.
        return getItem(position).isMineMessage(mContext) ? TYPE_MY_MESSAGE : TYPE_USER_MESSAGE;
    }

    private void fillMyMessage(ViewHolderMyMessage viewHolder, int position) {
        setText(viewHolder.mMessageText, getItem(position));
        // Error wins over progress: if both flags are set, only the error icon shows. INVISIBLE
        // keeps the icon's space reserved so the bubble does not shift.
        if (getItem(position).isShowError()) {
            viewHolder.mProgress.setVisibility(View.INVISIBLE);
            viewHolder.mErrorImg.setVisibility(View.VISIBLE);
        } else if (getItem(position).isShowProgress()) {
            viewHolder.mProgress.setVisibility(View.VISIBLE);
            viewHolder.mErrorImg.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mProgress.setVisibility(View.INVISIBLE);
            viewHolder.mErrorImg.setVisibility(View.INVISIBLE);
        }
        setColor(viewHolder.mContainerLay, position);
        // The click handlers read the position from this tag. It is the position at bind time, so
        // rows must be rebound after the list shifts.
        viewHolder.mContainerLay.setTag(position);
        viewHolder.mContainerLay.setOnClickListener(clickListener);
        viewHolder.mContainerLay.setOnLongClickListener(longClickListener);
        viewHolder.mMessageText.setTag(position);
        viewHolder.mMessageText.setOnLongClickListener(longClickListener);
        setPartDate(viewHolder.mPartDateText, position);
        setPhotos(viewHolder.mPhotoImg, position);
    }

    private void fillUserMessage(ViewHolderUserMessage viewHolder, int position) {
        setText(viewHolder.mMessageText, getItem(position));
        // Only other users' rows get a time here. The own-message holder's date view is never set
        // by this adapter.
        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), dateFormat));
        setColor(viewHolder.mContainerLay, position);
        viewHolder.mContainerLay.setTag(position);
        viewHolder.mContainerLay.setOnClickListener(clickListener);
        viewHolder.mContainerLay.setOnLongClickListener(longClickListener);
        viewHolder.mMessageText.setTag(position);
        viewHolder.mMessageText.setOnLongClickListener(longClickListener);
        setPartDate(viewHolder.mPartDateText, position);
        setPhotos(viewHolder.mPhotoImg, position);
    }

    private void setPartDate(TextView datePartView, int position) {
        if (getItem(position).isDatePart()) {
            datePartView.setVisibility(View.VISIBLE);
            // createTime is taken as seconds and scaled to milliseconds; 1000L keeps the multiply
            // in long arithmetic. For example, 1700000000 s becomes 1700000000000 ms.
            long timestamp = getItem(position).getCreateTime() * 1000L;
            datePartView.setText(dateFormatPart.format(new Date(timestamp)));
        } else {
            // GONE rather than INVISIBLE, so rows without a header take no space. Recycled holders
            // must also be reset here.
            datePartView.setVisibility(View.GONE);
        }
    }

    private void setColor(View view, int position) {
        if (getItem(position).isSelected()) {
            // The tint marks rows selected by a long click; every other row is reset to
            // transparent, which recycled holders need.
            view.setBackgroundColor(mContext.getResources().getColor(R.color.dark_blue_transparent));
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
    }

    /**
     * A tap on an own message in error state clears the flag, refreshes the list so the icon
     * disappears, then reports the position. Any other tap asks the listener to clear the
     * selection.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (getItem(position).isShowError() && getItem(position).isMineMessage(mContext)) {
                getItem(position).setShowError(false);
                // Refreshes before the listener runs, so the row is redrawn without the error icon
                // even if the listener changes the list.
                notifyDataSetChanged();
                messageActionListener.messageClick(position);
            } else {
                messageActionListener.unselectedMessage();
            }
        }
    };

    /**
     * The listener is told before the item is flagged, and only that row is rebound to show the
     * tint. Returning true consumes the gesture so the click handler does not also fire.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag();
            messageActionListener.longClickOnPressed(position);
            MessageObject item = getItem(position);
            if (item != null) {
                item.setSelected(true);
                notifyItemChanged(position);
            }
            return true;
        }
    };

    private void setPhotos(ImageView photoImg, int position) {
        MessageObject messageObject = getItem(position);
        List<String> photos = getPhotosFromText(messageObject);
        // Hidden first because holders are recycled; a row without photos must not keep the
        // previous row's preview.
        photoImg.setVisibility(View.GONE);
        if (photos != null && photos.size() > 0) {
            photoImg.setVisibility(View.VISIBLE);
            // The lambda captures this row's photo list. The viewer always opens at the first
            // photo.
            photoImg.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, FillImageActivity.class);
                // The cast holds because getPhotosFromText builds an ArrayList.
                intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            });
            // Only the first photo is loaded as the preview, whatever the count.
            Utils.loadPoster(mContext, photoImg, photos.get(0), 0, false, false);
        }
    }

    private List<String> getPhotosFromText(MessageObject messageObject) {
        List<String> photos = null;
        try {
            if (messageObject.getText_array() != null) {
                photos = new ArrayList<>();
                for (int i = 0; i < messageObject.getText_array().length; i++) {
                    String item = messageObject.getText_array()[i];
                    if (item.startsWith("http") && (item.endsWith(".jpeg") || item.endsWith(".jpg") || item.endsWith(".bmp") || item.endsWith(".png")))
                    photos.add(messageObject.getText_array()[i]);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return photos;
    }


    /**
     * Besides removing the row, this rebinds the rows from position onward so their stored
     * position tags match their new indexes. The count passed is the whole list size, which covers
     * at least the rows that shifted.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mItems.size());
    }

    /**
     * The body is cleaned before parsing: img tags are removed, link tags converted, and the p
     * wrappers dropped so no paragraph spacing is added. Any remaining images go through
     * URLImageParser. A body that is empty after trimming hides the view, but the link handler is
     * still installed. A null body clears and hides the view.
     */
    private void setText(TextView view, MessageObject messageObject) {
        if (messageObject.getBody() != null) {
            URLImageParser imageParser = new URLImageParser(view, mContext);
            String text = Utils.removeImgTags(messageObject.getBody());
            Spanned htmlSpan = Html.fromHtml(
                    Utils.conversionLinksTags(text).replaceAll("<p>", "").replaceAll("</p>", ""), imageParser, null);
            if (!htmlSpan.toString().trim().equals("")) {
                view.setVisibility(View.VISIBLE);
                view.setText(htmlSpan);
            } else {
                view.setVisibility(View.GONE);
            }
            view.setLinksClickable(true);
            // A tapped link first tries the message's references; only if none handles it does the
            // URL open in WebBrowserActivity.
            view.setMovementMethod(CustomLinkMovementMethodForPost.getInstance(mContext, url -> {
                boolean handled;
                handled = openReference(url, messageObject);
                if (!handled) {
                    Intent intentWeb = new Intent(mContext, WebBrowserActivity.class);
                    intentWeb.putExtra("url", url);
                    mContext.startActivity(intentWeb);
                }
            }));
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    private MessageObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolderUserMessage extends RecyclerView.ViewHolder {
        private TextView mMessageText, mDateText, mPartDateText;
        private RelativeLayout mContainerLay;
        private ImageView mPhotoImg;

        public ViewHolderUserMessage(View v) {
            super(v);
            mMessageText = (TextView) v.findViewById(R.id.text_message);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mPartDateText = (TextView) v.findViewById(R.id.text_part_date);
            mContainerLay = (RelativeLayout) v.findViewById(R.id.lay_container);
            mPhotoImg = (ImageView) v.findViewById(R.id.img_photo);
        }
    }

    class ViewHolderMyMessage extends RecyclerView.ViewHolder {
        private TextView mMessageText, mDateText, mPartDateText;
        private RelativeLayout mContainerLay;
        private ImageView mErrorImg, mPhotoImg;
        private ProgressBar mProgress;

        public ViewHolderMyMessage(View v) {
            super(v);
            mMessageText = (TextView) v.findViewById(R.id.text_message);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mPartDateText = (TextView) v.findViewById(R.id.text_part_date);
            mErrorImg = (ImageView) v.findViewById(R.id.img_error);
            mProgress = (ProgressBar) v.findViewById(R.id.progress);
            mContainerLay = (RelativeLayout) v.findViewById(R.id.lay_container);
            mPhotoImg = (ImageView) v.findViewById(R.id.img_photo);
        }
    }

    /**
     * Scans the references in order and acts on the first hit. A reference whose link equals the
     * URL opens a user, post or community screen. Any other type still returns true, so the tap is
     * consumed and the browser is not opened. A calendar reference with no link matches any tapped
     * URL. Ids are parsed with Integer.parseInt, which throws on non-numeric text.
     */
    private boolean openReference(String url, MessageObject messageObject) {
        if (messageObject.getReference_array() != null) {
            for (ReferenceObject referenceObject : messageObject.getReference_array()) {
                if (referenceObject != null && referenceObject.getLink() != null
                        && referenceObject.getLink().equals(url)) {
                    switch (referenceObject.getType()) {
                        case "user":
                            UserObject userObject = new UserObject();
                            // Only the id is set; the opened screen receives a user object
                            // carrying nothing else.
                            userObject.setId(Integer.parseInt(referenceObject.getId()));
                            startUserActivity(userObject);
                            return true;
                        case "post":
                            PostObject postObject = new PostObject();
                            postObject.setId(Integer.parseInt(referenceObject.getId()));
                            // ext_id supplies the post author's id.
                            postObject.setUser_id(Integer.parseInt(referenceObject.getExt_id()));
                            startPostActivity(postObject);
                            return true;
                        case "community":
                            Intent intentCom = new Intent(mContext, CommunityDetailsActivity.class);
                            intentCom.putExtra("community", Integer.parseInt(referenceObject.getId()));
                            mContext.startActivity(intentCom);
                            return true;
                        default:
                            return true;
                    }
                } else if (referenceObject != null && referenceObject.getLink() == null
                        && referenceObject.getType().equals("calendar")) {
                    startCalendarActivity(referenceObject.getStatus(),
                            referenceObject.getWeek(),
                            referenceObject.getArea(),
                            referenceObject.getBlock());
                    return true;
                }
            }
        }
        return false;
    }

    private void startUserActivity(UserObject userObject) {
        // If the target id equals the logged-in user's id, the own profile opens. Otherwise,
        // including when no user is logged in, AnketaActivity gets the target user.
        if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId()
                == userObject.getId()) {
            Intent intent = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, AnketaActivity.class);
            intent.putExtra("user", userObject);
            mContext.startActivity(intent);
        }
    }

    private void startPostActivity(PostObject postObject) {
        new PostActivity.Starter(postObject).start(mContext);
    }

    /**
     * The calendar is ActivityPageMain's calendar page now; FragmentPageCalendar.getBundle adds
     * only the non-null values, so the page sees absent extras rather than nulls.
     */
    private void startCalendarActivity(Integer status, Integer week, String area, String block) {
        // The navigation event carrying the calendar page type and its arguments is queued before
        // ActivityPageMain is started.
        ActivityBase.setPendingEvent(new EventNavigation(NavigationItem.CALENDAR_ITEM_TYPE, FragmentPageCalendar.getBundle(status, week, area, block)));
        ActivityPageMain.start(mContext);
    }

    /**
     * messageClick is called only for a tap on an own message in error state, after its flag is
     * cleared. longClickOnPressed is called before the item is marked selected. unselectedMessage
     * is called for every other tap.
     */
    public interface MessageActionListener {

        void messageClick(int position);

        void longClickOnPressed(int position);

        void unselectedMessage();
    }
}
