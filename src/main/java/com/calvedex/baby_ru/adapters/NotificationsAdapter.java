/*
 * Binds a list of notification events to a RecyclerView and mixes in ad rows: a small DFP banner
 * after every 8 events and one medium-rectangle banner after the last event. Because of those
 * rows, adapter positions and mItems indexes differ. getAdxPositions, getBigAdxPosition and
 * getRealItemPosition define the mapping between them, and getItemCount, getItemViewType, getItem
 * and every fill method rely on those three agreeing. getItemViewType folds the server's numeric
 * event types into twelve view types, onCreateViewHolder inflates a layout per type, and
 * onBindViewHolder dispatches on holder class. Taps go through itemClick, and the invite buttons
 * through addToFriend and removeFromFriend; these open screens or call the repository, then pass
 * an adapter position to the listener's remove.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdListener;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.EventObject;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.model.enums.AdUnitIds;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.PhotoCommentsActivity;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.WebBrowserActivity;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.chat.ChatLib;
import org.alrirex.model.UserObject;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Ids 0 to 9
     * each stand for one or more server event types, and ids 10 and 11 are the two ad rows, which
     * have no event behind them.
     */
    protected static final int TYPE_COMMENT = 0;

    protected static final int TYPE_INVITE = 1;

    protected static final int TYPE_NEW_POST = 2;

    protected static final int TYPE_STATUS_FRIENDSHIP = 3;

    protected static final int TYPE_LIKE = 4;

    protected static final int TYPE_BIRTHDAY = 5;

    protected static final int TYPE_NEW_MESSAGE = 6;

    protected static final int TYPE_INVITE_READ_POST_OR_VOTE = 7;

    protected static final int TYPE_CALENDAR = 8;

    protected static final int TYPE_SYSTEM_USER = 9;

    /**
     * Small smart-size banner row. It appears after each full group of 8 events, except after the
     * last group; positions come from getAdxPositions.
     */
    protected static final int TYPE_DFP = 10;

    /**
     * Single medium-rectangle row placed after the last event. It counts toward the adapter only
     * while mIsNeedToShowBigBanner is true.
     */
    protected static final int TYPE_DFP_BIG = 11;

    /**
     * Taken once from the factory singleton. It sends friend add and remove requests, and it
     * supplies the current user and last location to every ad request.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    /**
     * Builds a new ad request for each banner bind, from the repository's current user and last
     * location.
     */
    private final DfpAdRequestFactory mAdRequestFactory = new DfpAdRequestFactory();

    /**
     * One tracker for the whole adapter, built with the BANNER_320_50 type. Both the small and the
     * big banner binds call trackImpression on it.
     */
    private final AdxTracker mAdxTracker;

    /**
     * Each adapter instance has its own flag. Nothing in this class sets it back to true, so once
     * the big banner fails or leaves the app, this adapter no longer shows it.
     */
    private boolean mIsNeedToShowBigBanner = true;

    private Context mContext;

    /**
     * Stored by reference, not copied, so removeAt and remove also shrink the caller's list.
     * Indexes into it are item indexes, never adapter positions; convert them through
     * getRealItemPosition.
     */
    private ArrayList<EventObject> mItems;

    /**
     * Set only in the constructor. removeNotification, removeAt and remove call it without a null
     * check, so the caller must pass a non-null listener.
     */
    private NotificationsActionListener notificationsActionListener;

    private LayoutInflater inflater;

    public NotificationsAdapter(Context context, ArrayList<EventObject> items, NotificationsActionListener notificationsActionListener) {
        this.mItems = items;
        this.mContext = context;
        this.notificationsActionListener = notificationsActionListener;
        inflater = LayoutInflater.from(context);
        // Each adapter instance gets its own tracker, so impression counts are not shared between
        // adapters.
        mAdxTracker = new AdxTracker(context, AdxTracker.Type.BANNER_320_50);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        View vi;
        switch (type) {
            case TYPE_COMMENT:
                vi = inflater.inflate(R.layout.item_notifiaction_comment, parent, false);
                holder = new ViewHolderTypeComment(vi);
                break;
            case TYPE_INVITE:
                vi = inflater.inflate(R.layout.item_notifiaction_invite, parent, false);
                holder = new ViewHolderTypeInvite(vi);
                break;
            case TYPE_LIKE:
                vi = inflater.inflate(R.layout.item_notifiaction_like, parent, false);
                holder = new ViewHolderTypeLike(vi);
                break;
            case TYPE_NEW_POST:
                vi = inflater.inflate(R.layout.item_notifiaction_new_post, parent, false);
                holder = new ViewHolderTypeNewPost(vi);
                break;
            case TYPE_STATUS_FRIENDSHIP:
                vi = inflater.inflate(R.layout.item_notifiaction_status_frienship, parent, false);
                holder = new ViewHolderTypeStatusFriendship(vi);
                break;
            case TYPE_BIRTHDAY:
                vi = inflater.inflate(R.layout.item_notifiaction_birth, parent, false);
                holder = new ViewHolderTypeBirthday(vi);
                break;
            case TYPE_NEW_MESSAGE:
                vi = inflater.inflate(R.layout.item_notifiaction_new_message, parent, false);
                holder = new ViewHolderNewMessage(vi);
                break;
            case TYPE_INVITE_READ_POST_OR_VOTE:
                vi = inflater.inflate(R.layout.item_notifiaction_invite_read_post_or_vote, parent, false);
                holder = new ViewHolderTypeToReadPostOrVote(vi);
                break;
            case TYPE_CALENDAR:
                vi = inflater.inflate(R.layout.item_notifiaction_calendar, parent, false);
                holder = new ViewHolderTypeCalendar(vi);
                break;
            case TYPE_SYSTEM_USER:
                vi = inflater.inflate(R.layout.item_notifiaction_system_user, parent, false);
                holder = new ViewHolderTypeSystemUser(vi);
                break;
            case TYPE_DFP:
                vi = inflater.inflate(R.layout.item_notifiaction_dfp_banner, parent, false);
                holder = new ViewHolderDfpBanner(vi);
                break;
            case TYPE_DFP_BIG:
                vi = inflater.inflate(R.layout.item_notification_dfb_banner_big, parent, false);
                holder = new ViewHolderDfpBannerBig(vi);
                break;
            default:
                // Reached when getItemViewType returns -1 for an unmapped event type, which gets
                // the plain system row.
                vi = inflater.inflate(R.layout.item_notifiaction_system_user, parent, false);
                holder = new ViewHolderTypeSystemUser(vi);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolderTypeComment) {
            ViewHolderTypeComment holder = (ViewHolderTypeComment) viewHolder;
            fillViewTypeComment(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeInvite) {
            ViewHolderTypeInvite holder = (ViewHolderTypeInvite) viewHolder;
            fillViewTypeInvite(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeNewPost) {
            ViewHolderTypeNewPost holder = (ViewHolderTypeNewPost) viewHolder;
            fillViewTypeNewPost(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeStatusFriendship) {
            ViewHolderTypeStatusFriendship holder = (ViewHolderTypeStatusFriendship) viewHolder;
            fillViewTypeStatusFriendship(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeLike) {
            ViewHolderTypeLike holder = (ViewHolderTypeLike) viewHolder;
            fillViewTypeLike(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeBirthday) {
            ViewHolderTypeBirthday holder = (ViewHolderTypeBirthday) viewHolder;
            fillViewTypeBirth(holder, position);
        } else if (viewHolder instanceof ViewHolderNewMessage) {
            ViewHolderNewMessage holder = (ViewHolderNewMessage) viewHolder;
            fillViewTypeNewMessage(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeToReadPostOrVote) {
            ViewHolderTypeToReadPostOrVote holder = (ViewHolderTypeToReadPostOrVote) viewHolder;
            fillViewTypeInviteToReadPost(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeCalendar) {
            ViewHolderTypeCalendar holder = (ViewHolderTypeCalendar) viewHolder;
            fillViewTypeCalendar(holder, position);
        } else if (viewHolder instanceof ViewHolderTypeSystemUser) {
            ViewHolderTypeSystemUser holder = (ViewHolderTypeSystemUser) viewHolder;
            fillViewTypeSystemUser(holder, position);
        } else if (viewHolder instanceof ViewHolderDfpBanner) {
            ViewHolderDfpBanner holder = (ViewHolderDfpBanner) viewHolder;
            fillViewTypeAdxBanner(holder);
        } else if (viewHolder instanceof ViewHolderDfpBannerBig) {
            ViewHolderDfpBannerBig holder = (ViewHolderDfpBannerBig) viewHolder;
            fillViewTypeAdxBannerBig(holder);
        }
    }

    private void fillViewTypeComment(ViewHolderTypeComment viewHolder, int position) {
        // The acting user's name, pregnancy text, date, avatar and city are set first. The switch
        // then picks the caption. It shows either the post title or the photo and hides the other,
        // because a recycled holder may still show the view from its previous row.
        EventObject eventObject = getItem(position);

        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));

        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        // These cases match the event types that getItemViewType maps to TYPE_COMMENT. Types 1 and
        // 7 are comments on a post and on a photo; 51 to 53 are replies to the user's own comment.
        switch (eventObject.getType()) {
            case 1:
                viewHolder.mInfoText.setText(mContext.getString(R.string.leave_comment_to_the_post));
                viewHolder.mPhotoImg.setVisibility(View.GONE);
                viewHolder.mTitlePostText.setVisibility(View.VISIBLE);
                viewHolder.mTitlePostText.setText(eventObject.getData().getTitle());
                break;
            case 7:
                viewHolder.mInfoText.setText(mContext.getString(R.string.leave_comment_to_the_photo));
                viewHolder.mTitlePostText.setVisibility(View.GONE);
                viewHolder.mPhotoImg.setVisibility(View.VISIBLE);
                String imgUrl = eventObject.getData().getSrc();
                if (imgUrl != null) {
                    ImageLoader.with(mContext).load(imgUrl, viewHolder.mPhotoImg);
                }
                break;
            // Replies to the user's comment hide the photo. The post title is shown only when the
            // event data carries one.
            case 51:
            case 52:
            case 53:
                viewHolder.mInfoText.setText(mContext.getString(R.string.leave_comment_to_the_your_comment));
                viewHolder.mPhotoImg.setVisibility(View.GONE);
                String title = eventObject.getData().getTitle();
                if (title != null) {
                    viewHolder.mTitlePostText.setVisibility(View.VISIBLE);
                    viewHolder.mTitlePostText.setText(title);
                }
                break;
        }
    }

    /**
     * realPos here is an adapter position. It is mapped past any small banners before indexing
     * mItems. For example, with 20 items, position 9 reads index 8, because the banner at position
     * 8 comes before it.
     */
    private EventObject getItem(int realPos) {
        return mItems.get(getRealItemPosition(realPos));
    }

    /**
     * Type 2 shows the liked post's title and type 60 the liked photo. Each branch sets the
     * visibility of both views, because the holder may be reused from a row of the other type.
     */
    private void fillViewTypeLike(ViewHolderTypeLike viewHolder, int position) {
        EventObject eventObject = getItem(position);

        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        switch (eventObject.getType()) {
            case 2:
                viewHolder.mInfoText.setText(mContext.getString(R.string.liked_your_post));
                viewHolder.mPhotoImg.setVisibility(View.GONE);
                viewHolder.mTitlePostText.setVisibility(View.VISIBLE);
                viewHolder.mTitlePostText.setText(eventObject.getData().getTitle());
                break;
            case 60:
                viewHolder.mInfoText.setText(mContext.getString(R.string.liked_your_photo));
                viewHolder.mTitlePostText.setVisibility(View.GONE);
                viewHolder.mPhotoImg.setVisibility(View.VISIBLE);
                String imgUrl = eventObject.getData().getSrc();
                if (imgUrl != null) {
                    ImageLoader.with(mContext).load(imgUrl, viewHolder.mPhotoImg);
                }
                break;
        }
    }

    /**
     * The two click listeners capture the adapter position at bind time. removeAt and remove call
     * notifyDataSetChanged, which rebinds the visible rows and so refreshes the captured value.
     */
    private void fillViewTypeInvite(final ViewHolderTypeInvite viewHolder, final int position) {
        EventObject eventObject = getItem(position);
        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);

        viewHolder.mAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner next to the accept button is passed in, so the request can show and
                // hide it and anchor its snackbar to it.
                addToFriend(position, viewHolder.mProgressAdd);
            }
        });

        viewHolder.mDeclineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decline button uses its own spinner, so only the pressed button shows
                // progress.
                removeFromFriend(position, viewHolder.mProgressDecline);
            }
        });
    }

    /**
     * Birthday rows show only the user's name, pregnancy text, city, date and avatar; no caption
     * is set here.
     */
    private void fillViewTypeBirth(ViewHolderTypeBirthday viewHolder, int position) {
        EventObject eventObject = getItem(position);

        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
    }

    /**
     * New-post rows take the title and avatar from the event's data rather than from a user, and
     * use the community placeholder image.
     */
    private void fillViewTypeNewPost(ViewHolderTypeNewPost viewHolder, int position) {
        EventObject eventObject = getItem(position);

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        if (eventObject != null) {
            viewHolder.mNameText.setText(eventObject.getData().getTitle());
            Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getData().getAvatar(), R.drawable.community_holder);
        }
    }

    private void fillViewTypeStatusFriendship(ViewHolderTypeStatusFriendship viewHolder, int position) {
        EventObject eventObject = getItem(position);

        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);

        // The icon is reset to the remove image on every bind. Without this, a recycled row that
        // last showed an accepted request would keep the accept icon, since only type 30 switches
        // it.
        viewHolder.mTypeImg.setImageResource(R.drawable.notification_remove);

        switch (eventObject.getType()) {
            case 30:
                viewHolder.mInfoText.setText(mContext.getString(R.string.accept_friendship));
                viewHolder.mTypeImg.setImageResource(R.drawable.notification_accept);
                break;
            case 31:
                viewHolder.mInfoText.setText(mContext.getString(R.string.reject_friendship));
                break;
            case 32:
                viewHolder.mInfoText.setText(mContext.getString(R.string.breaking_friendship));
                break;
        }
    }

    /**
     * Binds only the sender's details and the date; opening the chat happens in itemClick.
     */
    private void fillViewTypeNewMessage(ViewHolderNewMessage viewHolder, int position) {
        EventObject eventObject = getItem(position);

        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
    }

    private void fillViewTypeInviteToReadPost(ViewHolderTypeToReadPostOrVote viewHolder, int position) {
        EventObject eventObject = getItem(position);

        viewHolder.mNameText.setText(eventObject.getUser().getFirstname() + " " + eventObject.getUser().getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, eventObject.getUser()));
        setGeoText(viewHolder.mGeoText, eventObject.getUser());

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);

        // Type 20 is an invitation to vote; 21 and 24 share the read-post caption and icon. Each
        // branch sets the caption, title and icon together, so nothing carries over from a
        // recycled row.
        switch (eventObject.getType()) {
            case 20:
                viewHolder.mInfoText.setText(mContext.getString(R.string.invite_to_vote));
                viewHolder.mTitleText.setText(eventObject.getData().getTitle());
                viewHolder.mTypeImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.notification_vote));
                break;
            case 21:
            case 24:
                viewHolder.mInfoText.setText(mContext.getString(R.string.invite_to_read_post));
                viewHolder.mTitleText.setText(eventObject.getData().getTitle());
                viewHolder.mTypeImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.notification_new_post));
                break;
        }
    }

    /**
     * The avatar comes from the event's user, but the text comes from the event's data title, not
     * from the user's name.
     */
    private void fillViewTypeCalendar(ViewHolderTypeCalendar viewHolder, int position) {
        EventObject eventObject = getItem(position);
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, eventObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
        viewHolder.mNameText.setText(eventObject.getData().getTitle());
        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));
    }

    /**
     * Uses only the data's text and title. It also binds every event type that getItemViewType
     * does not map, because those get this holder class.
     */
    private void fillViewTypeSystemUser(ViewHolderTypeSystemUser viewHolder, int position) {
        EventObject eventObject = getItem(position);
        if (eventObject.getData() != null) {
            viewHolder.mSubtitleText.setText(eventObject.getData().getText());
            viewHolder.mContentText.setText(eventObject.getData().getTitle());
        }
    }

    /**
     * Counts the items, one row per small banner, and the big banner while it is enabled. With no
     * items it returns zero, so banners never appear alone. For 20 items that is 20 + 2 (positions
     * 8 and 17) + 1 = 23, with the big banner at position 22.
     */
    @Override
    public int getItemCount() {
        return !mItems.isEmpty() ? (mItems.size() + getAdxPositions().size() + (mIsNeedToShowBigBanner ? 1 : 0)) : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ViewHolderDfpBanner) {
            ViewHolderDfpBanner viewHolderDfpBanner = (ViewHolderDfpBanner) holder;
            PublisherAdView adView = (PublisherAdView) viewHolderDfpBanner.mAdLayout.getChildAt(0);
            adView.pause();
        } else if (holder instanceof ViewHolderDfpBannerBig) {
            ViewHolderDfpBannerBig viewHolderDfpBannerBig = (ViewHolderDfpBannerBig) holder;
            PublisherAdView adView = (PublisherAdView) viewHolderDfpBannerBig.mAdLayout.getChildAt(0);
            adView.pause();
        }
    }

    /**
     * position is the adapter position captured when the row was bound. On success the item's
     * current adapter position is passed to removeNotification.
     */
    public void addToFriend(final int position, final View progress) {
        // Any exception thrown before the request is sent, such as one from getItem, is caught and
        // printed here.
        try {
            progress.setVisibility(View.VISIBLE);
            // The event object, not the position, is kept for the callback, because rows can move
            // while the request is pending.
            final EventObject event = getItem(position);
            UserObject mUserObject = event.getUser();
            mRepository.addToFriend(mUserObject.getId(), new IBooleanObject() {
                @Override
                public void result(Boolean value) {
                    progress.setVisibility(View.INVISIBLE);
                    TrackUtils.addDeleteFriendTrack(mContext, UsersAdapter.class.getSimpleName(),
                            mContext.getString(R.string.find_friends), true);
                    MessageDisplay.snackbar(progress).error(R.string.user_added_in_friends);
                    // Looks the event up again, so the row removed is the one at its current
                    // position.
                    removeNotification(event);
                }

                @Override
                public void error(String error, int code) {
                    progress.setVisibility(View.INVISIBLE);
                    MessageDisplay.snackbar(progress).error(error, MessageDisplay.Length.LONG);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as addToFriend, for the decline button. It tracks false, shows the decline
     * message, and catches only IndexOutOfBoundsException, so any other exception reaches the
     * caller.
     */
    public void removeFromFriend(final int position, final View progress) {
        try {
            progress.setVisibility(View.VISIBLE);
            final EventObject event = getItem(position);
            UserObject mUserObject = event.getUser();
            mRepository.removeFromFriend(mUserObject.getId(), new IBooleanObject() {
                @Override
                public void result(Boolean value) {
                    progress.setVisibility(View.INVISIBLE);
                    TrackUtils.addDeleteFriendTrack(mContext, UsersAdapter.class.getSimpleName(),
                            mContext.getString(R.string.find_friends), false);
                    MessageDisplay.snackbar(progress).error(R.string.request_decline);
                    removeNotification(event);
                }

                @Override
                public void error(String error, int code) {
                    progress.setVisibility(View.INVISIBLE);
                    MessageDisplay.snackbar(progress).error(error, MessageDisplay.Length.LONG);
                }
            });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an adapter position and removes the item it maps to. Every row is redrawn because one
     * removal can move or drop banners. Going from 17 to 16 items drops the banner at position 17
     * and takes the count from 20 to 18. The host then checks its empty-state view at once.
     */
    public void removeAt(int realPos) {
        mItems.remove(getRealItemPosition(realPos));
        notifyDataSetChanged();
        notificationsActionListener.checkVisibleNoDataImg();
    }

    /**
     * Same removal as removeAt. The host's empty-state check is posted to the main looper 500 ms
     * later instead of running at once.
     */
    public void remove(int realPos) {
        mItems.remove(getRealItemPosition(realPos));
        notifyDataSetChanged();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notificationsActionListener.checkVisibleNoDataImg();
            }
        }, 500);
    }

    /**
     * INVISIBLE rather than GONE keeps the city line's space, so rows without a city keep the same
     * layout as rows with one.
     */
    private void setGeoText(TextView mGeoText, UserObject user) {
        if (user.getCity() != null) {
            mGeoText.setVisibility(View.VISIBLE);
            mGeoText.setText(user.getCity().getName());
        } else {
            mGeoText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Implemented by the host. remove receives adapter positions from removeNotification, and
     * checkVisibleNoDataImg is called after every removal done by removeAt or remove.
     */
    public interface NotificationsActionListener {
        void checkVisibleNoDataImg();

        void remove(int position);
    }

    private void setBackgroundForReadNotification(EventObject event, View container) {
        if (!event.isRead()) {
            container.setBackgroundColor(mContext.getResources().getColor(R.color.primary_light));
        } else {
            container.setBackgroundColor(mContext.getResources().getColor(R.color.background_white));
        }
    }

    /**
     * Holds the comment row's views. mTitlePostText and mPhotoImg are shown or hidden per event
     * type in fillViewTypeComment.
     */
    class ViewHolderTypeComment extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mTitlePostText;
        public TextView mDateText;
        private ImageView mPhotoImg;

        public ViewHolderTypeComment(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mTitlePostText = (TextView) v.findViewById(R.id.text_title_post);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mPhotoImg = (ImageView) v.findViewById(R.id.img_photo);
        }
    }

    /**
     * Same set of views as the comment row, bound by fillViewTypeLike for post and photo likes.
     */
    class ViewHolderTypeLike extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mTitlePostText;
        public TextView mDateText;
        public ImageView mPhotoImg;

        public ViewHolderTypeLike(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mTitlePostText = (TextView) v.findViewById(R.id.text_title_post);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mPhotoImg = (ImageView) v.findViewById(R.id.img_photo);
        }
    }

    /**
     * Invite row with accept and decline buttons, each paired with its own progress bar that the
     * friend requests toggle.
     */
    class ViewHolderTypeInvite extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mDateText;
        public ImageView mAcceptBtn;
        public ImageView mDeclineBtn;
        public ProgressBar mProgressAdd;
        public ProgressBar mProgressDecline;

        public ViewHolderTypeInvite(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mAcceptBtn = (ImageView) v.findViewById(R.id.img_accept);
            mDeclineBtn = (ImageView) v.findViewById(R.id.img_decline);
            mProgressAdd = (ProgressBar) v.findViewById(R.id.progress_add);
            mProgressDecline = (ProgressBar) v.findViewById(R.id.progress_decline);
        }
    }

    /**
     * New-post row, with no user fields; the name view shows the data title.
     */
    class ViewHolderTypeNewPost extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mDateText;

        public ViewHolderTypeNewPost(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mDateText = (TextView) v.findViewById(R.id.text_date);
        }
    }

    /**
     * Friendship-status row; mTypeImg shows the accept or the remove icon.
     */
    class ViewHolderTypeStatusFriendship extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mDateText;
        public ImageView mTypeImg;

        public ViewHolderTypeStatusFriendship(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mTypeImg = (ImageView) v.findViewById(R.id.img_type);
        }
    }

    class ViewHolderTypeBirthday extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mDateText;
        public ImageView mTypeImg;

        public ViewHolderTypeBirthday(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mTypeImg = (ImageView) v.findViewById(R.id.img_type);
        }
    }

    class ViewHolderNewMessage extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mDateText;
        public ImageView mTypeImg;

        public ViewHolderNewMessage(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mTypeImg = (ImageView) v.findViewById(R.id.img_type);
        }
    }

    /**
     * Row for an invitation to read a post or to vote; mTitleText gets the data title and mTypeImg
     * the matching icon.
     */
    class ViewHolderTypeToReadPostOrVote extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mTitleText;
        public TextView mDateText;
        public ImageView mTypeImg;

        public ViewHolderTypeToReadPostOrVote(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mTitleText = (TextView) v.findViewById(R.id.text_title);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mTypeImg = (ImageView) v.findViewById(R.id.img_type);
        }
    }

    /**
     * Calendar row; fillViewTypeCalendar fills only the avatar, name and date views.
     */
    class ViewHolderTypeCalendar extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public RelativeLayout mItemContainer;
        public TextView mInfoText;
        public TextView mDateText;
        public ImageView mPhotoImg;

        public ViewHolderTypeCalendar(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
            mInfoText = (TextView) v.findViewById(R.id.text_info);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mPhotoImg = (ImageView) v.findViewById(R.id.img_photo);
        }
    }

    /**
     * Creates one medium-rectangle PublisherAdView per holder and adds it to the insert point; ads
     * are loaded on bind, not here. The listener is the adapter's shared mAdListenerFallback, so a
     * failure in any big-banner holder turns the big banner off for the whole adapter.
     */
    class ViewHolderDfpBannerBig extends RecyclerView.ViewHolder {

        public RelativeLayout mAdLayout;

        public ViewHolderDfpBannerBig(View v) {
            super(v);
            mAdLayout = (RelativeLayout) v.findViewById(R.id.notifications_banner_big_insert_point);
            PublisherAdView adView = new PublisherAdView(mContext);
            adView.setAdUnitId(AdUnitIds.NOTIFICATIONS_BIG_BANNER.toString());
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setAdListener(new DfpAdListener(v, mAdListenerFallback));
            mAdLayout.addView(adView);
        }
    }

    /**
     * Small banner holder with a smart-size ad view. Its own listener hides only this row on
     * failure or when the ad leaves the app, and the row still counts toward the adapter.
     * fillViewTypeAdxBanner makes it visible again when the holder is rebound.
     */
    class ViewHolderDfpBanner extends RecyclerView.ViewHolder {

        public RelativeLayout mAdLayout;

        public ViewHolderDfpBanner(final View v) {
            super(v);
            mAdLayout = (RelativeLayout) v.findViewById(R.id.notifications_banner_insert_point);
            PublisherAdView adView = new PublisherAdView(mContext);
            adView.setAdUnitId(AdUnitIds.NOTIFICATIONS_SMALL_BANNER.toString());
            adView.setAdSizes(AdSize.SMART_BANNER);

            adView.setAdListener(new DfpAdListener(mAdLayout, new DfpAdListener.DfpAdListenerFallback() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdLeftApplication() {
                    v.setVisibility(View.GONE);
                }
            }));

            mAdLayout.addView(adView);
        }
    }

    /**
     * Holds the two text views of a system row; this holder is also used for any event type that
     * has no mapping.
     */
    class ViewHolderTypeSystemUser extends RecyclerView.ViewHolder {
        public TextView mSubtitleText;
        public TextView mContentText;

        public ViewHolderTypeSystemUser(View v) {
            super(v);
            mSubtitleText = (TextView) v.findViewById(R.id.text_subtitle_blue);
            mContentText = (TextView) v.findViewById(R.id.text_subhead_content);
        }
    }

    private int getAdxPosition() {
        return mItems.isEmpty() ? -1 : (mItems.size() >= 4 ? 3 : mItems.size());
    }

    // A small banner follows every 8 items (adapter positions 8, 17, 26, ...), but never after the last item
    private ArrayList<Integer> getAdxPositions() {
        ArrayList<Integer> result = new ArrayList<>();
        if (mItems.isEmpty()) {
            // An empty list yields the single entry -1, which matches no adapter position.
            result.add(-1);
        } else {
            // One banner for each full group of 8 items, minus one when the last group is full, so
            // that no banner follows the final item. 16 items give one banner, 17 items give two.
            int bannersNum = (mItems.size() / 8);
            if (mItems.size() % 8 == 0) {
                bannersNum--;
            }
            for (int i = 1; i <= bannersNum; i++) {
                // The i-th banner follows 8*i items and i-1 earlier banners, so it sits at 9*i -
                // 1: positions 8, 17, 26 and so on.
                int bannerPlace = i * 9;
                result.add(bannerPlace - 1);
            }
        }
        return result;
    }

    // The big banner goes after all items and small banners
    private int getBigAdxPosition() {
        // Counts small banners the same way getAdxPositions does. For 16 items that is 1, so the
        // big banner lands at 17, the last adapter position.
        int smallBannersNum = mItems.size() / 8;
        if (!mItems.isEmpty() && mItems.size() % 8 == 0) {
            smallBannersNum--;
        }
        return mItems.size() + smallBannersNum;
    }

    // Maps an adapter position to an index in mItems by skipping the small banners before it
    private int getRealItemPosition(int position) {
        int result = position;
        List<Integer> positions = getAdxPositions();
        if (positions != null) {
            // coeff ends up as the number of banner positions strictly below position. The loop
            // stops at the first banner that is not below it, which relies on the list being
            // ascending. For 20 items, position 18 passes 8 and 17, so coeff is 2 and the index is
            // 16.
            int coeff = -1;
            for (int i = 0; i < positions.size() && position > positions.get(i); i++) {
                coeff = i + 1;
            }
            // When no banner lies below the position, coeff stays -1 and the position is already
            // the item index.
            result = (coeff != -1) ? position - coeff : position;
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList<Integer> adxPositions = getAdxPositions();
        int bigAdxPosition = getBigAdxPosition();
        // Small banners are checked first, then the big banner. When the flag is off the count has
        // already shrunk by one, so that position is not reached.
        if (adxPositions != null && adxPositions.indexOf(position) >= 0) {
            return TYPE_DFP;
        } else if (position == bigAdxPosition && mIsNeedToShowBigBanner) {
            return TYPE_DFP_BIG;
        } else {
            // Maps the server's numeric event type to a row type. These groups must match the
            // switches in the fill methods and in itemClick.
            switch (getItem(position).getType()) {
                case 1:
                case 7:
                case 51:
                case 52:
                case 53:
                    return TYPE_COMMENT;
                case 2:
                case 60:
                    return TYPE_LIKE;
                // Types 3 and 42 both get the invite row with its accept and decline buttons.
                case 3:
                case 42:
                    return TYPE_INVITE;
                case 25:
                    return TYPE_NEW_POST;
                case 30:
                case 31:
                case 32:
                    return TYPE_STATUS_FRIENDSHIP;
                case 33:
                    return TYPE_BIRTHDAY;
                case 4:
                    return TYPE_NEW_MESSAGE;
                case 20:
                case 21:
                case 24:
                    return TYPE_INVITE_READ_POST_OR_VOTE;
                case 34:
                    return TYPE_CALENDAR;
                case 90:
                    return TYPE_SYSTEM_USER;
            }
        }
        // An event type that is not listed above returns -1: onCreateViewHolder gives it the plain
        // system row, and itemClick does nothing for it.
        return -1;
    }

    /**
     * realPos is an adapter position. Each row type opens its own screen, and most then ask the
     * host to remove the notification; invite rows and system rows that fall back to a profile
     * keep it. Any exception, such as a non-numeric id in Integer.parseInt, is caught and printed.
     */
    public void itemClick(int realPos) {
        try {
            // getItem runs before the type check. On the big-banner position it maps past the end
            // of mItems and throws, and the catch below ends the call. On a small-banner position
            // it returns a neighbouring item, but no case matches TYPE_DFP.
            EventObject eventObject = getItem(realPos);
            switch (getItemViewType(realPos)) {
                case TYPE_COMMENT:
                    // Comment rows pass the event's item id, so the opened post or photo can go to
                    // that comment. A reference type other than post or photo opens nothing, but
                    // the row is still removed.
                    if (eventObject.getReference() != null) {
                        ReferenceObject referenceObject = eventObject.getReference();
                        if (referenceObject.getType().equals("post")) {
                            openPost(referenceObject, eventObject.getEvent_item_id());
                        } else if (referenceObject.getType().equals("photo")) {
                            openPhoto(referenceObject, eventObject.getEvent_item_id());
                        }

                        removeNotification(realPos);
                    }
                    break;
                case TYPE_INVITE:
                    // Invites open the profile but stay in the list; accepting or declining
                    // through the buttons removes them.
                    startProfileActivity(realPos, false);
                    break;
                case TYPE_LIKE:
                case TYPE_INVITE_READ_POST_OR_VOTE:

                    if (eventObject.getReference() != null) {
                        ReferenceObject referenceObject = eventObject.getReference();
                        if (referenceObject.getType().equals("post")) {
                            openPost(referenceObject, null);
                        } else if (referenceObject.getType().equals("photo")) {
                            openPhoto(referenceObject, null);
                        }

                        removeNotification(realPos);
                    }
                    break;
                case TYPE_NEW_POST:
                    if (eventObject.getReference() != null) {
                        Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                        // The reference id is parsed to an int and passed as the community id
                        // extra.
                        intent.putExtra("community", Integer.parseInt(eventObject.getReference().getId()));
                        mContext.startActivity(intent);

                        removeNotification(realPos);
                    }
                    break;
                case TYPE_STATUS_FRIENDSHIP:
                    Intent intent = new Intent(mContext, AnketaActivity.class);
                    // Opens AnketaActivity directly, without the own-profile check that
                    // startProfileActivity does.
                    intent.putExtra("user", getItem(realPos).getUser());
                    mContext.startActivity(intent);

                    removeNotification(realPos);
                    break;
                case TYPE_BIRTHDAY:
                    startProfileActivity(realPos, true);
                    break;
                case TYPE_NEW_MESSAGE:
                    // Opens the chat with the sender's id through the chat library, authorised
                    // with the app access token.
                    ChatLib.getInstance().with(mContext, Config.getAppAccessToken())
                            .openChat(eventObject.getFrom_user_id());

                    removeNotification(realPos);
                    break;
                case TYPE_CALENDAR:
                    // Sets a pending navigation event for the calendar item, then starts the main
                    // page.
                    ActivityBase.setPendingEvent(new EventNavigation(NavigationItem.CALENDAR_ITEM_TYPE));
                    ActivityPageMain.start(mContext);

                    removeNotification(realPos);
                    break;
                // System rows try a post or photo reference first, then a non-empty URL in
                // WebBrowserActivity. Otherwise they open the user's profile and keep the
                // notification.
                case TYPE_SYSTEM_USER:
                    if (eventObject.getReference() != null) {
                        ReferenceObject referenceObject = eventObject.getReference();
                        if (referenceObject.getType().equals("post")) {
                            openPost(referenceObject, null);
                        } else if (referenceObject.getType().equals("photo")) {
                            openPhoto(referenceObject, null);
                        }
                        removeNotification(realPos);
                    } else if (eventObject.getData() != null && eventObject.getData() != null
                            && eventObject.getData().getUrl() != null && !eventObject.getData().getUrl().equals("")) {
                        Intent intentWeb = new Intent(mContext, WebBrowserActivity.class);
                        intentWeb.putExtra("url", eventObject.getData().getUrl());
                        mContext.startActivity(intentWeb);

                        removeNotification(realPos);
                    } else {
                        startProfileActivity(realPos, false);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a PostObject holding only the two ids from the reference; ext_id is used as the
     * post's user id. A given comment id is widened to long for the starter.
     */
    private void openPost(ReferenceObject referenceObject, Integer commentId) {
        PostObject postObject = new PostObject();
        postObject.setId(Integer.parseInt(referenceObject.getId()));
        postObject.setUser_id(Integer.parseInt(referenceObject.getExt_id()));
        PostActivity.Starter starter = new PostActivity.Starter(postObject);
        if (commentId != null) {
            starter.commentId((long) commentId.intValue());
        }
        starter.start(mContext);
    }

    /**
     * Passes an ImageObject that carries only the id. The comment_id extra is added, as an
     * Integer, only when a comment id is given.
     */
    private void openPhoto(ReferenceObject referenceObject, Integer commentId) {
        ImageObject imageObject = new ImageObject();
        imageObject.setId(Integer.parseInt(referenceObject.getId()));

        Intent intent = new Intent(mContext, PhotoCommentsActivity.class);
        intent.putExtra("photo", imageObject);
        if (commentId != null) {
            intent.putExtra("comment_id", commentId);
        }
        mContext.startActivity(intent);
    }

    /**
     * Forwards an adapter position to the host; no item is removed from mItems here.
     */
    private void removeNotification(int realPos) {
        notificationsActionListener.remove(realPos);
    }

    /**
     * Removes the event's row at its adapter position now, which earlier removals may have moved:
     * a small banner follows every 8 items, so item index i sits at i + i / 8. An event no longer
     * listed is left alone.
     */
    private void removeNotification(EventObject event) {
        int index = mItems.indexOf(event);
        if (index >= 0) {
            // For example, index 17 gives 17 + 17 / 8 = 19, which is past the banners at positions
            // 8 and 17.
            removeNotification(index + index / 8);
        }
    }

    /**
     * Compares the current user's id with the event user's id. A match opens ProfileActivity;
     * otherwise AnketaActivity opens with the user as an extra. haveToDeleteNotify decides whether
     * the host is asked to remove the row: birthday rows pass true, invite and fallback system
     * rows false.
     */
    private void startProfileActivity(int realPos, boolean haveToDeleteNotify) {
        if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId() == getItem(realPos).getUser().getId()) {
            Intent intent = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, AnketaActivity.class);
            intent.putExtra("user", getItem(realPos).getUser());
            mContext.startActivity(intent);
        }

        if (haveToDeleteNotify) {
            removeNotification(realPos);
        }
    }

    /**
     * Shared by every big-banner holder. On failure, or when the ad leaves the app, it clears
     * mIsNeedToShowBigBanner first, so getItemCount already excludes the row, then reports the
     * removal at getBigAdxPosition, which is that row's position. Its other callbacks do nothing.
     */
    DfpAdListener.DfpAdListenerFallback mAdListenerFallback = new DfpAdListener.DfpAdListenerFallback() {
        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(int i) {
            mIsNeedToShowBigBanner = false;
            notifyItemRemoved(getBigAdxPosition());
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdLeftApplication() {
            mIsNeedToShowBigBanner = false;
            notifyItemRemoved(getBigAdxPosition());
        }
    };

    /**
     * Makes the row visible again, because this holder's listener may have hidden it and the
     * holder can be reused. It then loads a new ad for the current user and location, resumes the
     * view paused in onViewRecycled, and counts an impression on every bind.
     */
    private void fillViewTypeAdxBanner(ViewHolderDfpBanner viewHolderDfpBanner) {
        viewHolderDfpBanner.itemView.setVisibility(View.VISIBLE);
        PublisherAdView adView = (PublisherAdView) viewHolderDfpBanner.mAdLayout.getChildAt(0);
        adView.loadAd(mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation()));
        adView.resume();
        mAdxTracker.trackImpression();
    }

    /**
     * Same as the small banner bind, minus the visibility reset: a failure here removes the row
     * from the adapter instead of hiding it.
     */
    private void fillViewTypeAdxBannerBig(ViewHolderDfpBannerBig viewHolderDfpBannerBig) {
        PublisherAdView adView = (PublisherAdView) viewHolderDfpBannerBig.mAdLayout.getChildAt(0);
        adView.loadAd(mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation()));
        adView.resume();
        mAdxTracker.trackImpression();
    }
}
