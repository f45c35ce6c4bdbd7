/*
 * Shows one community post inside a RecyclerView list and hands every user action to a presenter.
 * The constructor binds the layout's views and sets a click handler on the whole item.
 * setPresenter then clears leftover comment rows, stores the presenter and binds it, and the
 * presenter fills the row through showPost, showComments, showLiked and showError. Avatar, like,
 * comment count, more-actions and item clicks all forward to mPresenter, which is null until
 * setPresenter runs. onRecycled unbinds the presenter but keeps the reference until the next
 * setPresenter.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import org.alrirex.model.CityObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForComment;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.URLImageParser;
import com.calvedex.baby_ru.util.Utils;

import java.util.List;

import ru.dranofen.madmixadapter.ItemView;

public class PostViewHolder<P extends PostPresenter> extends RecyclerView.ViewHolder
        implements PostContract.View, ItemView<P> {


    /**
     * Protected so subclasses can reach the stub for custom post content; nothing in this class
     * inflates it.
     */
    @BindView(R.id.viewStub_customPostContent)
    protected ViewStub mCustomContentViewStub;

    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;
    @BindView(R.id.text_name)
    TextView mNameTextView;
    @BindView(R.id.text_pregnancy)
    TextView mStatusTextView;
    @BindView(R.id.text_geo)
    TextView mLocationTextView;
    @BindView(R.id.textView_postTitle)
    TextView mTitleTextView;
    @BindView(R.id.text_content)
    TextView mContentTextView;
    @BindView(R.id.textView_readFullPost)
    TextView mReadFullTextView;
    @BindView(R.id.layout_postComments)
    LinearLayout mCommentsContainer;
    @BindView(R.id.text_likes)
    TextView mCountLikeText;
    @BindView(R.id.text_comments)
    TextView mCountCommentText;
    @BindView(R.id.text_date)
    TextView mDateText;

    /**
     * Replaced on each setPresenter; click handlers read it at click time, so they reach whichever
     * presenter was set last.
     */
    protected P mPresenter;

    private final ImageLoader mImageLoader;
    private final LayoutInflater mInflater;

    public PostViewHolder(View view, ImageLoader imageloader) {
        super(view);
        mImageLoader = imageloader;
        // Fields are filled here, before anything else in the holder uses them; the inflater made
        // next is used later to build comment rows.
        ButterKnife.bind(this, view);
        mInflater = LayoutInflater.from(view.getContext());
        // The lambda reads mPresenter when the item is clicked, not now, which is why it can be
        // set up before any presenter exists.
        view.setOnClickListener(v -> mPresenter.onPostClicked());
    }

    @Override
    public void setPresenter(P presenter) {
        // Comment rows from the previously shown post are removed before the new presenter binds
        // and may add its own.
        clear();
        mPresenter = presenter;
        mPresenter.bind(this);
    }

    /**
     * Protected so subclasses can extend what is reset when the holder gets a new presenter.
     */
    protected void clear() {
        mCommentsContainer.removeAllViews();
    }

    @Override
    public void onRecycled() {
        // Only unbinds; mPresenter stays set, so clicks between recycling and the next
        // setPresenter still reach the old presenter.
        mPresenter.unbind();
    }

    @Override
    public void onAttached() {
        // do nothing
    }

    @Override
    public void onDetached() {
        // do nothing
    }

    @Override
    public void showPost(final PostObject post) {
        UserObject postAuthor = post.getUser();
        String firstName = postAuthor.getFirstname();
        String secondName = postAuthor.getSecondname();
        String middleName = postAuthor.getName();

        // The single name field is used only when both first and second name are empty. Otherwise
        // the set ones are joined with a space, e.g. "Anna Ivanova".
        mNameTextView.setText(Utils.getUserName(firstName, secondName, middleName));

        // The post avatar sets only a loading placeholder, unlike comment avatars, which also set
        // an error placeholder.
        mImageLoader.placeholder(R.drawable.profile_avatar_holder)
                .loadAvatar(postAuthor.getAvatar_90x90(), mAvatarImageView);
        mAvatarImageView.setOnClickListener(v -> onAvatarClicked(postAuthor, v));
        mTitleTextView.setText(post.getTitle());

        String textContent = post.getText();
        // Links are converted before HTML rendering, while the read-more check below runs on the
        // unconverted text.
        String text = Utils.conversionLinksTags(textContent);

        mContentTextView.setText(Html.fromHtml(text));
        showReadFullText(Utils.isLastElementOfStringElipsis(textContent));
        // Reuses showLiked so the first render and later like updates draw the count and icon the
        // same way.
        showLiked(post.isLiked(), post.getLike_qty());
        mStatusTextView.setText(Utils.getPregnancyText(itemView.getContext(), postAuthor));

        CityObject city = postAuthor.getCity();
        if (city != null) {
            mLocationTextView.setVisibility(View.VISIBLE);
            mLocationTextView.setText(city.getName());
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the other header views don't
            // shift when a user has no city.
            mLocationTextView.setVisibility(View.INVISIBLE);
        }

        mDateText.setText(Utils.getDate(itemView.getContext(), post.getCreated(),
                Config.dateFormat));
        // The comment count comes from the post itself, not from the list shown by showComments,
        // which is capped at three.
        mCountCommentText.setText(String.valueOf(post.getComment_qty()));
    }

    @Override
    public void showComments(List<CommentObject> comments) {
        // Clearing first makes repeated calls replace the rows instead of stacking them.
        mCommentsContainer.removeAllViews();
        // At most three comments are shown: with five comments, rows are built for indices 0, 1
        // and 2; with an empty list nothing is added.
        for (int i = 0; i < comments.size() && i < 3; i++) {
            final CommentObject commentObject = comments.get(i);
            // Inflated with attachToRoot false so the container's layout params are used, then
            // added explicitly at the end of the loop.
            View viewComment = mInflater.inflate(R.layout.item_comment_sub_item_post,
                    mCommentsContainer, false);
            PostCommentViewHolder commentViewHolder = new PostCommentViewHolder(viewComment);

            final UserObject commentAuthor = commentObject.getUser();

            // Comment avatars fall back to the same placeholder image when loading fails.
            mImageLoader.placeholder(R.drawable.profile_avatar_holder)
                    .errorPlaceholder(R.drawable.profile_avatar_holder)
                    .loadAvatar(commentAuthor.getAvatar_90x90(), commentViewHolder.mAvatarImageView);

            commentViewHolder.mAvatarImageView.setOnClickListener(v ->
                    onAvatarClicked(commentAuthor, v));
            commentViewHolder.mNameTextView.setText(Utils.getUserName(commentAuthor.getFirstname(),
                    commentAuthor.getSecondname(), commentAuthor.getName()));

            // The parser is handed to Html.fromHtml as the image getter, so img tags in the
            // comment are loaded into this TextView.
            URLImageParser p = new URLImageParser(commentViewHolder.mContentTextView, itemView
                    .getContext());
            // Paragraph tags are removed so Html.fromHtml does not add paragraph spacing around
            // short comment text.
            Spanned htmlSpan =Html.fromHtml(commentObject.getText()
                    .replaceAll("<p>", "").replaceAll("</p>", ""), p, null);
            commentViewHolder.mContentTextView.setLinksClickable(true);
            // The custom movement method makes links clickable and reports plain text taps too;
            // both callbacks check mPresenter because they can fire long after this row was built.
            commentViewHolder.mContentTextView.setMovementMethod(new CustomLinkMovementMethodForComment
                    (commentObject, new CustomLinkMovementMethodForComment.ClickListener() {
                @Override
                public void onLinkClick(String link, CommentObject commentObject) {
                    if (mPresenter != null) {
                        mPresenter.onCommentLinkClicked(link,commentObject);
                    }
                }

                @Override
                public void onTextClick() {
                    if (mPresenter != null) {
                        mPresenter.onCommentTextClicked(commentObject);
                    }
                }
            }));
            commentViewHolder.mContentTextView.setText(htmlSpan);
            // mView is the inflated row root and the only view added to the container.
            mCommentsContainer.addView(commentViewHolder.mView);
        }
    }

    @Override
    public void showLiked(boolean isLiked, int likeQty) {
        // Liked and unliked states differ only in the icon drawn at the left of the count.
        int resId = isLiked ? R.drawable.like_lbl_liked : R.drawable.like_lbl;
        mCountLikeText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mCountLikeText.setText(String.valueOf(likeQty));
    }

    @Override
    public void showError(String error) {
        // A null message falls back to a generic error string from resources.
        String errorToShow = error == null
                ? itemView.getResources().getString(R.string.error_999)
                : error;
        MessageDisplay.snackbar(itemView).error(errorToShow);
    }

    @SuppressWarnings("WeakerAccess")
    protected void showReadFullText(boolean isVisible) {
        // GONE removes the link from the layout entirely when it is hidden.
        mReadFullTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.text_likes)
    public void onLikeClicked() {
        mPresenter.onLikeClicked();
    }


    @OnClick(R.id.text_comments)
    public void onCommentCountCLicked() {
        mPresenter.onCommentsCountClicked();
    }

    @OnClick(R.id.image_more)
    public void onMoreActionsClicked() {
        mPresenter.onActionsClicked();
    }

    /**
     * The avatar view is passed along with the user, so the presenter gets both for the clicked
     * avatar.
     */
    private void onAvatarClicked(UserObject userObject, View imageView) {
        mPresenter.onAvatarClicked(userObject, imageView);
    }

    /**
     * Not a RecyclerView holder: a plain holder made once per inflated comment row inside
     * showComments to reach that row's views.
     */
    static final class PostCommentViewHolder {
        private final View mView;

        @BindView(R.id.img_avatar)
        ImageView mAvatarImageView;

        @BindView(R.id.text_name)
        TextView mNameTextView;

        @BindView(R.id.text_content)
        TextView mContentTextView;

        @BindView(R.id.divider)
        View mSeparatorView;

        public PostCommentViewHolder(View view) {
            mView = view;
            ButterKnife.bind(this, view);
        }
    }

}
