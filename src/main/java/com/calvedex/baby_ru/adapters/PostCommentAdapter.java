/*
 * Binds one post and its comments into a RecyclerView. The post itself goes in a header row,
 * followed by comment rows, a "load comments" row and small or big banner-ad rows.
 * onCreateViewHolder picks the layout and holder from the view type, and onBindViewHolder
 * dispatches on the holder class to a fill method. The header path reads the shared mPostObject to
 * fill author info, title, date, HTML text, an image layout picked by image count, polls and a
 * like toggle. The like toggle calls the Repository and broadcasts EventBus events. imagesUrls is
 * rebuilt on every header bind and handed to the photo viewer, and promo mode shrinks the list to
 * a single item.
 */
package com.calvedex.baby_ru.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.StringsConst;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdListener;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.custom_views.RecyclerItemClickListener;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.events.ListUserLikedUpdateEvent;
import com.calvedex.baby_ru.events.PostsListUpdateEvent;
import com.calvedex.baby_ru.events.ShowSnackEvent;
import com.calvedex.baby_ru.model.ChildShortInfoObject;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.model.StatusObject;
import com.calvedex.baby_ru.model.VoteAnswerObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.model.enums.AdUnitIds;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IDoLikeObject;
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForPost;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.URLImageParser;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.LikedUsersActivity;
import com.calvedex.baby_ru.view.LikedUsersActivityDeepLinking;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.PostActivityDeepLinking;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.WebBrowserActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.alrirex.model.UserObject;

/**
 * Comment rows, the inflater, mContext and mRepository come from BaseCommentAdapter. This subclass
 * adds the post header, the ad rows, the like handling and the polls.
 */
public class PostCommentAdapter extends BaseCommentAdapter {

    /**
     * Adapter for the horizontal row of liker avatars in the header. It is supplied by the caller
     * and attached to every header holder, so updateLikedUserList refreshes whichever header is on
     * screen.
     */
    private LikedAvatarUsersAdapter adapterLikedUsers;
    /**
     * Post shown in the header. Bind code and every click listener read this field at the time
     * they run, so a tap after setPostObject acts on the new post even before the header is
     * rebound.
     */
    private PostObject mPostObject;
    /**
     * Attached only to the vote button of the last poll in the post (see fillVoteList).
     */
    private View.OnClickListener clickListener;
    /**
     * List shared with the caller. Every poll checkbox built by setCheckStyle is appended to it,
     * and the single-choice logic scans all of it by question id. This adapter only appends and
     * never removes.
     */
    private List<CheckBox> mVoteCheckBoxList;
    /**
     * Answer rows for the poll currently being built. fillVotePost replaces it for each poll right
     * before fillVoteList reads it.
     */
    private List<View> mVoteItemViewList;
    /**
     * Result rows for the poll currently being built. fillVotePost refills it for each poll right
     * before fillVoteResultList reads it.
     */
    private List<View> mVoteItemResViewList;
    private BaseCommentAdapter.ICommentActionsCallback commentActionsCallback;
    /**
     * URLs of attached images followed by inline text images. fillImagesPost rebuilds it on every
     * header bind. The same instance goes to PostPhotoAdapter and to the photo viewer intent, and
     * image view tags index into it.
     */
    private ArrayList<String> imagesUrls = new ArrayList<>();
    /**
     * When true, the list has exactly one item. The likes row is hidden, the pregnancy line shows
     * a fixed promo label, the city is hidden and the avatar is not clickable.
     */
    private final boolean mPromo;
    /**
     * Controls whether the header's own ad view is shown and loaded.
     */
    private final boolean mShowAds;
    /**
     * Builds each ad request from the repository's current user and last known location. Every
     * banner load in this adapter goes through it.
     */
    private final DfpAdRequestFactory mAdRequestFactory = new DfpAdRequestFactory();
    /**
     * Counts a 320x50 impression on every bind of a small banner row and on every header bind with
     * ads on.
     */
    private final AdxTracker mAdxTrackerSmall;
    /**
     * Counts a 300x250 impression on every bind of a big banner row, whether it is the top or the
     * lower unit.
     */
    private final AdxTracker mAdxTrackerBig;

    public PostCommentAdapter(Context c, ArrayList<CommentObject> commentObjectArrayList,
                              LikedAvatarUsersAdapter adapterLikedUsers,
                              PostObject mPostObject,
                              View.OnClickListener clickListener,
                              List<CheckBox> vote_qRadioButtons,
                              ICommentActionsCallback callback,
                              Repository repository,
                              boolean promo,
                              boolean isShowAds) {
        // mPostObject must be non-null here because its user id, cast to int, is handed to the
        // base constructor as the post owner.
        super(c, commentObjectArrayList, "Post", callback, repository, (int) mPostObject.getUser_id());
        this.adapterLikedUsers = adapterLikedUsers;
        this.mPostObject = mPostObject;
        this.clickListener = clickListener;
        this.mVoteCheckBoxList = vote_qRadioButtons;
        this.commentActionsCallback = callback;
        this.mPromo = promo;
        this.mShowAds = isShowAds;
        // The trackers use the base's mContext, so they are created only after the super call.
        mAdxTrackerSmall = new AdxTracker(mContext, AdxTracker.Type.BANNER_320_50);
        mAdxTrackerBig = new AdxTracker(mContext, AdxTracker.Type.BANNER_300_250);
    }

    /**
     * Only swaps the model. The header shows the new post after it is bound again.
     */
    public void setPostObject(PostObject postObject) {
        this.mPostObject = postObject;
    }

    /**
     * The header's likes RecyclerView uses this same adapter instance, so this redraws the avatars
     * in place without rebinding the header.
     */
    public void updateLikedUserList() {
        adapterLikedUsers.notifyDataSetChanged();
    }

    /**
     * Dispatches on the holder's class rather than the view type. A holder class not listed here
     * is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        if (mholder instanceof BaseCommentAdapter.ViewHolderItem) {
            fillViewItem((BaseCommentAdapter.ViewHolderItem) mholder, position);
        } else if (mholder instanceof ViewHolderHeader) {
            fillViewHeader((ViewHolderHeader) mholder);
        } else if (mholder instanceof BaseCommentAdapter.ViewHolderItemLoadComments) {
            fillViewLoadCommentsItem((BaseCommentAdapter.ViewHolderItemLoadComments) mholder);
        } else if (mholder instanceof ViewHolderDfpBanner) {
            fillViewDfpBanner((ViewHolderDfpBanner) mholder);
        } else if (mholder instanceof ViewHolderDfpBannerBig) {
            fillViewDfpBannerBig((ViewHolderDfpBannerBig) mholder);
        }
    }

    /**
     * Reuses the ad view that putAdToContainer placed as child 0 of the holder's ad layout. Each
     * bind sends a fresh request and resumes the view after onViewRecycled paused it. Each bind
     * also counts one big-banner impression, so scrolling a row back into view counts again.
     */
    private void fillViewDfpBannerBig(ViewHolderDfpBannerBig holder) {
        PublisherAdView adView = (PublisherAdView) holder.adLayout.getChildAt(0);
        PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
        adView.loadAd(adRequest);
        adView.resume();
        mAdxTrackerBig.trackImpression();
    }

    /**
     * Same flow as the big banner, using the smart-banner view added in onCreateViewHolder case 3
     * and the small tracker.
     */
    private void fillViewDfpBanner(ViewHolderDfpBanner holder) {
        PublisherAdView adView = (PublisherAdView) holder.adLayout.getChildAt(0);
        PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
        adView.loadAd(adRequest);
        adView.resume();
        mAdxTrackerSmall.trackImpression();
    }

    /**
     * View types map to layouts as follows: 0 is the post header, 1 a comment, 2 the load-more
     * row, 3 a small smart banner, 4 the lower big banner and 5 the top big banner. Types 4 and 5
     * share a layout and differ only in ad unit.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View vi;
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case 0:
                vi = inflater.inflate(R.layout.sub_post_header, viewGroup, false);
                vh = new PostCommentAdapter.ViewHolderHeader(vi);
                break;
            case 1:
                vi = inflater.inflate(R.layout.item_comment, viewGroup, false);
                vh = new BaseCommentAdapter.ViewHolderItem(vi);
                break;
            case 2:
                vi = inflater.inflate(R.layout.item_load_comments, viewGroup, false);
                vh = new BaseCommentAdapter.ViewHolderItemLoadComments(vi);
                break;
            case 3:
                vi = inflater.inflate(R.layout.item_comments_dfp_banner, viewGroup, false);
                // The ad view is created once per holder and added to this container. It must end
                // up as child 0 of the holder's adLayout for the bind and recycle code to find it.
                RelativeLayout container = (RelativeLayout) vi.findViewById(R.id.post_banner_small_insert_point);
                PublisherAdView adView = new PublisherAdView(mContext);
                adView.setAdListener(new DfpAdListener(adView));
                adView.setAdUnitId(AdUnitIds.POST_SMALL_BANNER_AFTER_THIRD_COMMENT.toString());
                adView.setAdSizes(AdSize.SMART_BANNER);

                // A first request goes out at creation, and the bind that follows sends another
                // through fillViewDfpBanner.
                PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
                adView.loadAd(adRequest);

                container.addView(adView);
                vh = new BaseCommentAdapter.ViewHolderDfpBanner(vi);
                break;
            case 4:
                vi = inflater.inflate(R.layout.item_comments_dfp_banner_big, viewGroup, false);
                putAdToContainer(vi, false);
                vh = new ViewHolderDfpBannerBig(vi);
                break;
            case 5:
                vi = inflater.inflate(R.layout.item_comments_dfp_banner_big, viewGroup, false);
                putAdToContainer(vi, true);
                vh = new ViewHolderDfpBannerBig(vi);
                break;
            default:
                // Any view type outside 0 to 5 fails fast instead of returning a null holder.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return vh;
    }

    /**
     * Builds a MEDIUM_RECTANGLE (300x250) ad view and places it in the big-banner container. The
     * flag picks the unit: true for the top unit after the post text, false for the lower unit
     * after the comments.
     */
    private void putAdToContainer(View vi, boolean isTopPosition) {
        RelativeLayout container = (RelativeLayout) vi.findViewById(R.id.post_banner_big_insert_point);
        final PublisherAdView adView = new PublisherAdView(mContext);
        if (isTopPosition) {
            adView.setAdUnitId(AdUnitIds.POST_BIG_BANNER_AFTER_TEXT.toString());
        } else {
            adView.setAdUnitId(AdUnitIds.POST_BIG_BANNER_AFTER_SIXTH_COMMENT.toString());
        }
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
        // The fallback listener is set before loadAd so the load outcome reaches it. A failed load
        // or a click that leaves the app triggers notifyDataSetChanged. That rebinds every row,
        // and each banner row then requests a new ad.
        adView.setAdListener(new DfpAdListener(adView, new DfpAdListener.DfpAdListenerFallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                notifyDataSetChanged();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {
                notifyDataSetChanged();
            }
        }));
        adView.loadAd(adRequest);
        // The view is added to the container after its load starts. Bind and recycle code later
        // fetch it back as child 0.
        container.addView(adView);
    }

    @Override
    public int getItemCount() {
        // Promo mode ignores the comment list and shows one item. Otherwise the base count covers
        // the header, comments and any extra rows.
        return mPromo ? 1 : super.getItemCount();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Banner ads are paused when their holder is recycled and resumed on the next bind. The
        // header's ad view is not touched here.
        if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader headerHolder = (ViewHolderHeader) holder;
        } else if (holder instanceof ViewHolderDfpBanner) {
            ViewHolderDfpBanner adHolder = (ViewHolderDfpBanner) holder;
            PublisherAdView adView = (PublisherAdView) adHolder.adLayout.getChildAt(0);
            // Pausing on recycle pairs with the resume() in fillViewDfpBanner. A recycled ad view
            // does no work until it is bound again.
            adView.pause();
        } else if (holder instanceof ViewHolderDfpBannerBig) {
            ViewHolderDfpBannerBig adHolder = (ViewHolderDfpBannerBig) holder;
            PublisherAdView adView = (PublisherAdView) adHolder.adLayout.getChildAt(0);
            adView.pause();
        }
    }

    /**
     * A non-static inner class, so its listeners read the adapter's mContext, adapterLikedUsers
     * and current mPostObject. One instance holds every view of the post header.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {

        private static final String TAG = "ViewHolderHeader";
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public TextView mDateText;
        public TextView mCountReviewsText;
        public TextView mTitleText;
        public TextView mPostText;
        public TextView mStatusCreationText;
        public SquaredImageView mLeftBotImg;
        public SquaredImageView mLeftTopImg;
        public ImageView mRightBigImg;
        public RelativeLayout mPhotoLayout;
        public RelativeLayout mPhotoGalleryContainer;
        public LinearLayout mVotesContainer;
        public ViewGroup mLikesContainer;
        public TextView mLikesText;
        public LinearLayout mLeftLay;
        public RelativeLayout mBigLay;
        public LinearLayout mTwoPhotosLay;
        public ImageView mLeftImg;
        public ImageView mRightImg;
        public RecyclerView mLikesRecyclerView;
        public RecyclerView mPhotoRecyclerView;
        public PublisherAdView mAdView;
        public View mAdViewDivider;
        private RelativeLayout mAdWrapper;

        /**
         * Field initializers such as mOnItemClickListener and mOnLongClickListener run right after
         * super(v), before the rest of this body. They are therefore already set when attached
         * below.
         */
        public ViewHolderHeader(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mCountReviewsText = (TextView) v.findViewById(R.id.text_reviews_count);
            mTitleText = (TextView) v.findViewById(R.id.text_title);
            mPostText = (TextView) v.findViewById(R.id.text_post);
            mStatusCreationText = (TextView) v.findViewById(R.id.text_status_creation);
            mLeftBotImg = (SquaredImageView) v.findViewById(R.id.image_bot_left);
            mLeftTopImg = (SquaredImageView) v.findViewById(R.id.image_top_left);
            mRightBigImg = (ImageView) v.findViewById(R.id.image_right_big);
            mPhotoLayout = (RelativeLayout) v.findViewById(R.id.lay_post_photo);
            mPhotoGalleryContainer = (RelativeLayout) v.findViewById(R.id.lay_photo);
            mVotesContainer = (LinearLayout) v.findViewById(R.id.container_votes);
            mLikesContainer = (ViewGroup) v.findViewById(R.id.container_likes);
            mLikesText = (TextView) v.findViewById(R.id.text_likes);
            mLeftLay = (LinearLayout) v.findViewById(R.id.lay_left);
            mBigLay = (RelativeLayout) v.findViewById(R.id.lay_big);
            mTwoPhotosLay = (LinearLayout) v.findViewById(R.id.lay_two);
            mLeftImg = (ImageView) v.findViewById(R.id.image_left);
            mRightImg = (ImageView) v.findViewById(R.id.image_right);
            mLikesRecyclerView = (RecyclerView) v.findViewById(R.id.list_likes);
            mPhotoRecyclerView = (RecyclerView) v.findViewById(R.id.horizontalListView_photo);
            // The likes list scrolls horizontally and shows the adapter-wide liked-users adapter,
            // so all header holders display the same data.
            LinearLayoutManager mLayoutManagerLikes = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLikesRecyclerView.setLayoutManager(mLayoutManagerLikes);
            mLikesRecyclerView.setAdapter(adapterLikedUsers);
            mLikesRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, mOnItemClickListener));
            mPostText.setOnLongClickListener(mOnLongClickListener);
        }

        /**
         * A tap on any avatar opens the full liked-users screen for the post, not the tapped user.
         * The deep-link screen is chosen when the row lives inside PostActivityDeepLinking, so
         * navigation stays within that flow.
         */
        RecyclerItemClickListener.OnItemClickListener mOnItemClickListener = (view, position) -> {
            if (view.getContext() instanceof PostActivityDeepLinking) {
                LikedUsersActivityDeepLinking.start(mContext, mPostObject);
            } else {
                LikedUsersActivity.start(mContext, mPostObject);
            }
        };
        /**
         * Copies the raw post text to the clipboard with each "<br>" turned into a newline; other
         * markup is copied as is. The snackbar is requested through EventBus, and returning true
         * consumes the long press.
         */
        View.OnLongClickListener mOnLongClickListener = view -> {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(view.getContext().getString(R.string.copy_text_post_label), mPostObject.getText().replaceAll("<br>", "\n"));
            clipboard.setPrimaryClip(clip);
            EventBus.getDefault().post(new ShowSnackEvent(R.string.copy_text_post));

            return true;
        };
    }

    /**
     * Fills every header view from mPostObject in a fixed order: name, city, views, label, avatar,
     * title, date, text, images, polls, likes and ad. A NullPointerException from any step ends
     * the fill at that step, and later views keep whatever a previous bind left in them.
     */
    private void fillViewHeader(ViewHolderHeader mholder) {
        try {
            if (mPromo) {
                mholder.mLikesContainer.setVisibility(View.GONE);
            }
            mholder.mNameText.setText(mPostObject.getUser().getName());
            // A missing city uses INVISIBLE, which keeps the line's space. Promo mode later
            // switches it to GONE.
            if (mPostObject.getUser().getCity() != null) {
                mholder.mGeoText.setText(mPostObject.getUser().getCity().getName());
                mholder.mGeoText.setVisibility(View.VISIBLE);
            } else {
                mholder.mGeoText.setVisibility(View.INVISIBLE);
            }
            if (mPostObject.getViews_qty() != null) {
                mholder.mCountReviewsText.setText(mPostObject.getViews_qty());
            }

            // Promo posts show a fixed label instead of the author's pregnancy or child status.
            if (mPromo) {
                mholder.mPregnancyText.setText("ПРОМО");
                mholder.mGeoText.setVisibility(View.GONE);
            } else {
                mholder.mPregnancyText.setText(Utils.getPregnancyText(mContext, mPostObject.getUser()));
            }
            setAvatarImg(mholder);
            setTitle(mholder);
            setDate(mholder.mDateText);
            setText(mholder);
            fillImagesPost(mholder);
            fillVotePost(mholder);

            // The count starts from the model. doLike and doUnlike replace both the text and the
            // icon with the server's count when they succeed.
            mholder.mLikesText.setText(String.valueOf(mPostObject.getLike_qty()));

            if (mPostObject.isLiked()) {
                mholder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_checked_in_post, 0, 0, 0);
            } else {
                mholder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_unchecked_in_post, 0, 0, 0);
            }
            // Guests are sent to the login dialog, and the popup is tracked with this adapter's
            // name and "like". A logged-in author tapping their own post gets no action. Anyone
            // else toggles the like based on the model's current isLiked flag.
            mholder.mLikesText.setOnClickListener(v -> {
                if (Config.getCurrentUser(mContext) == null) {
                    TrackUtils.trackLoginPopup(mContext,
                            PostCommentAdapter.class.getSimpleName(), "like");
                    mContext.startActivity(new Intent(mContext, LoginDialog.class));
                } else if (mPostObject.getUser_id() != Config.getCurrentUser(mContext).getId()) {
                    if (mPostObject.isLiked()) {
                        doUnlike(mholder);
                    } else {
                        doLike(mholder);
                    }
                }
            });
            // The header ad uses the small tracker, so each header bind with ads on counts one
            // 320x50 impression.
            if (mShowAds) {
                mholder.mAdView.setVisibility(View.VISIBLE);
                mholder.mAdViewDivider.setVisibility(View.VISIBLE);
                mholder.mAdView.loadAd(mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation()));
                mholder.mAdView.resume();
                mAdxTrackerSmall.trackImpression();
            } else {
                mholder.mAdView.setVisibility(View.GONE);
                mholder.mAdViewDivider.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {

        }
    }

    private String getStatusCreation() {
        String result;
        result = mContext.getString(R.string.pregrnancy_status_planing);
        String area = mPostObject.getArea();
        if (area != null) {
            if (area.equals(StringsConst.TutorialStatusArea[1])) {
                result = mContext.getResources().getQuantityString(R.plurals.plurals_week, mPostObject.getBlock(), mPostObject.getBlock());
            } else if (area.equals(StringsConst.TutorialStatusArea[2])
                    || area.equals(StringsConst.TutorialStatusArea[3])
                    || area.equals(StringsConst.TutorialStatusArea[4])) {
                result = mContext.getResources().getStringArray(R.array.pregnancy_text)[2];
                if (mPostObject.getStatus() != null) {
                    try {
                        StatusObject status = mPostObject.getStatus();
                        int cnt_child = status.getChild().size();

                        if (cnt_child == 1) {
                            ChildShortInfoObject child = status.getChild().get(0);
                            if (child.getSex().equals("m")) {
                                result = mContext.getString(R.string.boy);
                            } else {
                                result = mContext.getString(R.string.girl);
                            }
                            int day = child.getDay();
                            int week = child.getWeek();
                            int month = child.getMonth();
                            int year = child.getYear();

                            if ((day < 7 && week <= 1) && (month <= 3 && year <= 0)) {
                                result = mContext.getString(R.string.newborn);
                            } else if ((week >= 1 && week <= 11) && (month <= 3 && year <= 0)) {
                                result += " " + mContext.getResources().getQuantityString(R.plurals.plurals_week, week, week);
                            } else if ((month >= 3 && month <= 11) && (year <= 0)) {
                                result += " " + mContext.getResources().getQuantityString(R.plurals.plurals_month, month, month);
                            } else if (year > 0) {
                                result += " " + mContext.getResources().getQuantityString(R.plurals.plurals_years, year, year);
                                if (month > 0) {
                                    result += " " + mContext.getResources().getQuantityString(R.plurals.plurals_month, month, month);
                                }
                            }
                        } else {
                            result = mContext.getResources().getQuantityString(
                                    R.plurals.plurals_subs, cnt_child, cnt_child);
                        }

                    } catch (ClassCastException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sends a like to the repository and updates the view only on success. Other screens are
     * synced through two EventBus events, then the label, the icon and the model's like state and
     * count are set to the server's count. A failure shows the error message in a dialog and
     * leaves everything unchanged. The like is tracked here; doUnlike has no tracking.
     */
    private void doLike(final ViewHolderHeader mholder) {
        mRepository.postDoLike(mPostObject.getId(), mPostObject.getUser_id(), new IDoLikeObject() {
            @Override
            public void result(int countLikes) {
                updatePostEvent(countLikes, true);
                updateListUsersLiked();
                mholder.mLikesText.setText(String.valueOf(countLikes));
                mholder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_checked_in_post, 0, 0, 0);
                mPostObject.setIsLiked(true);
                mPostObject.setLike_qty(countLikes);
                TrackUtils.likeTrack(mContext, mContext.getString(R.string.record));

            }

            @Override
            public void error(String error) {
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    /**
     * Mirror of doLike. The icon is reset to the unchecked drawable and isLiked is cleared, with
     * no analytics event.
     */
    private void doUnlike(final ViewHolderHeader mholder) {
        mRepository.postUnlike(mPostObject.getId(), mPostObject.getUser_id(), new IDoLikeObject() {
            @Override
            public void result(int countLikes) {
                updatePostEvent(countLikes, false);
                updateListUsersLiked();
                mholder.mLikesText.setText(String.valueOf(countLikes));
                mholder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_unchecked_in_post, 0, 0, 0);
                mPostObject.setIsLiked(false);
                mPostObject.setLike_qty(countLikes);
            }

            @Override
            public void error(String error) {
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    /**
     * Broadcasts the post's new like state so post lists elsewhere can update their copy. The
     * comment count is taken from the current model, since this change does not alter it.
     */
    private void updatePostEvent(int countLikes, boolean isLiked) {
        PostsListUpdateEvent e = new PostsListUpdateEvent();
        e.idPost = mPostObject.getId();
        e.countLikes = countLikes;
        e.isLiked = isLiked;
        e.countComments = mPostObject.getComment_qty();
        EventBus.getDefault().post(e);
    }

    /**
     * An empty event, posted so any liked-users list that listens reloads after a like or unlike.
     */
    private void updateListUsersLiked() {
        ListUserLikedUpdateEvent e = new ListUserLikedUpdateEvent();
        EventBus.getDefault().post(e);
    }

    private void setTitle(ViewHolderHeader mholder) {
        // A title that is empty after trimming hides the title view instead of showing a blank
        // line.
        if (!mPostObject.getTitle().trim().equals("")) {
            mholder.mTitleText.setText(mPostObject.getTitle());
        } else {
            mholder.mTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * The created time is in Unix seconds; Utils.getDate words it as elapsed time, or as
     * Config.dateFormat after a day.
     */
    private void setDate(TextView mDateText) {
        mDateText.setText(Utils.getDate(mContext, mPostObject.getCreated(), Config.dateFormat));
    }

    /**
     * Loads the 90x90 avatar rounded, with a placeholder while loading or on failure.
     */
    private void setAvatarImg(ViewHolderHeader mholder) {
        Utils.loadRoundedImage(mContext, mholder.mAvatarImg, mPostObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
        if (!mPromo) {
            // Tapping opens the user's own profile screen when the author is the logged-in user.
            // Otherwise AnketaActivity opens with the avatar view for the transition, which
            // requires mContext to be an AbstractActivity. Promo headers get no click listener.
            mholder.mAvatarImg.setOnClickListener(v -> {
                UserObject user = Config.getCurrentUser(mContext);

                if ((user != null) && (user.getId() == mPostObject.getUser().getId())) {
                    Intent i = new Intent(mContext, ProfileActivity.class);
                    mContext.startActivity(i);
                } else {
                    AnketaActivity.launch((AbstractActivity) mContext, mholder.mAvatarImg, mPostObject.getUser());
                }
            });
        }
    }

    /**
     * Image tags are removed before rendering, because fillImagesPost shows those images
     * separately. Link tags are converted before Html.fromHtml turns the markup into spans.
     */
    private void setText(ViewHolderHeader mholder) {
        if (mPostObject.getText() != null && !mPostObject.getText().trim().equals("")) {
            String post = mPostObject.getText();
            post = Utils.removeImgTags(post);
            post = Utils.conversionLinksTags(post);
            mholder.mPostText.setLinksClickable(true);
            // A tapped link is first matched against the post's references by openReference, which
            // opens in-app screens. Only an unmatched link opens in the in-app browser with the
            // URL as the "url" extra.
            mholder.mPostText.setMovementMethod(CustomLinkMovementMethodForPost.getInstance(mContext, new CustomLinkMovementMethodForPost.ClickListener() {
                @Override
                public void onLinkClick(String urlText) {
                    if (!openReference(urlText)) {
                        Intent i = new Intent(mContext, WebBrowserActivity.class);
                        i.putExtra("url", urlText);
                        mContext.startActivity(i);
                    }
                }
            }));
            // URLImageParser serves any image source Html.fromHtml still finds and draws into this
            // same TextView.
            URLImageParser imgParser = new URLImageParser(mholder.mPostText, mContext);
            Spanned htmlSpan = Html.fromHtml(post, imgParser, null);
            mholder.mPostText.setText(htmlSpan);
        } else {
            mholder.mPostText.setVisibility(View.GONE);
        }
    }

    private void fillImagesPost(ViewHolderHeader mholder) {
        // Clearing first keeps URLs from a previous bind out. Attached images come before inline
        // ones, so view tags and the viewer's start position index into this order.
        imagesUrls.clear();
        getUrlsFromImages();
        getUrlsFromTextImages();
        fillImagesOnView(mholder);
    }

    private void getUrlsFromImages() {
        // Skips both a missing list and an empty one. Each attached photo contributes its URL in
        // list order.
        if (mPostObject.getImages() != null && mPostObject.getImages().size() > 0) {
            for (PhotoObject photo_obj : mPostObject.getImages()) {
                imagesUrls.add(photo_obj.getUrl());
            }
        }
    }

    private void getUrlsFromTextImages() {
        if (mPostObject.getText() == null) {
            return;
        }
        // Jsoup.parse without a base URI means absUrl can only resolve sources that are already
        // absolute. A relative src yields an empty string and is skipped. Any URL containing
        // ".gif" is also skipped, so animated images never reach the gallery.
        Document doc = Jsoup.parse(mPostObject.getText());
        Elements imgs = doc.select("img");
        if (!imgs.isEmpty()) {
            for (Element el : imgs) {
                String url = el.absUrl("src");
                if (!url.isEmpty() && !url.contains(".gif")) {
                    imagesUrls.add(url);
                }
            }
        }
    }

    /**
     * Picks a layout by URL count. Zero hides both photo areas. One uses only the big right image.
     * Two hide the left column and big image and show a side-by-side pair. Three fill the left
     * column top and bottom plus the big right image. Four or more use a horizontal scrolling
     * gallery. In the three-image case, URLs a, b and c go to the top-left, bottom-left and big
     * right views with tags 0, 1 and 2.
     */
    private void fillImagesOnView(ViewHolderHeader mholder) {
        if (imagesUrls.isEmpty()) {
            mholder.mPhotoGalleryContainer.setVisibility(View.GONE);
            mholder.mPhotoLayout.setVisibility(View.GONE);
        } else if (imagesUrls.size() == 1) {
            mholder.mLeftLay.setVisibility(View.GONE);
            mholder.mPhotoLayout.setVisibility(View.VISIBLE);
            Utils.loadPoster(mContext, mholder.mRightBigImg, imagesUrls.get(0), 0, false, true);
            // The tag stores the image's index in imagesUrls. photoOnClickListener reads it to
            // open the viewer at that picture.
            mholder.mRightBigImg.setTag(0);
            mholder.mRightBigImg.setOnClickListener(photoOnClickListener);
        } else if (imagesUrls.size() == 2) {
            mholder.mLeftLay.setVisibility(View.GONE);
            mholder.mBigLay.setVisibility(View.GONE);
            mholder.mTwoPhotosLay.setVisibility(View.VISIBLE);
            mholder.mPhotoLayout.setVisibility(View.VISIBLE);
            Utils.loadPoster(mContext, mholder.mLeftImg, imagesUrls.get(0), 0, false, true);
            Utils.loadPoster(mContext, mholder.mRightImg, imagesUrls.get(1), 0, false, true);
            mholder.mLeftImg.setTag(0);
            mholder.mLeftImg.setOnClickListener(photoOnClickListener);
            mholder.mRightImg.setTag(1);
            mholder.mRightImg.setOnClickListener(photoOnClickListener);
        } else if (imagesUrls.size() == 3) {
            mholder.mPhotoLayout.setVisibility(View.VISIBLE);
            Utils.loadPoster(mContext, mholder.mLeftTopImg, imagesUrls.get(0), 0, false, true);
            Utils.loadPoster(mContext, mholder.mLeftBotImg, imagesUrls.get(1), 0, false, true);
            Utils.loadPoster(mContext, mholder.mRightBigImg, imagesUrls.get(2), 0, false, true);
            mholder.mLeftTopImg.setTag(0);
            mholder.mLeftTopImg.setOnClickListener(photoOnClickListener);
            mholder.mLeftBotImg.setTag(1);
            mholder.mLeftBotImg.setOnClickListener(photoOnClickListener);
            mholder.mRightBigImg.setTag(2);
            mholder.mRightBigImg.setOnClickListener(photoOnClickListener);
        } else {
            // Four or more URLs skip the fixed layouts and show the gallery. Taps there are
            // handled by PostPhotoAdapter, not photoOnClickListener.
            mholder.mPhotoLayout.setVisibility(View.GONE);
            mholder.mPhotoGalleryContainer.setVisibility(View.VISIBLE);

            PostPhotoAdapter photoAdapter = new PostPhotoAdapter(mContext, imagesUrls);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mholder.mPhotoRecyclerView.setLayoutManager(horizontalLayoutManager);
            mholder.mPhotoRecyclerView.setAdapter(photoAdapter);
        }
    }

    /**
     * Rebuilds the poll area from scratch on each bind. Each poll becomes either an answer
     * checklist or a results block. The post-level isOpros_can_vote flag decides this, so all
     * polls in a post use the same mode.
     */
    private void fillVotePost(ViewHolderHeader mholder) {
        if (mPostObject.getOpros() != null && mPostObject.getOpros().size() > 0) {
            mholder.mVotesContainer.setVisibility(View.VISIBLE);
            mholder.mVotesContainer.removeAllViews();

            for (VoteObject vote : mPostObject.getOpros()) {
                List<VoteAnswerObject> answers = vote.getAnswers();
                // Show polls the user can vote in
                if (mPostObject.isOpros_can_vote()) {
                    // A fresh list per poll, filled before fillVoteList reads it, so answers never
                    // carry over from the previous poll.
                    mVoteItemViewList = new ArrayList<>(answers.size());
                    for (int k = 0; k < answers.size(); k++) {
                        mVoteItemViewList.add(setCheckStyle(mContext, answers.get(k).getTitle(), false,
                                vote.getId(), answers.get(k).getId(), vote.getType()));
                    }
                    // Add voting container
                    mholder.mVotesContainer.addView(fillVoteList(vote.getTitle(),
                            (mPostObject.getOpros().indexOf(vote) == mPostObject.getOpros().size() - 1)));
                }
                // Show results of polls
                else {
                    mVoteItemResViewList = new ArrayList<>(answers.size());
                    for (int k = 0; k < answers.size(); k++) {
                        // The share is the answer's count over the poll's total times 100. For
                        // example, 25 of 200 votes gives 12.5. A poll with zero votes shows 0 for
                        // every answer instead of dividing by zero.
                        double per;
                        int fullCount = vote.getUser_results_qty();
                        int answerCount = answers.get(k).getUser_results_qty();
                        if (fullCount == 0) {
                            per = 0;
                        } else {
                            per = (((double) answerCount) / fullCount) * 100;
                        }
                        mVoteItemResViewList.add(setProgressStyle(mContext, answers.get(k).getTitle(), per));
                    }
                    // Add result voting container
                    mholder.mVotesContainer.addView(fillVoteResultList(vote.getUser_results_qty(), vote.getTitle()));
                }
                mholder.mVotesContainer.invalidate();
            }
        } else {
            mholder.mVotesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the answer rows from mVoteItemViewList under the question. The layout is inflated with
     * no parent, so layout attributes on its XML root are not applied.
     */
    private View fillVoteList(String question, boolean isLastQuestion) {
        // Add voting container
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sub_post_vote, null);
        LinearLayout mVoteList = (LinearLayout) layout.findViewById(R.id.list_vote);

        // Add answers
        for (View view : mVoteItemViewList) {
            mVoteList.addView(view);
        }

        // Add button vote
        Button voteBtn = (Button) layout.findViewById(R.id.btn_vote);
        if (isLastQuestion) {
            // The vote button runs the caller's listener. That listener can read the checked boxes
            // from the shared mVoteCheckBoxList.
            voteBtn.setOnClickListener(clickListener);
        } else {
            voteBtn.setVisibility(View.GONE);
        }

        // Add question
        TextView questionText = (TextView) layout.findViewById(R.id.text_content);
        questionText.setText(question);

        mVoteList.invalidate();
        return layout;
    }

    /**
     * Wraps the result rows from mVoteItemResViewList under the question and a "votes N" line,
     * where N is the poll's total count.
     */
    private View fillVoteResultList(int countVotes, String question) {
        // Add result voting container
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sub_post_vote_result, null);

        // Add count users voted
        TextView mCountVotesText = (TextView) layout.findViewById(R.id.text_vote);
        mCountVotesText.setText(mContext.getString(R.string.votes) + " " + countVotes);

        // Add answers
        LinearLayout mVoteResultList = (LinearLayout) layout.findViewById(R.id.list_vote_result);
        for (View view : mVoteItemResViewList) {
            mVoteResultList.addView(view);
        }

        // Add question
        TextView questionText = (TextView) layout.findViewById(R.id.text_content);
        questionText.setText(question);

        mVoteResultList.invalidate();
        return layout;
    }

    /**
     * The question id, answer id and poll type are stored as tags on the checkbox. This lets the
     * single-choice logic, and any code that reads the shared list, identify each box without
     * extra maps.
     */
    private LinearLayout setCheckStyle(Context context, String header, boolean checked, int questionId, int answerId, int typeVote) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_checkbox, null);
        final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.check_item);
        checkBox.setTag(R.string.tag_question_id, questionId);
        checkBox.setTag(R.string.tag_answer_id, answerId);
        checkBox.setTag(R.string.tag_type_vote, typeVote);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Type 1 polls are single choice. A change to one box unchecks every other answer
                // of the same question across the shared list, then re-applies the changed box's
                // own state. Other types allow several answers.
                if ((Integer) buttonView.getTag(R.string.tag_type_vote) == 1) {
                    for (CheckBox checkBox : mVoteCheckBoxList) {
                        if ((int) checkBox.getTag(R.string.tag_question_id) == (int) buttonView.getTag(R.string.tag_question_id)
                                && (int) checkBox.getTag(R.string.tag_answer_id) != (int) buttonView.getTag(R.string.tag_answer_id)) {
                            checkBox.setChecked(false);
                            buttonView.setChecked(isChecked);
                        }
                    }
                }
            }
        });
        // Tapping anywhere on the row toggles the box, which fires the same change listener.
        layout.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
        mVoteCheckBoxList.add(checkBox);
        TextView title = (TextView) layout.findViewById(R.id.text_title);
        title.setText(header);
        return layout;
    }

    /**
     * Draws one result row. The seek bar is disabled so it only displays, and it gets the share
     * truncated to an int. The text shows two decimals in the default locale, so 12.5 becomes a
     * bar at 12 and a label of "12.50%".
     */
    private RelativeLayout setProgressStyle(Context context, String header, double progress) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_progress, null);
        SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seek_progress);
        seekBar.setProgress((int) progress);
        seekBar.setEnabled(false);
        TextView title = (TextView) layout.findViewById(R.id.text_title);
        title.setText(header);
        TextView percent = (TextView) layout.findViewById(R.id.text_percent);
        percent.setText(String.format("%1$,.2f", progress) + "%");
        return layout;
    }

    /**
     * Returns true when the tapped URL exactly equals a reference link in the post. A "user"
     * reference opens that user, "post" opens the post with ext_id as its author, and "community"
     * opens the community screen. A matching link of any other type still returns true, so no
     * browser opens. Ids go through Integer.parseInt, and a non-numeric id throws
     * NumberFormatException. No match, or no reference list, returns false.
     */
    private boolean openReference(String url) {

        if (mPostObject.getReference_array() != null) {
            for (ReferenceObject referenceObject : mPostObject.getReference_array()) {
                if (referenceObject != null && referenceObject.getLink().equals(url)) {
                    switch (referenceObject.getType()) {
                        case "user":
                            UserObject user = new UserObject();
                            user.setId(Integer.parseInt(referenceObject.getId()));
                            startUserActivity(user);
                            break;
                        case "post":
                            PostObject postObject = new PostObject();
                            postObject.setId(Integer.parseInt(referenceObject.getId()));
                            postObject.setUser_id(Integer.parseInt(referenceObject.getExt_id()));
                            startPostActivity(postObject);
                            break;
                        case "community":
                            Intent detailsIntent = new Intent(mContext, CommunityDetailsActivity.class);
                            detailsIntent.putExtra("community", Integer.parseInt(referenceObject.getId()));
                            mContext.startActivity(detailsIntent);
                            break;
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The user object from openReference carries only an id. Matching the logged-in user's id
     * opens the own-profile screen; any other id is passed to AnketaActivity under "user".
     */
    private void startUserActivity(UserObject user) {
        if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId() == user.getId()) {
            Intent i = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(i);
        } else {
            Intent i = new Intent(mContext, AnketaActivity.class);
            i.putExtra("user", user);
            mContext.startActivity(i);
        }
    }

    /**
     * The post object carries only its id and author id, and PostActivity.Starter builds the
     * launch from it.
     */
    private void startPostActivity(PostObject post) {
        PostActivity.Starter starter = new PostActivity.Starter(post);
        starter.start(mContext);
    }

    /**
     * Opens the full-screen viewer with every URL of the current post and the tapped view's tag as
     * the starting index. For example, tapping the bottom-left image in the three-image layout
     * starts at position 1.
     */
    private View.OnClickListener photoOnClickListener = v -> {
        int position = (int) v.getTag();
        Intent intent = new Intent(mContext, FillImageActivity.class);
        intent.putStringArrayListExtra("urls", imagesUrls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    };
}
