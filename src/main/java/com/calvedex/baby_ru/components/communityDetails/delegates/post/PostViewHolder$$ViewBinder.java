/*
 * Wires a PostViewHolder to the views of its layout and undoes that wiring later. bind looks up
 * each required view in the source by id, casts it to the field's type and stores it on the
 * target. For the likes, comments and more-actions views it also installs a click listener that
 * calls the matching target method. It returns an InnerUnbinder that holds the target and those
 * three clickable views, so unbind can later null every field and remove the listeners. bind must
 * run before unbind, and unbind may run only once per bind.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class PostViewHolder$$ViewBinder<T extends PostViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so each clickable view can be stored on it as soon as that
        // view is found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The description string is used only in the error raised when the id is missing or the
        // view has another type; it names the field so the failing binding can be traced.
        view = (View) finder.findRequiredView(source, R.id.viewStub_customPostContent, "field 'mCustomContentViewStub'");
        target.mCustomContentViewStub = (ViewStub) finder.castView(view, R.id.viewStub_customPostContent, "field 'mCustomContentViewStub'");
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView'");
        target.mAvatarImageView = (ImageView) finder.castView(view, R.id.img_avatar, "field 'mAvatarImageView'");
        view = (View) finder.findRequiredView(source, R.id.text_name, "field 'mNameTextView'");
        target.mNameTextView = (TextView) finder.castView(view, R.id.text_name, "field 'mNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_pregnancy, "field 'mStatusTextView'");
        target.mStatusTextView = (TextView) finder.castView(view, R.id.text_pregnancy, "field 'mStatusTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_geo, "field 'mLocationTextView'");
        target.mLocationTextView = (TextView) finder.castView(view, R.id.text_geo, "field 'mLocationTextView'");
        view = (View) finder.findRequiredView(source, R.id.textView_postTitle, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.textView_postTitle, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'mContentTextView'");
        target.mContentTextView = (TextView) finder.castView(view, R.id.text_content, "field 'mContentTextView'");
        view = (View) finder.findRequiredView(source, R.id.textView_readFullPost, "field 'mReadFullTextView'");
        target.mReadFullTextView = (TextView) finder.castView(view, R.id.textView_readFullPost, "field 'mReadFullTextView'");
        view = (View) finder.findRequiredView(source, R.id.layout_postComments, "field 'mCommentsContainer'");
        target.mCommentsContainer = (LinearLayout) finder.castView(view, R.id.layout_postComments, "field 'mCommentsContainer'");
        // This one view backs both a field and a click method, so it is cast for the field and its
        // uncast reference is then reused for the listener.
        view = (View) finder.findRequiredView(source, R.id.text_likes, "field 'mCountLikeText' and method 'onLikeClicked'");
        target.mCountLikeText = (TextView) finder.castView(view, R.id.text_likes, "field 'mCountLikeText'");
        // The view is kept on the unbinder because mCountLikeText is nulled during unbind, and the
        // listener still has to be removed from this same view.
        unbinder.likesView = view;
        // The debouncing listener drops repeated clicks that arrive in a quick burst, so a fast
        // double tap calls onLikeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_comments, "field 'mCountCommentText' and method 'onCommentCountCLicked'");
        target.mCountCommentText = (TextView) finder.castView(view, R.id.text_comments, "field 'mCountCommentText'");
        unbinder.commentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentCountCLicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_date, "field 'mDateText'");
        target.mDateText = (TextView) finder.castView(view, R.id.text_date, "field 'mDateText'");
        // image_more has no field on the target, only a click method, so the unbinder's moreView
        // is the only reference kept to it.
        view = (View) finder.findRequiredView(source, R.id.image_more, "method 'onMoreActionsClicked'");
        unbinder.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreActionsClicked();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass of PostViewHolder can return its own unbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PostViewHolder> implements Unbinder {
        /**
         * Set to null after the first unbind, which lets the null check tell a repeated call
         * apart.
         */
        private T target;

        View likesView;
        View commentsView;
        View moreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails here instead of touching a holder whose fields are already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected hook that clears the fields; listeners are removed through the views stored at
         * bind time, which also covers image_more although the target has no field for it.
         */
        protected void unbind(T target) {
            target.mCustomContentViewStub = null;
            target.mAvatarImageView = null;
            target.mNameTextView = null;
            target.mStatusTextView = null;
            target.mLocationTextView = null;
            target.mTitleTextView = null;
            target.mContentTextView = null;
            target.mReadFullTextView = null;
            target.mCommentsContainer = null;
            likesView.setOnClickListener(null);
            target.mCountLikeText = null;
            commentsView.setOnClickListener(null);
            target.mCountCommentText = null;
            target.mDateText = null;
            moreView.setOnClickListener(null);
        }
    }
}
