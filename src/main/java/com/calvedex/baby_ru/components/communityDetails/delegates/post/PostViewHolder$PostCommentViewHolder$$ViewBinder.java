/*
 * Binds the four views of one comment row to a PostCommentViewHolder and clears them again on
 * unbind. bind finds each required view by id, casts the avatar, name and content views, and
 * stores all four on the target. Since no click listeners are set, the returned unbinder keeps
 * only the target and needs no view references. unbind may be called once per bind.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public final class PostViewHolder$PostCommentViewHolder$$ViewBinder<T extends PostViewHolder.PostCommentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = new InnerUnbinder<>(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView'");
        target.mAvatarImageView = (ImageView) finder.castView(view, R.id.img_avatar, "field 'mAvatarImageView'");
        view = (View) finder.findRequiredView(source, R.id.text_name, "field 'mNameTextView'");
        target.mNameTextView = (TextView) finder.castView(view, R.id.text_name, "field 'mNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'mContentTextView'");
        target.mContentTextView = (TextView) finder.castView(view, R.id.text_content, "field 'mContentTextView'");
        view = (View) finder.findRequiredView(source, R.id.divider, "field 'mSeparatorView'");
        // The divider is stored as a plain View, so no cast is needed.
        target.mSeparatorView = view;
        return unbinder;
    }

    protected static final class InnerUnbinder<T extends PostViewHolder.PostCommentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled at the end, so a second call throws here instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mAvatarImageView = null;
            target.mNameTextView = null;
            target.mContentTextView = null;
            target.mSeparatorView = null;

            target = null;
        }
    }
}
