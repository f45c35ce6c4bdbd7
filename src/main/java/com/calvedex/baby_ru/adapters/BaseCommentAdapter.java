/*
 * Drives a RecyclerView list of comments under a post or photo, with a header row at position 0
 * and, while more comments can still be loaded, a load-more row at position 1. Comments follow
 * those rows, so a list index i is shown at adapter position i + getDeltaPosition(), and every
 * position-to-item mapping depends on allDownloadComplete. onCreateViewHolder and onBindViewHolder
 * are empty here; fillViewItem and fillViewLoadCommentsItem fill the nested holder types. Taps on
 * like, reply and the more button go through one shared listener that reads the adapter position
 * from the view tag, and server work goes through Repository with outcomes reported to
 * ICommentActionsCallback. While attached, the adapter is registered on EventBus so it can receive
 * like updates, and it posts events for load-more and text copy.
 */
package com.calvedex.baby_ru.adapters;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.events.CommentUpdateItemEvent;
import com.calvedex.baby_ru.events.LoadMoreCommentsEvent;
import com.calvedex.baby_ru.events.ShowSnackEvent;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForComment;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.URLImageParser;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.CreateAnswerOnCommentActivity;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.WebBrowserActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.alrirex.model.UserObject;

public class BaseCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Request code for startActivityForResult when the reply screen is opened from a comment; it
     * is public so the host can match results against it.
     */
    public static final int REQ_CODE_ANSWER_ON_COMMENT = 248;

    /**
     * The caller's list itself is kept, so changes made here, such as removals, are seen by the
     * caller and the reverse. Index i appears at adapter position i + getDeltaPosition().
     */
    private ArrayList<CommentObject> mItems;

    /**
     * Values returned by getItemViewType; the header type is only ever returned for position 0.
     */
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_ITEM = 1;
    protected static final int TYPE_ITEM_LOAD_COMMENTS = 2;
    protected static final int TYPE_ITEM_ADX_BANNER = 3;
    protected static final int TYPE_ITEM_ADX_BANNER_BIG = 4;
    protected static final int TYPE_ITEM_ADX_BANNER_BIG_TOP = 5;

    /**
     * Id of the post's owner; a signed-in user with this id gets the more button on every comment
     * and can blacklist other authors.
     */
    private final int mPostOwnerId;
    /**
     * Compared with "Photo" to pick the analytics screen label for likes, and passed to the reply
     * screen as "type_content".
     */
    private String typeContent;

    protected final Repository mRepository;
    protected LayoutInflater inflater = null;


    /**
     * Built once in initCommentStyles and reused on every bind: full-size avatar params for
     * top-level comments, smaller ones with a left margin for replies.
     */
    private RelativeLayout.LayoutParams paramsComment;
    private RelativeLayout.LayoutParams paramsSubComment;
    /**
     * True means no load-more row, so comments start at position 1; false inserts the load-more
     * row at position 1 and shifts comments to start at 2.
     */
    private boolean allDownloadComplete = true;

    private ICommentActionsCallback commentActionsCallback;

    protected Context mContext;

    public BaseCommentAdapter(Context ctx, ArrayList<CommentObject> items, String typeContent, ICommentActionsCallback commentActionsCallback, Repository repository, int postOwnerId) {
        this.mContext = ctx;
        this.typeContent = typeContent;
        this.commentActionsCallback = commentActionsCallback;
        this.mRepository = repository;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = items;
        this.mPostOwnerId = postOwnerId;
        // Layout params must exist before any bind, because setAnswerCommentStyle assigns them to
        // avatars.
        initCommentStyles();
    }

    private void initCommentStyles() {
        int commentProfileAvatarSize = mContext.getResources().getDimensionPixelOffset(R.dimen.profile_avatar_size);
        int subCommentProfileAvatarSize = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_35);
        paramsComment = new RelativeLayout.LayoutParams(commentProfileAvatarSize, commentProfileAvatarSize);
        paramsSubComment = new RelativeLayout.LayoutParams(subCommentProfileAvatarSize, subCommentProfileAvatarSize);
        paramsSubComment.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration lets onEvent receive CommentUpdateItemEvent while the list is on screen; it
        // is undone on detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The isRegistered check keeps a detach that follows no registration from calling
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getItemCount() {
        // Comments plus the header, plus the load-more row when not everything is loaded. Example:
        // 10 comments gives 11 when all are loaded and 12 otherwise.
        return allDownloadComplete ? mItems.size() + 1 : mItems.size() + 2;
    }

    /**
     * Offset between a list index and its adapter position; removeAt and the reply action use the
     * same 1 or 2 rule.
     */
    public int getDeltaPosition() {
        return allDownloadComplete ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order: header first, then the load-more row, which only exists when
        // not all comments are loaded, and otherwise the comment's own ad flags decide.
        int type = TYPE_ITEM;
        if (isPositionHeader(position)) {
            return TYPE_HEADER;

        } else if (isPositionLoadComments(position) && !allDownloadComplete) {
            return TYPE_ITEM_LOAD_COMMENTS;
        } else {
            CommentObject comment = getItem(position);
            if (comment.isAdx() && !comment.isAdxBig()) {
                return TYPE_ITEM_ADX_BANNER;
            } else if (comment.isAdx() && comment.isAdxBig()) {
                // A big ad only counts as the top variant at position 1, which is reachable only
                // when all comments are loaded, because otherwise position 1 is the load-more row.
                return position == 1 ? TYPE_ITEM_ADX_BANNER_BIG_TOP : TYPE_ITEM_ADX_BANNER_BIG;
            }
        }

        return type;
    }

    /**
     * EventBus delivers this by its onEvent name. Each comment with the event's id gets the
     * event's liked flag and one more point of rating, then its row is refreshed at list index
     * plus the current offset.
     */
    public void onEvent(CommentUpdateItemEvent event) {
        for (CommentObject commentObject : mItems) {
            if (commentObject.getId() == event.getId()) {
                commentObject.setIsLiked(event.isLiked());
                commentObject.setRating(commentObject.getRating() + 1);
                int indexOf = mItems.indexOf(commentObject);
                // indexOf finds the first equal element, and the offset turns it into an adapter
                // position; with all loaded, index 3 becomes position 4.
                notifyItemChanged(indexOf + (allDownloadComplete ? 1 : 2));
            }
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionLoadComments(int position) {
        return position == 1;
    }

    /**
     * Turns an adapter position into a list index: with all loaded, position 1 is index 0;
     * otherwise position 2 is index 0. Header or load-more positions give a negative index, which
     * ArrayList.get rejects, so only comment positions may be passed.
     */
    private CommentObject getItem(int position) {
        return allDownloadComplete ? mItems.get(position - 1) : mItems.get(position - 2);
    }


    /**
     * Fills one comment row: cleaned HTML text, author, date, city, photos, like count and reply
     * styling, plus click handlers for the avatar, like, reply and more button.
     */
    protected void fillViewItem(final ViewHolderItem viewHolder, final int position) {
        viewHolder.mNameText.setText(getUserName(getItem(position).getUser()));
        String text = Utils.removeImgTags(getItem(position).getText());
        text = Utils.conversionLinksTags(text);
        // Drops </p>, turns each <p> into a line break, then removes the first break so the text
        // does not begin with an empty line. Example: "<p>a</p><p>b</p>" becomes "a<br />b".
        text = text.replaceAll("</p>", "").replaceAll("<p>", "<br />").replaceFirst("<br />", "");
        // The cleaned text is written back into the comment, so later binds and openReference's
        // comment see the already-cleaned version.
        getItem(position).setText(text);
        // Serves as the image getter for Html.fromHtml, bound to the content TextView.
        URLImageParser p = new URLImageParser(viewHolder.mContentText, mContext);
        Spanned htmlSpan = Html.fromHtml(getItem(position).getText(), p, null);

        viewHolder.mContentText.setLinksClickable(true);
        // A link is first matched against the comment's references, which open in-app screens; any
        // URL without a match opens in WebBrowserActivity under the "url" extra. Plain text taps
        // do nothing.
        viewHolder.mContentText.setMovementMethod(new CustomLinkMovementMethodForComment(getItem(position), new CustomLinkMovementMethodForComment.ClickListener() {
            @Override
            public void onLinkClick(final String url, final CommentObject commentObject) {
                if (!openReference(url, commentObject)) {
                    final Intent intent = new Intent(mContext, WebBrowserActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }

            }

            @Override
            public void onTextClick() {

            }
        }));
        viewHolder.mContentText.setText(htmlSpan);


        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, getItem(position).getUser()));

        setPhotos(viewHolder, position);

        viewHolder.mDateText.setText(Utils.getDate(mContext, getItem(position).getTimestamp(), Config.dateFormat));


        setGeoText(viewHolder, position);

        setLikeInfo(viewHolder, position);
        setAnswerCommentStyle(viewHolder, position);

        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, getItem(position).getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);

        // A signed-in user tapping their own avatar goes to ProfileActivity; every other case
        // opens AnketaActivity with the avatar view, which needs mContext to be an
        // AbstractActivity.
        viewHolder.mAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.getCurrentUser(mContext) != null) {
                    if (Config.getCurrentUser(mContext).getId() == getItem(position).getUser().getId()) {
                        final Intent intent = new Intent(mContext, ProfileActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    AnketaActivity.launch((AbstractActivity) mContext, viewHolder.mAvatarImg, getItem(position).getUser());

                } else {
                    AnketaActivity.launch((AbstractActivity) mContext, viewHolder.mAvatarImg, getItem(position).getUser());
                }
            }
        });

        // The adapter position stored in the tag at bind time is what clickListener reads to find
        // the comment.
        viewHolder.mLikeText.setTag(position);
        viewHolder.mLikeText.setOnClickListener(clickListener);

        viewHolder.mReplyText.setTag(position);
        viewHolder.mReplyText.setOnClickListener(clickListener);

        setMoreActionVisibility(viewHolder, position);
    }

    /**
     * The more button is shown to the comment's author and to the post owner and hidden for other
     * signed-in users. With nobody signed in, its visibility is not changed here.
     */
    private void setMoreActionVisibility(final ViewHolderItem viewHolder, final int position) {
        final UserObject user = Config.getCurrentUser(mContext);
        if(user != null){
            if (getItem(position).getUser_id() == user.getId() || mPostOwnerId == user.getId()) {
                viewHolder.mMoreImg.setVisibility(View.VISIBLE);
                viewHolder.mMoreImg.setTag(position);
                viewHolder.mMoreImg.setOnClickListener(clickListener);
            } else {
                viewHolder.mMoreImg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns true as soon as a reference's link equals the URL, even for a type it does not
     * handle, so the browser fallback is skipped for that link. Ids are read with
     * Integer.parseInt, so a non-numeric id throws NumberFormatException. Example: a "post"
     * reference with id "15" and ext_id "7" opens a post with id 15 and user_id 7.
     */
    private boolean openReference(final String url, final CommentObject commentObject) {
        if (commentObject.getReference_array() != null) {
            for (ReferenceObject referenceObject : commentObject.getReference_array()) {
                if (referenceObject != null && referenceObject.getLink().equals(url)) {
                    String type = referenceObject.getType();
                    if (type.equals("user")) {
                        UserObject userObject = new UserObject();
                        userObject.setId(Integer.parseInt(referenceObject.getId()));
                        startUserActivity(userObject);
                    } else if (type.equals("post")) {
                        PostObject postObject = new PostObject();
                        postObject.setId(Integer.parseInt(referenceObject.getId()));
                        postObject.setUser_id(Integer.parseInt(referenceObject.getExt_id()));
                        startPostActivity(postObject);
                    } else if (type.equals("community")) {
                        final Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                        intent.putExtra("community", Integer.parseInt(referenceObject.getId()));
                        mContext.startActivity(intent);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the id is set on the user object, so AnketaActivity receives a user with just that id;
     * the signed-in user's own id opens ProfileActivity instead.
     */
    private void startUserActivity(final UserObject userObject) {
        if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId() == userObject.getId()) {
            final Intent intent = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(intent);
        } else {
            final Intent intent = new Intent(mContext, AnketaActivity.class);
            intent.putExtra("user", userObject);
            mContext.startActivity(intent);
        }
    }

    private void startPostActivity(final PostObject postObject) {
        new PostActivity.Starter(postObject).start(mContext);
    }

    /**
     * A missing city hides the label with INVISIBLE, so the row keeps its layout space.
     */
    private void setGeoText(ViewHolderItem viewHolder, int position) {
        if (getItem(position).getUser().getCity() != null) {
            viewHolder.mGeoText.setVisibility(View.VISIBLE);
            viewHolder.mGeoText.setText(getItem(position).getUser().getCity().getName());
        } else {
            viewHolder.mGeoText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The photo views are reset first because holders are reused between comments. One photo uses
     * the single image, two use the left/right pair, and three or more use a horizontal list
     * backed by PostPhotoAdapter.
     */
    private void setPhotos(ViewHolderItem viewHolder, int position) {
        final CommentObject commentObject = getItem(position);
        final List<String> photos = getPhotosFromText(commentObject);

        returnPhotoViewsToDefaultState(viewHolder);

        if (photos != null && photos.size() > 0) {
            viewHolder.mOnePhotoImg.setTag(position);
            viewHolder.mLeftPhoto.setTag(position);
            viewHolder.mRightPhoto.setTag(position);
            viewHolder.mOnePhotoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(mContext, FillImageActivity.class);
                    // The cast holds because getPhotosFromText always builds an ArrayList; the
                    // viewer gets every photo URL and the index of the tapped one.
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });

            viewHolder.mLeftPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(mContext, FillImageActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });

            viewHolder.mRightPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(mContext, FillImageActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
                    // The right image of the pair is the second photo, so the viewer opens at
                    // index 1.
                    intent.putExtra("position", 1);
                    mContext.startActivity(intent);
                }
            });

            if (photos.size() == 1) {
                viewHolder.mOnePhotoImg.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, viewHolder.mOnePhotoImg, photos.get(0), 0, false, false);
            } else if (photos.size() == 2) {
                viewHolder.mTwoPhotoLay.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, viewHolder.mLeftPhoto, photos.get(0), 0, false, false);
                Utils.loadPoster(mContext, viewHolder.mRightPhoto, photos.get(1), 0, false, false);
            } else {
                viewHolder.mListPhotoLay.setVisibility(View.VISIBLE);
                PostPhotoAdapter adapter = new PostPhotoAdapter(mContext, photos);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                viewHolder.mHorizontalPhotoList.setLayoutManager(layoutManager);
                viewHolder.mHorizontalPhotoList.setAdapter(adapter);
            }

            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer possition = (Integer) v.getTag();
                }
            };
        } else {
            returnPhotoViewsToDefaultState(viewHolder);
        }
    }

    /**
     * Returns null when the comment has no text array; otherwise returns a list, possibly empty,
     * of items that start with "http" and end in .jpeg, .jpg, .bmp or .png. The suffix test is
     * case-sensitive, so an item ending in ".JPG" is skipped.
     */
    private List<String> getPhotosFromText(CommentObject commentObject) {
        List<String> photos = null;
        // A null element throws NullPointerException inside the loop; it is caught, and the photos
        // gathered before that element are still returned.
        try {
            if (commentObject.getText_array() != null) {
                photos = new ArrayList<>();
                for (int i = 0; i < commentObject.getText_array().length; i++) {
                    String item = commentObject.getText_array()[i];
                    if (item.startsWith("http") && (item.endsWith(".jpeg") || (item.endsWith(".jpg")) || item.endsWith(".bmp") || item.endsWith(".png")))
                        photos.add(commentObject.getText_array()[i]);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        return photos;
    }

    /**
     * GONE rather than INVISIBLE, so a comment without photos takes no space for them.
     */
    private void returnPhotoViewsToDefaultState(ViewHolderItem viewHolder) {
        viewHolder.mTwoPhotoLay.setVisibility(View.GONE);
        viewHolder.mListPhotoLay.setVisibility(View.GONE);
        viewHolder.mOnePhotoImg.setVisibility(View.GONE);
    }

    /**
     * A non-zero parent_user_id marks a reply: smaller avatar, reply background, and an "in answer
     * to" line when the parent comment and its author are known. Top-level comments get the full
     * avatar and white background.
     */
    private void setAnswerCommentStyle(ViewHolderItem viewHolder, int position) {
        if (getItem(position).getParent_user_id() != 0) {
            if (getItem(position).getAscendantCommentObject() != null && getItem(position).getAscendantCommentObject().getUser() != null) {
                viewHolder.mCommentAnswerText.setVisibility(View.VISIBLE);
                // The timestamp is in seconds; the 1000l literal makes the product a long, so a
                // large seconds value cannot wrap. Example: 1500000000 becomes 1500000000000 ms.
                Date d = new Date(getItem(position).getAscendantCommentObject().getTimestamp() * 1000l);
                String date = Config.dateFormat.format(d);
                String answerText = mContext.getString(R.string.in_answer_to) + getUserName(getItem(position).getAscendantCommentObject().getUser()) + " " + date;
                viewHolder.mCommentAnswerText.setText(answerText);

            } else {
                viewHolder.mCommentAnswerText.setVisibility(View.GONE);
            }
            viewHolder.mAvatarImg.setLayoutParams(paramsSubComment);
            viewHolder.mContainerLay.setBackgroundColor(mContext.getResources().getColor(R.color.comment_answer_background));
        } else {
            viewHolder.mCommentAnswerText.setVisibility(View.GONE);
            viewHolder.mAvatarImg.setLayoutParams(paramsComment);
            viewHolder.mContainerLay.setBackgroundColor(mContext.getResources().getColor(R.color.background_white));
        }
    }

    /**
     * Plain concatenation, so a missing name part shows as the text "null".
     */
    private String getUserName(final UserObject user) {
        return user.getFirstname() + " " + user.getSecondname();
    }

    /**
     * Shows the rating as the count and picks the checked or unchecked like icon from the liked
     * flag.
     */
    private void setLikeInfo(ViewHolderItem viewHolder, int position) {
        viewHolder.mLikeText.setText(String.valueOf(getItem(position).getRating()));
        if (getItem(position).isLiked()) {
            viewHolder.mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.add_like_checked_in_post), null, null, null);
        } else {
            viewHolder.mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.add_like_unchecked_in_post), null, null, null);
        }
    }

    /**
     * Only an unliked comment sends a request; there is no unlike path. On success the comment is
     * looked up again at the same position, marked liked, rated one higher, redrawn and tracked;
     * on error the message is shown in a snackbar on the given view.
     */
    private void likeComment(final int position, final View view) {
        final CommentObject commentObject = getItem(position);
        if (!commentObject.isLiked()) {
            mRepository.likeComment(commentObject.getId(), commentObject.getParent_id(), commentObject.getItem_id(), new IBooleanObject() {
                @Override
                public void result(Boolean response) {
                    CommentObject comment = getItem(position);
                    if (comment != null) {
                        comment.setIsLiked(true);
                        comment.setRating(comment.getRating() + 1);
                        notifyItemChanged(position);
                        trackLikeEvent();
                    }
                }

                @Override
                public void error(String ex, int code) {
                    MessageDisplay.snackbar(view).error(ex);
                }
            });
        }
    }

    /**
     * Likes on content typed "Photo" are tracked under the photo label, and all others under the
     * record label.
     */
    private void trackLikeEvent() {
        String screen;

        if (typeContent.equals("Photo")) {
            screen = mContext.getString(R.string.photo);
        } else {
            screen = mContext.getString(R.string.record);
        }

        TrackUtils.likeTrack(mContext, screen);
    }

    /**
     * Shared by the like, reply and more views; the tag holds the adapter position, and the view
     * id chooses the action.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.text_like:
                    // Liking needs a signed-in user; otherwise the login screen opens instead.
                    if (Config.getCurrentUser(mContext) == null) {
                        final Intent intent = new Intent(mContext, LoginDialog.class);
                        mContext.startActivity(intent);
                    } else {
                        likeComment(position, v.getRootView());
                    }
                    break;
                case R.id.text_reply:
                    // The reply screen is started for a result, so mContext must be an Activity.
                    Intent intent = new Intent(mContext, CreateAnswerOnCommentActivity.class);
                    intent.putExtra("comment", getItem(position));
                    intent.putExtra("type_content", typeContent);
                    ((Activity) mContext).startActivityForResult(intent, REQ_CODE_ANSWER_ON_COMMENT);
                    // The callback gets a list index, not an adapter position. Example: with the
                    // load-more row shown, position 5 becomes index 3.
                    commentActionsCallback.replyClick(allDownloadComplete ? position - 1 : position - 2);
                    break;
                case R.id.img_more:
                    showMoreCommentDialog(position, v.getRootView());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The post owner gets delete only on their own comment, and delete plus a blacklist toggle on
     * anyone else's. A comment's author who does not own the post gets delete only, and any other
     * user gets no menu.
     */
    private void showMoreCommentDialog(final int position, final View view) {
        CommentObject comment = getItem(position);
        if (comment != null) {
            UserObject user = Config.getCurrentUser(mContext);
            if (user == null) {
                LoginDialog.start(mContext);
            } else {
                if (mPostOwnerId == user.getId()) {
                    boolean showBlackListItem = comment.getUser_id() != user.getId();
                    if (!showBlackListItem) {
                        showOnlyRemoveAlert(position, view);
                    } else {
                        // The author's current enemy flag is passed so the dialog can offer adding
                        // or removing.
                        showRemoveAndAddBlacklistAlert(comment.getUser().getFriendshipStatus().getIsEnemy(), position, view, comment);
                    }
                } else if (comment.getUser_id() == user.getId()) {
                    showOnlyRemoveAlert(position, view);
                }
            }
        }
    }

    /**
     * Delete goes through removeCommentFromServer, and the blacklist choice goes to the add or
     * remove call; edit is ignored.
     */
    private void showRemoveAndAddBlacklistAlert(Boolean isEnemy, final int position, final View view, final CommentObject comment) {
        Alerts.showCommentMenuDialogWithBlacklistAction(mContext, isEnemy, new Alerts.CommentMenuDialogSelectCallback() {
            @Override
            public void onRemove(boolean isRemove) {
                removeCommentFromServer(position, view);
            }

            @Override
            public void onEdit(boolean isChanged) {
            }

            @Override
            public void onBlacklistAction(boolean isAdd) {
                if(isAdd){
                    addUserToBlackList(comment, view);
                } else {
                    removeUserFromBlackList(comment, view);
                }
            }
        });
    }

    /**
     * Menu with only the delete action used; edit and blacklist choices are ignored.
     */
    private void showOnlyRemoveAlert(final int position, final View view){
        Alerts.showCommentMenuDialog(mContext, getItem(position), new Alerts.CommentMenuDialogSelectCallback() {
            @Override
            public void onRemove(boolean isRemove) {
                removeCommentFromServer(position, view);
            }

            @Override
            public void onEdit(boolean isChanged) {
            }

            @Override
            public void onBlacklistAction(boolean isAdd) {

            }
        });
    }

    /**
     * The progress state is switched on before the request and off on both success and error. On
     * success, the enemy flag is set on the user object of this comment.
     */
    private void addUserToBlackList(final CommentObject comment, final View view) {
        commentActionsCallback.removeCommentProgressState(true);
        mRepository.addUserToBlackList(comment.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                commentActionsCallback.removeCommentProgressState(false);
                comment.getUser().getFriendshipStatus().setIsEnemy(true);
            }

            @Override
            public void error(String ex, int code) {
                MessageDisplay.snackbar(view).error(ex);
                commentActionsCallback.removeCommentProgressState(false);
            }
        }, Repository.Source.COMMENT);
    }

    /**
     * Mirror of addUserToBlackList: on success the comment author's enemy flag is cleared.
     */
    private void removeUserFromBlackList(final CommentObject comment, final View view){
        commentActionsCallback.removeCommentProgressState(true);
        mRepository.removeFromBlackList(comment.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                commentActionsCallback.removeCommentProgressState(false);
                comment.getUser().getFriendshipStatus().setIsEnemy(false);
            }

            @Override
            public void error(String ex, int code) {
                MessageDisplay.snackbar(view).error(ex);
                commentActionsCallback.removeCommentProgressState(false);
            }
        }, Repository.Source.COMMENT);
    }

    /**
     * The position comes from the menu's click and is used again on success, where removeAt drops
     * the comment and its replies; on error a snackbar shows the message and progress stops.
     */
    private void removeCommentFromServer(final int position, final View view) {
        final CommentObject commentObject = getItem(position);
        commentActionsCallback.removeCommentProgressState(true);
        mRepository.deleteComments(commentObject.getId(), commentObject.getParent_id(), commentObject.getItem_id(), new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                removeAt(position);
                commentActionsCallback.removeCommentProgressState(false);
            }

            @Override
            public void error(String ex, int code) {
                MessageDisplay.snackbar(view).error(ex);
                commentActionsCallback.removeCommentProgressState(false);
            }
        });
    }

    /**
     * Takes an adapter position. It removes that comment and then each following entry with a
     * deeper cat_level, stopping at the first that is not deeper. Example: levels [0,1,2,1,0] with
     * index 0 removed leaves [0] and reports 4 to removeClick.
     */
    public void removeAt(int position) {
        int delta = allDownloadComplete ? 1 : 2;
        int cat_level = mItems.get(position-delta).getCat_level();
        int countRemovedItems = 1;
        mItems.remove(position - delta);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mItems.size());

        // Also remove the nested replies that directly follow the removed comment
        for (int i = position - delta; i < mItems.size(); i++) {
            if (mItems.get(i).getCat_level() > cat_level) {
                mItems.remove(i);
                notifyItemRemoved(i + delta);
                notifyItemRangeChanged(i + delta, mItems.size());
                // Stepping back keeps i on the same index, which now holds the entry that followed
                // the removed one.
                i--;
                countRemovedItems++;
            }else {
                break;
            }
        }

        commentActionsCallback.removeClick(countRemovedItems);
    }


    /**
     * The button only posts LoadMoreCommentsEvent; allDownloadComplete is changed elsewhere
     * through setAllDownloadComplete.
     */
    protected void fillViewLoadCommentsItem(ViewHolderItemLoadComments viewHolder) {
        viewHolder.mLoadCommentsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadMoreCommentsEvent event = new LoadMoreCommentsEvent();
                EventBus.getDefault().post(event);
            }
        });
    }
    
    /**
     * No notify call is made here, while getItemCount and every position mapping shift by one with
     * this flag.
     */
    public void setAllDownloadComplete(boolean allDownloadComplete) {
        this.allDownloadComplete = allDownloadComplete;
    }

    /**
     * Looks up all views of a comment row once. The content text gets a long-click listener that
     * copies it.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {

        public ImageView mAvatarImg;
        public ImageView mMoreImg;

        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public TextView mContentText;
        public ImageView mOnePhotoImg;
        public RelativeLayout mListPhotoLay;
        public LinearLayout mTwoPhotoLay;

        public SquaredImageView mLeftPhoto;
        public SquaredImageView mRightPhoto;


        public RecyclerView mHorizontalPhotoList;

        public TextView mDateText;
        public TextView mCommentAnswerText;

        public TextView mLikeText;
        public TextView mReplyText;
        public RelativeLayout mContainerLay;

        public ViewHolderItem(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mMoreImg = (ImageView) v.findViewById(R.id.img_more);
            mOnePhotoImg = (ImageView) v.findViewById(R.id.img_one_photo);
            mNameText = (TextView) v.findViewById(R.id.text_name);

            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mContentText = (TextView) v.findViewById(R.id.text_content);
            mDateText = (TextView) v.findViewById(R.id.text_date);
            mCommentAnswerText = (TextView) v.findViewById(R.id.text_comment_answer);
            mLikeText = (TextView) v.findViewById(R.id.text_like);
            mReplyText = (TextView) v.findViewById(R.id.text_reply);
            mContainerLay = (RelativeLayout) v.findViewById(R.id.lay_container);
            mListPhotoLay = (RelativeLayout) v.findViewById(R.id.lay_list_photo);
            mTwoPhotoLay = (LinearLayout) v.findViewById(R.id.lay_two_photo);

            mLeftPhoto = (SquaredImageView) v.findViewById(R.id.img_left);
            mRightPhoto = (SquaredImageView) v.findViewById(R.id.img_right);


            mHorizontalPhotoList = (RecyclerView) v.findViewById(R.id.horizontalListView_photo);
            mContentText.setOnLongClickListener(mOnLongClickListener);
        }

        /**
         * Copies the shown text with any "<br>" replaced by newlines, posts a ShowSnackEvent to
         * confirm, and returns true to consume the long press.
         */
        View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData clip = ClipData.newPlainText(view.getContext().getString(R.string.copy_text_post_label), mContentText.getText().toString().replaceAll("<br>", "\n"));
                clipboard.setPrimaryClip(clip);
                EventBus.getDefault().post(new ShowSnackEvent(R.string.copy_text_comment));
                return true;
            }
        };

    }

    /**
     * Holds the single button of the load-more row at position 1.
     */
    public static class ViewHolderItemLoadComments extends RecyclerView.ViewHolder {

        public Button mLoadCommentsBtn;

        public ViewHolderItemLoadComments(View v) {
            super(v);

            mLoadCommentsBtn = (Button) v.findViewById(R.id.btn_see_new);

        }
    }

    /**
     * Holds the layout where a small banner is placed for the small ad type.
     */
    public static class ViewHolderDfpBanner extends RecyclerView.ViewHolder {

        public RelativeLayout adLayout;

        public ViewHolderDfpBanner(View v) {
            super(v);
            adLayout = (RelativeLayout) v.findViewById(R.id.post_banner_small_insert_point);

        }
    }

    /**
     * Holds the layout where a big banner is placed for both big ad types.
     */
    public static class ViewHolderDfpBannerBig extends RecyclerView.ViewHolder {

        public RelativeLayout adLayout;

        public ViewHolderDfpBannerBig(View v) {
            super(v);
            adLayout = (RelativeLayout) v.findViewById(R.id.post_banner_big_insert_point);

        }
    }


    /**
     * Implemented by the screen that owns the list: replyClick gets a list index, removeClick gets
     * the number of removed entries, and removeCommentProgressState brackets the delete and
     * blacklist requests.
     */
    public interface ICommentActionsCallback {
        void onUpdateContent();

        void replyClick(int i);

        void removeClick(int i);

        void removeCommentProgressState(boolean inProgress);
    }



}
