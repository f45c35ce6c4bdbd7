/*
 * Renders a list of posts in a RecyclerView as one of eight row kinds, picked per item by
 * getItemViewType and built by onCreateViewHolder. The plain, colored, poll and photo kinds share
 * a base holder that draws the author header, the like/comment/bookmark footer and the context
 * menus; the remaining kinds show ad content and fire tracking pixels. Holders send user actions
 * to the Repository with callbacks and show the caller's shared progress panel while a request is
 * pending. The adapter listens on the default EventBus only between attach and detach. Remove,
 * bookmark and friendship events change the items in mItems in place. Holder actions in turn post
 * events back on the bus.
 */
package com.calvedex.baby_ru.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdPostTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox.ViewHolderAdfoxBase;
import com.calvedex.baby_ru.events.ChangeFriendshipStatusEvent;
import com.calvedex.baby_ru.events.PostAddToBookmarksEvent;
import com.calvedex.baby_ru.events.PostRemoveFromBookmarksEvent;
import com.calvedex.baby_ru.events.PostsListCheckVisibleNoDataImageEvent;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.events.RemovePostEvent;
import com.calvedex.baby_ru.events.ShowPostBookmarkEvent;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostObjectBanner;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.PostObjectColored;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.model.VoteAnswerObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IDoLikeObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.DownloadFileUtil;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.AdPromoPostView;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.InviteFriendsToReadActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.SelectBookmarksFolderDialog;
import com.calvedex.baby_ru.view.utils.OnImageClickListener;
import com.calvedex.baby_ru.view.utils.PhotoListHelper;
import com.calvedex.baby_ru.view.utils.PostColoredViewHelper;
import com.calvedex.baby_ru.view.utils.PostViewUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.model.UserObject;

/**
 * The list passed in is stored as given, not copied, so remove() also shrinks the caller's list.
 * getItemCount treats a null list as empty.
 */
@Deprecated
public class PostAdapter extends AdapterBase {

    /**
     * Row kinds returned by getItemViewType and mapped to holders in onCreateViewHolder. Any other
     * value makes onCreateViewHolder throw a RuntimeException.
     */
    private static final int TYPE_POST_ITEM = 0;
    private static final int TYPE_POST_ITEM_COLORED = 1;
    private static final int TYPE_POST_ITEM_VOTE = 2;
    private static final int TYPE_POST_ITEM_PHOTO = 3;
    private static final int TYPE_PROMO_POST = 4;
    private static final int TYPE_BRAND_POST = 5;
    private static final int TYPE_SPECPROJECT_POST = 6;
    private static final int TYPE_BANNER_ADFOX = 7;

    /**
     * Fetched once from the factory. Every server call made by the holders (like, vote, complain,
     * delete, bookmarks, blacklist) goes through this instance with a callback.
     */
    private final Repository mRepository;
    protected Context mContext;
    private List<? extends PostObjectBase> mItems;
    /**
     * Scratch list shared by all poll holders. showPostContent of the poll holder replaces it for
     * each poll and fills it with answer views. fillVoteList or fillVoteResultList then moves
     * those views into the poll layout, so the list must be filled before either of them runs.
     */
    private List<View> mVoteItemViewList;
    /**
     * A single panel owned by the caller. Every holder request slides it in and out, and it
     * anchors the error and thank-you snackbars. Overlapping requests share it, so the first one
     * to finish hides it.
     */
    private RelativeLayout progressDialog;
    /**
     * The section that hosts the list. It picks the section name in like tracking and hides the
     * bookmark icon on bookmark lists inside ProfileActivity. It also lets removeFromBookmarks
     * drop the row only for BOOKMARKS.
     */
    private POST_FROM_TYPE post_from_type;
    /**
     * Owner of the listed posts, set only by the second constructor. When it stays null,
     * removeFromBookmarks never removes a row.
     */
    private Long mUserId;

    /**
     * Filled by the component injection in the constructor. Brand and spec-project rows use it to
     * fire show and click pixel URLs.
     */
    @Inject
    IPixelUrlTracker pixelUrlTracker;

    /**
     * Filled by injection. It opens post screens, the post editor, external URLs and the login
     * dialog.
     */
    @Inject
    INavigator navigator;

    /**
     * Records show and click counts for brand rows, keyed by post id.
     */
    private TrackUtils.BannerTracker mBannerTracker;
    /**
     * Records impressions and open clicks for spec-project rows, keyed by post id.
     */
    private AdPostTracker mSpecProjectTracker;
    private DownloadFileUtil mDownloadFileUtil;
    /**
     * Holds the image download started by the most recent share of a photo post. A new share
     * disposes the previous download, and so does detaching from the RecyclerView. As a result
     * only the latest download can start a share activity.
     */
    private Disposable mDownloadFileDisposable;

    public PostAdapter(
            Context context,
            List<? extends PostObjectBase> items,
            RelativeLayout progressDialog,
            POST_FROM_TYPE post_from_type) {
        this.mRepository = ServerRepoFactory.getInstance().getRepository();

        // Must run before any holder is bound, because holders call navigator and pixelUrlTracker
        // without null checks.
        BabyApplication.getComponent().inject(this);

        this.mContext = context;
        this.progressDialog = progressDialog;
        this.post_from_type = post_from_type;
        this.mItems = items;
        // Trackers and the download helper are created per adapter from the given context.
        this.mBannerTracker = new TrackUtils.BannerTracker(context);
        this.mSpecProjectTracker = new AdPostTracker(AdPostTracker.Type.SPECIAL);
        this.mDownloadFileUtil = new DownloadFileUtil(context);
    }

    /**
     * Use this for lists that belong to one user, such as a user's bookmarks. The id is boxed into
     * mUserId and later compared with the signed-in user's id.
     */
    public PostAdapter(
            Context context,
            List<PostObject> items,
            RelativeLayout progressDialog,
            POST_FROM_TYPE post_from_type,
            long mUserId) {
        this(context, items, progressDialog, post_from_type);
        this.mUserId = mUserId;
    }

    /**
     * Maps the section to a localized name for like analytics, with "PostAdapter" as the source.
     * Enum values not listed leave the name empty. A null section would make the switch throw a
     * NullPointerException, which is why doLike checks post_from_type first.
     */
    private static void trackLikeEvent(Context context, POST_FROM_TYPE post_from_type) {
        String sectionName = "";

        switch (post_from_type) {
            case ANKETA:
                sectionName = context.getString(R.string.questionnaire);
                break;
            case COMMUNITY:
                sectionName = context.getString(R.string.communities);
                break;
            case JOURNAL:
                sectionName = context.getString(R.string.tab_journal_header);
                break;
            case CALENDAR:
                sectionName = context.getString(R.string.calendar);
                break;
            case BOOKMARKS:
                sectionName = context.getString(R.string.bookmarks);
                break;
        }

        TrackUtils.likeTrack(context, "PostAdapter", sectionName);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The isRegistered check keeps this paired with the register call in
        // onAttachedToRecyclerView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Cancels a pending share download so it cannot start an activity after the list is gone.
        if (mDownloadFileDisposable != null) mDownloadFileDisposable.dispose();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // From here until detach, the onEvent methods below receive bus events.
        EventBus.getDefault().register(this);
    }

    /**
     * Removes the first item whose id matches the event's post. The break is required because
     * remove() changes mItems, and continuing the for-each loop would throw
     * ConcurrentModificationException.
     */
    public void onEvent(RemovePostEvent event) {
        for (PostObjectBase postObject : mItems) {
            long id = postObject.getId();
            if (id == event.getPostObject().getId()) {
                remove(postObject);
                break;
            }
        }
    }

    public void onEvent(PostAddToBookmarksEvent event) {
        // Marks the matching row as bookmarked and rebinds it. The folder dialog opened by
        // addToBookmarksOnServer never sets the flag itself, so only this event changes it.
        updateItemBookmarked(event.getPostId(), true);
    }

    public void onEvent(PostRemoveFromBookmarksEvent event) {
        updateItemBookmarked(event.getId(), false);
    }

    /**
     * Scans the whole list without stopping, so every item with that id is updated and rebound.
     * Items that are not PostObject are skipped even when their id matches.
     */
    private void updateItemBookmarked(long postId, boolean isBookmarked) {
        for (int i = 0; i < mItems.size(); i++) {
            PostObjectBase postBase = mItems.get(i);
            if (postId == postBase.getId()) {
                if (postBase instanceof PostObject) {
                    ((PostObject) mItems.get(i)).setIs_bookmarked(isBookmarked);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * A user id of 0 is ignored. Otherwise the status object is swapped on every post by that
     * user. No row is rebound, but showMoreAlert reads getIsEnemy when the menu opens, so the next
     * menu already reflects the change.
     */
    public void onEvent(ChangeFriendshipStatusEvent event) {
        if (event.getUserId() == 0) return;

        for (PostObjectBase baseObject : mItems) {
            if (baseObject instanceof PostObject) {
                PostObject baseUser = (PostObject) baseObject;
                if (event.getUserId() == baseUser.getUser().getId()) {
                    baseUser.getUser().setFriendshipStatus(event.getFriendshipStatus());
                }
            }
        }
    }

    /**
     * The four content post kinds inflate the same container layout. Each holder then adds its own
     * content layout into it. Promo rows build their view in code, and the ad kinds use their own
     * layouts.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_POST_ITEM:
                return new ViewHolderPost(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_post_container, parent, false));

            case TYPE_POST_ITEM_COLORED:
                return new ViewHolderPostColored(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_post_container, parent, false));

            case TYPE_POST_ITEM_VOTE:
                return new ViewHolderPostVote(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_post_container, parent, false));

            case TYPE_POST_ITEM_PHOTO:
                return new ViewHolderPostPhoto(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_post_container, parent, false));
            case TYPE_PROMO_POST:
                return new PromoPostViewHolder(new AdPromoPostView(mContext));

            case TYPE_BRAND_POST:
                return new BrandPostViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_post_brand, parent, false));
            case TYPE_SPECPROJECT_POST:
                return new SpecProjectPostViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.item_specproject_post, parent, false));

            case TYPE_BANNER_ADFOX:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_comments_banner_adfox, parent, false);

                return new ViewHolderBannerAdfox(itemView);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Opens the target of a brand reference. Ids are parsed with Long.parseLong, so a non-numeric
     * id throws NumberFormatException. Unknown type strings do nothing.
     */
    private void openReferenceByType(ReferenceObject referenceObject) {

        switch (referenceObject.getType()) {
            case "post": {
                // Passes ext_id where startPostActivity passes the post id, and id where it passes
                // the author id.
                navigator.navigatePost(Long.parseLong(referenceObject.getExt_id()), Long.parseLong(referenceObject.getId()));
            }
            break;
            case "community": {
                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                intent.putExtra("community", Long.parseLong(referenceObject.getId()));
                mContext.startActivity(intent);
            }
            break;
            case "user": {
                UserObject userObject = new UserObject();
                userObject.setId(Long.parseLong(referenceObject.getId()));
                startUserActivity(userObject);
            }
            break;
        }
    }

    /**
     * The signed-in user's own id opens ProfileActivity. Any other id, or no signed-in user, opens
     * AnketaActivity with the user object as an extra.
     */
    private void startUserActivity(UserObject uo) {
        if (Config.getCurrentUser() != null && Config.getCurrentUser().getId() == uo.getId()) {
            Intent mIntent = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(mIntent);
        } else {
            Intent intent = new Intent(mContext, AnketaActivity.class);
            intent.putExtra("user", uo);
            mContext.startActivity(intent);
        }
    }

    private void startPostActivity(PostObject post) {
        navigator.navigatePost(post.getId(), post.getUser_id());
    }

    public POST_FROM_TYPE getPost_from_type() {
        return post_from_type;
    }

    /**
     * The position is read before removal so the RecyclerView can animate the right row. The event
     * that follows lets the host re-check whether its empty-list image should show.
     */
    public void remove(PostObjectBase postObject) {
        int position = mItems.indexOf(postObject);
        mItems.remove(postObject);
        notifyItemRemoved(position);
        PostsListCheckVisibleNoDataImageEvent event = new PostsListCheckVisibleNoDataImageEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The checks run in priority order. Ad flags win over content, so an ad promo post that has
     * images still becomes TYPE_PROMO_POST. Images win over polls, so a post with both becomes
     * TYPE_POST_ITEM_PHOTO and its polls are not drawn. A PostObjectColored is colored only when
     * it has neither images nor polls. An out-of-range position gives a null item and falls
     * through to TYPE_POST_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        PostObjectBase item = getItem(position);
        PostObject post = (item instanceof PostObject) ? (PostObject) item : null;
        if (post != null && post.isAdPromo()) {
            return TYPE_PROMO_POST;
        }
        if (post != null && post.isAdBranding()) {
            return TYPE_BRAND_POST;
        }
        if (post != null && post.isAdSpec()) {
            return TYPE_SPECPROJECT_POST;
        }
        if (item != null && item instanceof PostObjectBanner && ((PostObjectBanner) item).isAdfox()) {
            return TYPE_BANNER_ADFOX;
        }
        if (post != null && (post.getImages() != null && !post.getImages().isEmpty())) {
            return TYPE_POST_ITEM_PHOTO;
        }
        if (post != null && (post.getOpros() != null && !post.getOpros().isEmpty())) {
            return TYPE_POST_ITEM_VOTE;
        }
        if (item instanceof PostObjectColored) {
            return TYPE_POST_ITEM_COLORED;
        }
        return TYPE_POST_ITEM;
    }

    /**
     * Range-checked lookup. It returns null for a missing list or a position outside 0..size-1,
     * including -1, which getAdapterPosition reports for a row that is no longer in the adapter.
     * Click handlers rely on that null to return early.
     */
    private PostObjectBase getItem(int position) {
        return mItems != null && position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    /**
     * The read-more label is shown only when Utils reports that the text ends with an ellipsis.
     * Otherwise it is GONE, so a recycled row never keeps an earlier state.
     */
    private void setText(TextView textContent, TextView textReadFullPost, String text) {
        textContent.setText(text);
        if (Utils.isLastElementOfStringElipsis(text)) {
            textReadFullPost.setVisibility(View.VISIBLE);
        } else {
            textReadFullPost.setVisibility(View.GONE);
        }
    }


    /**
     * Supplies banner parameters and the ad id on request, looked up by the holder's current
     * adapter position. Each getter returns null when that position no longer holds a
     * PostObjectBanner.
     */
    private class ViewHolderBannerAdfox extends ViewHolderAdfoxBase {
        public ViewHolderBannerAdfox(View itemView) {
            super(itemView);
        }

        @Override
        public Map<String, String> getParameters() {
            PostObjectBase postObjectBase = getItem(getAdapterPosition());
            if (postObjectBase instanceof PostObjectBanner == false) return null;
            return ((PostObjectBanner) postObjectBase).getParams();
        }

        @Override
        public String getAdId() {
            PostObjectBase postObjectBase = getItem(getAdapterPosition());
            if (postObjectBase instanceof PostObjectBanner == false) return null;
            return ((PostObjectBanner) postObjectBase).getBannerId();
        }
    }

    /**
     * ViewHolderPost BASE
     */
    private abstract class ViewHolderPostBase extends ViewHolder implements View.OnClickListener {
        private ImageView mAvatarImg;
        private TextView mNameText;
        private TextView mPregnancyText;
        private TextView mGeoText;
        private TextView mCountCommentText;
        private TextView mCountLikeText;
        private ImageView mMorImage;
        private TextView mDateText;
        private ImageView ivBookmark;

        private LinearLayout mCommentsContainer;

        /**
         * The subclass's content layout is inflated by addContentView before the subclass
         * constructor body runs. So getContentId must not depend on subclass fields, which is why
         * the colored holder returns a static layout id. All click listeners point to this
         * holder's onClick, which subclasses may override.
         */
        ViewHolderPostBase(View itemView) {
            super(itemView);

            addContentView(itemView);

            mAvatarImg = (ImageView) itemView.findViewById(R.id.img_avatar);
            mNameText = (TextView) itemView.findViewById(R.id.text_name);
            mPregnancyText = (TextView) itemView.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) itemView.findViewById(R.id.text_geo);
            mCountCommentText = (TextView) itemView.findViewById(R.id.text_comments);
            mCountLikeText = (TextView) itemView.findViewById(R.id.text_likes);
            mMorImage = (ImageView) itemView.findViewById(R.id.image_more);
            mDateText = (TextView) itemView.findViewById(R.id.text_date);
            ivBookmark = (ImageView) itemView.findViewById(R.id.ivBookmark);
            // On the bookmarks list inside ProfileActivity the bookmark icon is hidden; elsewhere
            // it stays visible.
            if (post_from_type == POST_FROM_TYPE.BOOKMARKS
                    && mContext instanceof ProfileActivity) {
                ivBookmark.setVisibility(View.GONE);
            }

            mCommentsContainer = (LinearLayout) itemView.findViewById(R.id.lay_comments);
            ivBookmark.setOnClickListener(this);
            itemView.setOnClickListener(this);
            mMorImage.setOnClickListener(this);
            mCountCommentText.setOnClickListener(this);
            mAvatarImg.setOnClickListener(this);
            mCountLikeText.setOnClickListener(this);
        }

        /**
         * Inflates the content layout directly into the flContent frame (attached), so subclasses
         * can find its views with itemView.findViewById right after super().
         */
        private void addContentView(View itemView) {
            ViewGroup flContent = itemView.findViewById(R.id.flContent);
            LayoutInflater.from(itemView.getContext()).inflate(getContentId(), flContent, true);
        }

        abstract void showPostContent(PostObject postObject);

        abstract int getContentId();

        /**
         * Slides the shared panel in. Every request callback below calls hideProgress on both
         * success and error.
         */
        void showProgress() {
            Animation slideUpBottomAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
            progressDialog.startAnimation(slideUpBottomAnim);
            progressDialog.setVisibility(View.VISIBLE);
        }

        void hideProgress() {
            Animation slideDownBottomAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideDownBottomAnim);
            progressDialog.setVisibility(View.GONE);
        }

        /**
         * Classifies a share for analytics. Polls are checked last and override photos, so a post
         * with images and a non-empty poll list is tracked as "poll".
         */
        private void trackShareEvent(String packageName, PostObject postObject) {
            String type = "text";

            if (postObject.getImages() != null && !postObject.getImages().isEmpty()) {
                type = "photo";
            }

            if (postObject.getOpros() != null && !postObject.getOpros().isEmpty()) {
                type = "poll";
            }

            TrackUtils.share(mContext, "PostAdapter", packageName, type);
        }

        /**
         * Sends an unlike for the post at the holder's current position. On success the server's
         * like count replaces the shown number and the local flag is cleared, so the next tap on
         * the count likes again. The item is looked up by position again when the callback runs.
         */
        private void doUnlike() {
            showProgress();
            mRepository.postUnlike(getItem(getAdapterPosition()).getId(), ((PostObject) getItem(getAdapterPosition())).getUser_id(), new IDoLikeObject() {
                @Override
                public void result(int likes) {
                    hideProgress();
                    PostViewUtils.setViewSelected(false, mCountLikeText, R.drawable.ic_favorite_black_24dp);
                    mCountLikeText.setText(String.valueOf(likes));
                    ((PostObject) getItem(getAdapterPosition())).setIsLiked(false);
                }

                @Override
                public void error(String error) {
                    hideProgress();
                    MessageDisplay.dialog(mContext).error(error);
                }
            });
        }

        /**
         * Mirror of doUnlike. It sets the like flag and records like analytics only when a section
         * is known, because trackLikeEvent switches on the enum.
         */
        private void doLike() {
            showProgress();
            mRepository.postDoLike(getItem(getAdapterPosition()).getId(), ((PostObject) getItem(getAdapterPosition())).getUser_id(), new IDoLikeObject() {
                @Override
                public void result(int likes) {
                    hideProgress();
                    PostViewUtils.setViewSelected(true, mCountLikeText, R.drawable.ic_favorite_black_24dp);
                    mCountLikeText.setText(String.valueOf(likes));
                    ((PostObject) getItem(getAdapterPosition())).setIsLiked(true);

                    if (post_from_type != null) {
                        trackLikeEvent(mContext, post_from_type);
                    }
                }

                @Override
                public void error(String error) {
                    hideProgress();
                    MessageDisplay.dialog(mContext).error(error);
                }
            });
        }

        /**
         * Sends a complaint with the chosen category as the message and null for the fourth
         * argument. On success a thank-you snackbar is shown on the shared panel; errors open a
         * dialog.
         */
        private void doComplain(final PostObject post, String msg) {
            showProgress();
            mRepository.doComplain(post.getId(), post.getUser_id(), msg, null, new IBooleanObject() {
                @Override
                public void result(Boolean result) {
                    hideProgress();
                    MessageDisplay.snackbar(progressDialog).error(R.string.complain_thank_text);
                }

                @Override
                public void error(String error, int codeError) {
                    hideProgress();
                    MessageDisplay.dialog(mContext).error(error);
                }
            });
        }


        /**
         * Lists every activity that accepts a text/plain ACTION_SEND in a custom chooser. The
         * picked one is targeted directly with setClassName. The shared text is the title, the
         * text and the post URL, joined by newlines.
         */
        private void setShareIntent(PostObject postObject) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(shareIntent, 0);
            ShareIntentListAdapter adapter = new ShareIntentListAdapter(mContext, resInfo.toArray());

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.what_use));

            builder.setAdapter(adapter, (dialog, which) -> {
                ResolveInfo resInfoList = (ResolveInfo) adapter.getItem(which);

                trackShareEvent(resInfoList.activityInfo.packageName, postObject);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                intent.setClassName(resInfoList.activityInfo.packageName, resInfoList.activityInfo.name);

                // Text longer than 150 characters is cut. For example, a 200-character text
                // becomes its first 150 characters plus "...", 153 in total.
                String text = postObject.getText().length() > 150 ? postObject.getText().substring(0, 150) + "..." : postObject.getText();
                String subject = postObject.getTitle() + "\n" + text + "\n" + postObject.getUrl();
                intent.putExtra(Intent.EXTRA_TEXT, subject);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Photo posts switch the type to image/jpeg and first download the first image.
                // The share activity starts only after the download model reports a finished file,
                // attached as EXTRA_STREAM. Download errors are only printed, and no activity
                // starts.
                if (postObject.getImages() != null && !postObject.getImages().isEmpty()) {
                    intent.setType("image/jpeg");
                    if (mDownloadFileDisposable != null) mDownloadFileDisposable.dispose();
                    mDownloadFileDisposable = mDownloadFileUtil.downloadImage(postObject.getImages().get(0).getUrl())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(fileDownloadModel -> {
                                if (fileDownloadModel.isDownload()) {
                                    intent.putExtra(Intent.EXTRA_STREAM, BabyApplication.getFileUri(fileDownloadModel.getFile()));
                                    mContext.startActivity(intent);
                                }
                            }, Throwable::printStackTrace);
                } else {
                    mContext.startActivity(intent);
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * Asks for confirmation first. On server success the row is removed unless the list is
         * already empty, and errors open a dialog. No progress panel is shown for this request.
         */
        private void deletePost(PostObject mPost) {
            DialogUtils.showConfirmDialog(mContext, R.string.dialog_del_title,
                    mContext.getString(R.string.delete_post_message),
                    R.string.dialog_ok, R.string.dialog_cancel, isOk -> {
                        if (!isOk) return;
                        mRepository.deletePost(mPost.getId(), mPost.getUser_id(), new IBooleanObject() {
                            @Override
                            public void result(Boolean b) {
                                if (!mItems.isEmpty()) {
                                    remove(mPost);
                                }
                            }

                            @Override
                            public void error(String error, int codeError) {
                                MessageDisplay.dialog(mContext).error(error);
                            }
                        });
                    });
        }

        /**
         * Editing is handed to the navigator with the post and author ids.
         */
        private void editPost(PostObject mPost) {
            navigator.navigatePostEdit(mPost.getId(), mPost.getUser_id());
        }

        /**
         * Menu for a signed-out user, which offers sharing only.
         */
        private void showMoreUnAuthDialog(PostObject postObject) {
            Alerts.showOnlySharingMenuDialog(mContext, () -> setShareIntent(postObject));
        }

        /**
         * Adding a bookmark is delegated to the folder picker activity, which receives the whole
         * post as the "post" extra.
         */
        private void addToBookmarksOnServer(PostObject post) {
            Intent intent = new Intent(mContext, SelectBookmarksFolderDialog.class);
            intent.putExtra("post", post);
            mContext.startActivity(intent);
        }

        /**
         * On success the flag is cleared and a PostRemoveFromBookmarksEvent is posted. That event
         * also reaches this adapter's own onEvent, which rebinds the row. On a BOOKMARKS list the
         * row is dropped only when mUserId equals the signed-in user's id, meaning the user is
         * viewing their own bookmarks. The catch covers only the synchronous call, not the later
         * callback.
         */
        private void removeFromBookmarks(PostObject postObject) {
            try {
                showProgress();
                mRepository.removeFromBookmarks(postObject.getId(), new IBooleanObject() {
                    @Override
                    public void result(Boolean result) {
                        hideProgress();
                        postObject.setIs_bookmarked(false);
                        EventBus.getDefault().post(new PostRemoveFromBookmarksEvent(postObject.getId()));
                        if (post_from_type == POST_FROM_TYPE.BOOKMARKS) {
                            if (Config.getCurrentUser() != null) {
                                if (mUserId != null) {
                                    if (Config.getCurrentUser().getId() == mUserId) {
                                        remove(postObject);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void error(String error, int codeError) {
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog).error(error);
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Unblocks the post's author. The local status is updated in place, and the posted event
         * carries that status and the author id. Every registered subscriber, this adapter
         * included, can then update all posts by the same user.
         */
        private void removeUserFromBlackList(PostObject postObject) {
            showProgress();
            mRepository.removeFromBlackList(postObject.getUser_id(), new IBooleanObject() {
                @Override
                public void result(Boolean result) {
                    postObject.getUser().getFriendshipStatus().setIsEnemy(false);
                    hideProgress();
                    ChangeFriendshipStatusEvent event = new ChangeFriendshipStatusEvent(true);
                    event.setFriendshipStatus(postObject.getUser().getFriendshipStatus());
                    event.setFromPost(true);
                    event.setUserId(postObject.getUser_id());
                    EventBus.getDefault().post(event);
                }

                @Override
                public void error(String error, int codeError) {
                    hideProgress();
                    MessageDisplay.snackbar(progressDialog).error(error);
                }
            }, Repository.Source.POST);
        }

        /**
         * Blocks the post's author. It follows the same steps as removeUserFromBlackList, with
         * isEnemy set to true.
         */
        private void addUserToBlacklist(PostObject postObject) {
            showProgress();
            mRepository.addUserToBlackList(postObject.getUser_id(), new IBooleanObject() {
                @Override
                public void result(Boolean b) {
                    postObject.getUser().getFriendshipStatus().setIsEnemy(true);
                    hideProgress();
                    ChangeFriendshipStatusEvent event = new ChangeFriendshipStatusEvent(true);
                    event.setFriendshipStatus(postObject.getUser().getFriendshipStatus());
                    event.setFromPost(true);
                    event.setUserId(postObject.getUser_id());
                    EventBus.getDefault().post(event);
                }

                @Override
                public void error(String error, int codeError) {
                    hideProgress();
                    MessageDisplay.snackbar(progressDialog).error(error);
                }
            }, Repository.Source.POST);
        }

        /**
         * Menu for a signed-in user viewing someone else's post. The bookmark entry toggles
         * according to the current flag: not bookmarked opens the folder picker, bookmarked
         * removes the bookmark. For the blacklist entry, true blocks the author and false
         * unblocks.
         */
        private void showMoreAlert(PostObject mPost) {
            Alerts.PostMenuDialogSelectCallback callback = new Alerts.PostMenuDialogSelectCallback() {
                @Override
                public void onSharing() {
                    setShareIntent(mPost);
                }

                @Override
                public void addToBookmarks() {
                    if (!mPost.is_bookmarked()) {
                        addToBookmarksOnServer(mPost);
                    } else {
                        removeFromBookmarks(mPost);
                    }
                }

                @Override
                public void onComplain(String category) {
                    doComplain(mPost, category);
                }

                @Override
                public void onBlacklistAction(boolean enemyState) {
                    if (enemyState) {
                        addUserToBlacklist(mPost);
                    } else {
                        removeUserFromBlackList(mPost);
                    }
                }
            };

            Alerts.showPostMenuDialog(
                    mContext,
                    mPost.is_bookmarked(),
                    mPost.getUser().getFriendshipStatus().getIsEnemy(),
                    callback);
        }

        /**
         * Access value 2 is passed to the menu as restricted. Only the first true flag is acted
         * on, in the order edit, share, delete, bookmark toggle (toggleBookmark), invite.
         */
        private void showMoreIsMineAlert(PostObject postObjectIsMine) {
            try {
                boolean isRestricted = false;

                if (postObjectIsMine.getAccess() == 2) {
                    isRestricted = true;
                }

                Alerts.PostIsMineMenuDialogSelectCallback callback = new Alerts.PostIsMineMenuDialogSelectCallback() {
                    @Override
                    public void onResult(boolean edit, boolean share, boolean delete, boolean invite, boolean toggleBookmark) {

                        if (edit) {
                            editPost(postObjectIsMine);
                        } else if (share) {
                            setShareIntent(postObjectIsMine);
                        } else if (delete) {
                            deletePost(postObjectIsMine);
                        } else if (toggleBookmark) {
                            if (!postObjectIsMine.is_bookmarked()) {
                                addToBookmarksOnServer(postObjectIsMine);
                            } else {
                                removeFromBookmarks(postObjectIsMine);
                            }
                        } else if (invite) {
                            // The invite screen receives only the post id, under "post_id".
                            Intent intent = new Intent(mContext, InviteFriendsToReadActivity.class);
                            intent.putExtra("post_id", postObjectIsMine.getId());
                            mContext.startActivity(intent);
                        }
                    }
                };

                Alerts.showPostMenuDialogIsMine(
                        mContext, isRestricted, postObjectIsMine.is_bookmarked(), callback);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Chooses one of three menus: the owner menu when the signed-in user wrote the post, the
         * general menu for other signed-in users, and the share-only menu when nobody is signed
         * in. The local mUserId here is the post author's id and hides the adapter field of the
         * same name.
         */
        private void showMoreDialog(PostObject post) {
            try {
                long mUserId = post.getUser_id();
                if (Config.getCurrentUser() != null) {
                    if (Config.getCurrentUser().getId() == mUserId) {
                        showMoreIsMineAlert(post);
                    } else {
                        showMoreAlert(post);
                    }
                } else {
                    showMoreUnAuthDialog(post);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Binds in a fixed order: the header, the subclass content, then the footer with counts
         * and date.
         */
        @Override
        public void setData(int position) {
            PostObject postObject = (PostObject) getItem(position);
            showHeader(postObject);
            showPostContent(postObject);
            showFooter(postObject);
        }

        /**
         * The like and bookmark icons follow the post's flags. The comment icon is selected only
         * when there is at least one comment; with 0 comments it shows "0" unselected.
         */
        private void showFooter(PostObject postObject) {
            PostViewUtils.setViewSelected(postObject.isLiked(), mCountLikeText, R.drawable.ic_favorite_black_24dp);
            PostViewUtils.setViewSelected(postObject.is_bookmarked(), ivBookmark, R.drawable.ic_bookmark_black_24dp);
            PostViewUtils.setViewSelected(postObject.getComment_qty() > 0, mCountCommentText, R.drawable.ic_chat_bubble_black_24dp);

            mCountLikeText.setText(String.valueOf(postObject.getLike_qty()));
            mCountCommentText.setText(String.valueOf(postObject.getComment_qty()));

            mDateText.setText(Utils.getDate(mContext, postObject.getCreated(), Config.dateFormat));
        }

        /**
         * Shows the first and second names joined by a space. When both are null or empty it falls
         * back to getName. A null city makes the geo text INVISIBLE rather than GONE, so the
         * header keeps its layout.
         */
        private void showHeader(PostObject postObject) {
            String fName = postObject.getUser().getFirstname();
            String sName = postObject.getUser().getSecondname();
            String lName = postObject.getUser().getName();
            String textname;
            if (Utils.isNullOrEmpty(fName) && Utils.isNullOrEmpty(sName))
                textname = lName;
            else
                textname = fName + " " + sName;

            mNameText.setText(textname);
            Utils.loadRoundedImage(mContext, mAvatarImg, postObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
            mPregnancyText.setText(Utils.getPregnancyText(mContext, postObject.getUser()));

            if (postObject.getUser().getCity() != null) {
                mGeoText.setVisibility(View.VISIBLE);
                mGeoText.setText(postObject.getUser().getCity().getName());
            } else {
                mGeoText.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The view is matched by identity with separate if statements. A null item, such as a row
         * that was just removed, ends the click at once. The bookmark icon does not toggle
         * anything here; it posts ShowPostBookmarkEvent for the host to handle.
         */
        @Override
        public void onClick(View v) {
            PostObject postObject = (PostObject) getItem(getAdapterPosition());
            if (postObject == null) return;

            if (v == ivBookmark) {
                EventBus.getDefault().post(new ShowPostBookmarkEvent(postObject));
            }

            if (v == mMorImage) {
                showMoreDialog(postObject);
            }

            if (v == itemView) {
                startPostActivity(postObject);
            }

            if (v == mCountCommentText) {
                startPostActivity(postObject);
            }

            if (v == mAvatarImg) {
                if (Config.getCurrentUser() != null) {
                    if (Config.getCurrentUser().getId() == postObject.getUser().getId()) {
                        Intent mIntent = new Intent(mContext, ProfileActivity.class);
                        mContext.startActivity(mIntent);
                    } else {
                        // mContext is cast to ActivityBase for the launch transition from the
                        // avatar.
                        AnketaActivity.launch((ActivityBase) mContext, mAvatarImg, postObject.getUser());
                    }
                } else {
                    AnketaActivity.launch((ActivityBase) mContext, mAvatarImg, postObject.getUser());
                }
            }

            // A signed-out user gets the login dialog. Taps on the like count of one's own post do
            // nothing. Otherwise the current isLiked flag decides between unlike and like.
            if (v == mCountLikeText) {
                if (Config.getCurrentUser() == null) {
                    navigator.showLoginDialog();
                } else {
                    if (postObject.getUser_id() != Config.getCurrentUser().getId()) {
                        if (postObject.isLiked()) {
                            doUnlike();
                        } else {
                            doLike();
                        }
                    }
                }
            }
        }
    }

    /**
     * ViewHolderPost DEFAULT
     */
    private class ViewHolderPost extends ViewHolderPostBase {

        /**
         * Default content is a title, body text and read-more label. The ViewStub lets the poll
         * and photo subclasses add their own block under the text.
         */
        private TextView mTitleText;
        private TextView mContentText;
        protected TextView mReadMoreText;
        protected ViewStub mCustomContentViewStub;

        public ViewHolderPost(View itemView) {
            super(itemView);
            // The stub belongs to the content layout inflated in the base constructor, so it can
            // be found only after super().
            mCustomContentViewStub = (ViewStub) itemView.findViewById(R.id.viewStub_customPostContent);

            mTitleText = (TextView) itemView.findViewById(R.id.textView_postTitle);
            mContentText = (TextView) itemView.findViewById(R.id.text_content);
            mReadMoreText = (TextView) itemView.findViewById(R.id.textView_readFullPost);
        }

        @Override
        void showPostContent(PostObject postObject) {
            mTitleText.setText(postObject.getTitle());
            setText(mContentText, mReadMoreText, postObject.getText());
        }

        @Override
        int getContentId() {
            return R.layout.view_post_content;
        }
    }

    /**
     * ViewHolderPost Colored
     */
    private class ViewHolderPostColored extends ViewHolderPostBase {

        /**
         * Field initializers run after the base constructor. That is why getContentId uses the
         * static PostColoredViewHelper.getLayoutId and init is called only after super().
         */
        private PostColoredViewHelper postColoredViewHelper = PostColoredViewHelper.itemList();

        public ViewHolderPostColored(View itemView) {
            super(itemView);
            postColoredViewHelper.init(itemView);
        }

        @Override
        int getContentId() {
            return PostColoredViewHelper.getLayoutId();
        }

        @Override
        void showPostContent(PostObject postObject) {
            // The cast holds because getItemViewType returns the colored kind only for
            // PostObjectColored items.
            PostObjectColored postObjectColored = (PostObjectColored) postObject;
            postColoredViewHelper.setContent(this.itemView.getContext(), postObjectColored);
        }
    }

    /**
     * ViewHolderPost Vote
     */
    private class ViewHolderPostVote extends ViewHolderPost implements View.OnClickListener {

        private LinearLayout mVotesContainer;
        private List<CheckBox> mVoteCheckBoxList = new ArrayList<>();

        /**
         * Inflates the poll sub-layout into the stub. The container used afterwards is the view
         * with id container_votes, found once the stub is inflated.
         */
        public ViewHolderPostVote(View itemView) {
            super(itemView);
            mCustomContentViewStub.setLayoutResource(R.layout.item_post_vote_sub);
            mVotesContainer = (LinearLayout) mCustomContentViewStub.inflate();
            mVotesContainer = (LinearLayout) itemView.findViewById(R.id.container_votes);
        }

        /**
         * super.onClick first handles the shared header and footer views; only the poll button
         * reaches the branch below. The button carries its poll id as a tag set in fillVoteList.
         * An empty selection shows a snackbar instead of sending anything.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (v.getId() == R.id.btn_vote) {
                List<UserVoteObject> resultVotesList = createResultVoteList();
                if (resultVotesList == null || resultVotesList.isEmpty()) {
                    MessageDisplay.snackbar(v).error(R.string.please_select_at_least_one_option);
                } else {
                    final int pos = getAdapterPosition();
                    final int voteId = (int) v.getTag(R.string.tag_vote_id);
                    showProgress();
                    // Sends every checked answer across all polls of this row. On success the
                    // counts are updated locally only for the poll whose button was pressed: its
                    // voter total goes up by 1, and each checked answer goes up by 1. For example,
                    // two answers checked in one poll add 1 to each answer and 1 to the total. A
                    // PostsListUpdateEvent then carries the changed poll data and the comment
                    // count.
                    mRepository.votePost(getItem(pos).getId(), ((PostObject) getItem(pos)).getUser_id(), resultVotesList, new IBooleanObject() {
                        @Override
                        public void result(Boolean result) {
                            hideProgress();
                            PostsListUpdateEvent event = new PostsListUpdateEvent();
                            event.idPost = getItem(pos).getId();
                            event.isVote = true;
                            event.opros = ((PostObject) getItem(pos)).getOpros();
                            for (VoteObject vo : event.opros) {
                                if (vo.getId() == voteId) {
                                    vo.setUser_results_qty(vo.getUser_results_qty() + 1);
                                    for (VoteAnswerObject va : vo.getAnswers()) {
                                        for (UserVoteObject uv : resultVotesList) {
                                            if (uv.getAnswer() == va.getId()) {
                                                va.setUser_results_qty(va.getUser_results_qty() + 1);
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                            event.countComments = ((PostObject) getItem(pos)).getComment_qty();
                            EventBus.getDefault().post(event);
                            // Forgets the checkboxes after a successful vote, so a second tap
                            // cannot resend the same selection.
                            mVoteCheckBoxList.clear();
                        }

                        @Override
                        public void error(String error, int codeError) {
                            hideProgress();
                            MessageDisplay.dialog(mContext).error(error);
                        }
                    });
                }
            }
        }

        /**
         * Rebinding starts from an empty, hidden container and an empty checkbox list, so a
         * recycled row keeps no answers from its earlier post. Read-more is shown only when the
         * post has more than one poll. For each poll, the answer views are built before
         * getVoteView wraps them, because the wrapper moves mVoteItemViewList into its layout.
         */
        @Override
        void showPostContent(PostObject postObject) {
            super.showPostContent(postObject);
            mReadMoreText.setVisibility(View.GONE);
            mVotesContainer.setVisibility(View.GONE);
            mVotesContainer.removeAllViews();
            mVoteCheckBoxList.clear();

            List<VoteObject> votes = postObject.getOpros();
            if (votes == null || votes.isEmpty()) return;

            mReadMoreText.setVisibility(votes.size() > 1 ? View.VISIBLE : View.GONE);

            mVotesContainer.setVisibility(View.VISIBLE);

            for (VoteObject vote : votes) {
                List<VoteAnswerObject> vAnswers = vote.getAnswers();
                mVoteItemViewList = new ArrayList<>();
                for (VoteAnswerObject vAnswer : vAnswers) {
                    mVoteItemViewList.add(getVote(postObject.isOpros_can_vote(), votes, vote, vAnswer));
                }
                mVotesContainer.addView(getVoteView(postObject.isOpros_can_vote(), votes, vote));
            }

            mVotesContainer.invalidate();
        }

        /**
         * When voting is allowed, fillVoteList gets "exactly one poll" as its can_vote flag. So
         * with two or more polls no vote button appears in the list; those posts show read-more
         * instead. When voting is not allowed, the result layout with the voter count is used.
         */
        private View getVoteView(boolean can_vote, List<VoteObject> vOpros, VoteObject vote) {
            View view;
            if (can_vote) {
                view = fillVoteList(vote.getTitle(), vOpros.size() == 1, vote.getId());
            } else {
                view = fillVoteResultList(vote.getUser_results_qty(), vote.getTitle());
            }
            return view;
        }

        /**
         * When voting is allowed, the checkbox is enabled only when the post has at most one poll.
         * Otherwise a result bar is built: 3 answers out of 8 voters gives 3*100/8 = 37.5. Zero
         * voters gives 0 instead of a division by zero.
         */
        private View getVote(boolean can_vote, List<VoteObject> vOpros, VoteObject vote, VoteAnswerObject vAnswer) {
            View view;
            if (can_vote) {
                view = setCheckStyle(mContext, vAnswer.getTitle(), vOpros.size() <= 1, false, vote.getId(), vAnswer.getId(), vote.getType());
            } else {
                int qtyVote = vote.getUser_results_qty();
                double progress = qtyVote == 0 ? 0 : (double) vAnswer.getUser_results_qty() * 100 / qtyVote;
                view = setProgressStyle(mContext, vAnswer.getTitle(), progress);
            }
            return view;
        }

        /**
         * Turns each checked box into a question/answer pair read from its tags. It returns an
         * empty list, never null, when nothing is checked.
         */
        private List<UserVoteObject> createResultVoteList() {
            List<UserVoteObject> result = new ArrayList<>();
            for (CheckBox cb : mVoteCheckBoxList) {
                if (cb.isChecked()) {
                    int questionId = (int) cb.getTag(R.string.tag_question_id);
                    int answerId = (int) cb.getTag(R.string.tag_answer_id);

                    UserVoteObject uvo = new UserVoteObject();
                    uvo.setAnswer(answerId);
                    uvo.setQuestion(questionId);
                    result.add(uvo);
                }
            }
            return result;
        }

        /**
         * The disabled seek bar gets the percentage cut to an int, so 37.5 becomes 37. The label
         * formats it with two decimals and a percent sign, as in "37.50%", using the default
         * locale.
         */
        private RelativeLayout setProgressStyle(Context context, String title, double progress) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_progress, null);

            SeekBar seekProgress = view.findViewById(R.id.seek_progress);
            seekProgress.setProgress((int) progress);
            seekProgress.setEnabled(false);


            ((TextView) view.findViewById(R.id.text_title)).setText(title);
            ((TextView) view.findViewById(R.id.text_percent)).setText(String.format("%1$,.2f", progress) + "%");
            return view;
        }

        /**
         * Every checkbox built here is added to this holder's mVoteCheckBoxList, which
         * createResultVoteList scans when a vote is sent. The list is cleared on each bind and
         * after a successful vote.
         */
        private LinearLayout setCheckStyle(Context context, String title, boolean enabled, boolean isChecked, final int questionId, final int answerId, final int type) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_checkbox, null);

            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_item);

            checkBox.setTag(R.string.tag_question_id, questionId);
            checkBox.setTag(R.string.tag_answer_id, answerId);
            checkBox.setTag(R.string.tag_type_vote, type);
            checkBox.setChecked(isChecked);


            //you cannot choose 2 answer if votes type equal 1
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Listener shared by all answer boxes, reading the poll type and ids from the tags
                // set above.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int voteType = (int) buttonView.getTag(R.string.tag_type_vote);

                    // For single-choice polls (type 1), checking or unchecking a box unchecks
                    // every other box with the same question id and a different answer id. The
                    // boxes then act like radio buttons; other poll types allow several answers.
                    if (voteType == 1) {
                        for (CheckBox cb : mVoteCheckBoxList) {
                            if ((int) cb.getTag(R.string.tag_question_id) == (int) buttonView.getTag(R.string.tag_question_id)) {
                                if ((int) cb.getTag(R.string.tag_answer_id) != (int) buttonView.getTag(R.string.tag_answer_id)) {
                                    cb.setChecked(false);
                                    buttonView.setChecked(isChecked);
                                }
                            }
                        }
                    }
                }
            });

            // When enabled, a tap anywhere on the row flips the checkbox. When disabled, neither
            // the row nor the box reacts to taps.
            if (enabled) {
                view.setClickable(true);
                checkBox.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
            } else {
                checkBox.setClickable(false);
                view.setClickable(false);
            }

            // Registration happens in both cases, so disabled boxes are still scanned by
            // createResultVoteList.
            mVoteCheckBoxList.add(checkBox);
            ((TextView) view.findViewById(R.id.text_title)).setText(title);
            return view;
        }

        /**
         * Moves the answer views collected in mVoteItemViewList into this poll's list. They were
         * inflated with no parent, so they can be added here. The button, when shown, routes taps
         * to this holder's onClick with the poll id tag.
         */
        private View fillVoteList(String title, boolean can_vote, int voteId) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sub_post_vote, null);
            LinearLayout list = (LinearLayout) view.findViewById(R.id.list_vote);
            for (View vi : mVoteItemViewList) {
                list.addView(vi);
            }

            Button btnVote = (Button) view.findViewById(R.id.btn_vote);

            if (can_vote) {
                btnVote.setTag(R.string.tag_vote_id, voteId);
                btnVote.setOnClickListener(this);
            } else {
                btnVote.setVisibility(View.GONE);
            }

            ((TextView) view.findViewById(R.id.text_content)).setText(title);

            list.invalidate();
            return view;
        }

        /**
         * Read-only variant showing "<votes label> N" for the poll's total voters, with the result
         * bars from mVoteItemViewList underneath.
         */
        private View fillVoteResultList(int qtyVotes, String title) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sub_post_vote_result, null);
            ((TextView) view.findViewById(R.id.text_vote)).setText(mContext.getString(R.string.votes) + " " + qtyVotes);
            LinearLayout list = (LinearLayout) view.findViewById(R.id.list_vote_result);
            for (View vi : mVoteItemViewList) {
                list.addView(vi);
            }
            ((TextView) view.findViewById(R.id.text_content)).setText(title);
            list.invalidate();
            return view;
        }
    }

    /**
     * ViewHolderPost Photo
     */
    private class ViewHolderPostPhoto extends ViewHolderPost implements OnImageClickListener {

        /**
         * Handles the photo strip and page indicator inside the stub, and reports taps through
         * onImageClick.
         */
        private PhotoListHelper photoListHelper;

        /**
         * The stub gets the photo list layout before it is inflated, so photoLayout_photos and
         * flIndicator exist for the helper.
         */
        public ViewHolderPostPhoto(View itemView) {
            super(itemView);
            mCustomContentViewStub.setLayoutResource(R.layout.view_photo_list_post);
            mCustomContentViewStub.inflate();
            photoListHelper = new PhotoListHelper(
                    itemView.findViewById(R.id.photoLayout_photos),
                    itemView.findViewById(R.id.flIndicator));
        }

        @Override
        void showPostContent(PostObject postObject) {
            super.showPostContent(postObject);
            photoListHelper.setData(postObject.getImages(), this);
        }

        @Override
        public void onImageClick(int position, ArrayList<String> urls) {
            Intent intent = new Intent(mContext, FillImageActivity.class);
            intent.putStringArrayListExtra("urls", urls);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    }

    /**
     * ViewHolderPost Promo
     */
    private class PromoPostViewHolder extends ViewHolder {

        AdPromoPostView mAdPromoPostView;

        /**
         * The row view is the AdPromoPostView created in onCreateViewHolder, so the cast matches
         * what that method builds.
         */
        PromoPostViewHolder(View itemView) {
            super(itemView);
            mAdPromoPostView = (AdPromoPostView) itemView;
        }

        @Override
        public void setData(int position) {
            // A failed cast is swallowed and the view receives null. A null item from getItem is
            // passed through the same way.
            PostObject postObject = null;
            try {
                postObject = (PostObject) getItem(position);
            } catch (Exception e) {
            }
            mAdPromoPostView.setPostObject(postObject);
        }
    }

    /**
     * ViewHolderPost BRAND
     */
    private class BrandPostViewHolder extends ViewHolder implements OnImageClickListener {

        private PhotoListHelper photoListHelper;

        BrandPostViewHolder(View itemView) {
            super(itemView);
            photoListHelper = new PhotoListHelper(
                    itemView.findViewById(R.id.photoLayout_photos),
                    itemView.findViewById(R.id.flIndicator));
        }

        @Override
        public void setData(int position) {
            // A null item leaves the row as it was.
            PostObject postObject = (PostObject) getItem(position);

            if (postObject == null) return;

            PhotoObject photoObject = postObject.getAdBackground(mContext);

            // Each bind with a valid background URL fires the show pixels and a banner show.
            // Scrolling a brand row back into view therefore counts again.
            if (postObject.isAdBranding() && Validators.isValidUrl(photoObject.getUrl())) {
                pixelUrlTracker.trackUrls(postObject.getShowPic());
                mBannerTracker.trackShow(postObject.getId());
                photoListHelper.setData(photoObject.getUrl(), this);
            }
        }

        /**
         * A click counts only when the post URL is valid. It fires the click pixel and a banner
         * click, then opens the referenced post, community or user inside the app when url_data
         * has an id. Otherwise the navigator opens the raw URL.
         */
        @Override
        public void onImageClick(int position, ArrayList<String> urls) {
            int adapterPosition = getAdapterPosition();
            PostObject postObject = (PostObject) getItem(adapterPosition);

            if (postObject == null)
                return;

            if (postObject.getUrl() != null && Validators.isValidUrl(postObject.getUrl())) {
                pixelUrlTracker.trackUrl(postObject.getClickPick());
                mBannerTracker.trackClick(postObject.getId());
                if (postObject.getUrl_data() != null && postObject.getUrl_data().getId() != null) {
                    openReferenceByType(postObject.getUrl_data());
                } else {
                    navigator.openUrl(postObject.getUrl());
                }
            }
        }
    }

    /**
     * ViewHolderPost Special Project
     */
    private class SpecProjectPostViewHolder extends ViewHolder implements OnImageClickListener {

        /**
         * Spec-project rows draw their own author header and text, because they use a separate
         * layout rather than the shared post container.
         */
        private PhotoListHelper photoListHelper;
        private TextView mOpenText;
        private ImageView mAvatarImg;
        private TextView mNameText;
        private TextView mPregnancyText;
        private TextView mGeoText;
        private TextView mReadMoreText;
        private TextView mTitleText;
        private TextView mContentText;

        SpecProjectPostViewHolder(View itemView) {
            super(itemView);

            photoListHelper = new PhotoListHelper(
                    itemView.findViewById(R.id.photoLayout_photos),
                    itemView.findViewById(R.id.flIndicator));

            mOpenText = (TextView) itemView.findViewById(R.id.text_open);
            mAvatarImg = (ImageView) itemView.findViewById(R.id.img_avatar);
            mNameText = (TextView) itemView.findViewById(R.id.text_name);
            mPregnancyText = (TextView) itemView.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) itemView.findViewById(R.id.text_geo);
            mReadMoreText = (TextView) itemView.findViewById(R.id.text_read_more);
            mTitleText = (TextView) itemView.findViewById(R.id.text_title);
            mContentText = (TextView) itemView.findViewById(R.id.text_content);
        }

        /**
         * The author line is always replaced by the promo label, and the city is hidden. The open
         * link and image are wired only for spec-ad posts with a valid background URL. Each such
         * bind fires the show pixels and records an impression. A NullPointerException anywhere in
         * the bind is caught and printed, which leaves the row partly filled.
         */
        @Override
        public void setData(int position) {
            PostObject postObject = (PostObject) getItem(position);
            try {
                mTitleText.setText(postObject.getTitle());
                if (TextUtils.isEmpty(postObject.getText())) {
                    mContentText.setVisibility(View.GONE);
                } else {
                    setText(mContentText, mReadMoreText, postObject.getText());
                    mContentText.setVisibility(View.VISIBLE);
                }

                mGeoText.setVisibility(View.GONE);
                mPregnancyText.setText(mContext.getString(R.string.promo));


                String fName = postObject.getUser().getFirstname();
                String sName = postObject.getUser().getSecondname();
                String lName = postObject.getUser().getName();
                String textname;
                if (Utils.isNullOrEmpty(fName) && Utils.isNullOrEmpty(sName)) {
                    textname = lName;
                    mNameText.setText(textname);
                } else
                    mNameText.setText(fName + " " + sName);

                Utils.loadRoundedImage(mContext, mAvatarImg, postObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);

                PhotoObject photoObject = postObject.getAdBackground(mContext);

                if (postObject.isAdSpec() && Validators.isValidUrl(photoObject.getUrl())) {

                    List<String> mImageUris = new ArrayList<>(1);
                    mImageUris.add(photoObject.getUrl());
                    pixelUrlTracker.trackUrls(postObject.getShowPic());
                    mOpenText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is tracked only for a valid post URL; then the navigator
                            // opens that URL.
                            if (postObject.getUrl() != null && Validators.isValidUrl(postObject.getUrl())) {
                                pixelUrlTracker.trackUrl(postObject.getClickPick());
                                mSpecProjectTracker.trackOpen(postObject.getId(), "PostAdapter");
                                navigator.openUrl(postObject.getUrl());
                            }
                        }
                    });
                    photoListHelper.setData(photoObject.getUrl(), this);
                    mSpecProjectTracker.trackImpression(postObject.getId(), "PostAdapter");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onImageClick(int position, ArrayList<String> urls) {
            // Image taps open the full-screen viewer at the tapped index, the same as photo rows.
            Intent intent = new Intent(mContext, FillImageActivity.class);
            intent.putStringArrayListExtra("urls", urls);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    }
}
