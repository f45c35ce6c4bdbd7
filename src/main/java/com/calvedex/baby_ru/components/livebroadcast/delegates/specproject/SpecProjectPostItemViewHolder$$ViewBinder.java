/*
 * Wires a SpecProjectPostItemViewHolder to its row layout: bind looks up each required view by id,
 * casts it into the holder's fields, and attaches debounced click listeners on the avatar and the
 * open button that call the holder's onAvatarClicked and onGoClicked. The returned unbinder keeps
 * those two clickable views so it can detach their listeners later. Unbinding works once only: a
 * second unbind throws IllegalStateException.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.specproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.PhotoLayout;

public class SpecProjectPostItemViewHolder$$ViewBinder<T extends SpecProjectPostItemViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method that needed it for that error.
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView' and method 'onAvatarClicked'");
        target.mAvatarImageView = (ImageView) finder.castView(view, R.id.img_avatar, "field 'mAvatarImageView'");
        unbinder.avatarView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap doesn't post
        // two navigation events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onAvatarClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_name, "field 'mNameTextView'");
        target.mNameTextView = (TextView) finder.castView(view, R.id.text_name, "field 'mNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.text_title, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'mContentTextView'");
        target.mContentTextView = (TextView) finder.castView(view, R.id.text_content, "field 'mContentTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_read_more, "field 'mReadFullTextView'");
        target.mReadFullTextView = (TextView) finder.castView(view, R.id.text_read_more, "field 'mReadFullTextView'");
        view = (View) finder.findRequiredView(source, R.id.photoLayout_photos, "field 'mPhotoLayout'");
        target.mPhotoLayout = (PhotoLayout) finder.castView(view, R.id.photoLayout_photos, "field 'mPhotoLayout'");
        // The open button is bound only for its click handler; no holder field receives it, so the
        // unbinder's goView is the only reference kept.
        view = (View) finder.findRequiredView(source, R.id.text_open, "method 'onGoClicked'");
        unbinder.goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onGoClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SpecProjectPostItemViewHolder> implements Unbinder {
        private T target;

        View avatarView;

        View goView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind turns any later call into an error instead of
            // touching a released holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed and fields nulled so neither the views nor the holder keep
         * references to each other after unbinding.
         */
        protected void unbind(final T target) {
                avatarView.setOnClickListener(null);
            target.mAvatarImageView = null;
            target.mNameTextView = null;
            target.mTitleTextView = null;
            target.mContentTextView = null;
            target.mReadFullTextView = null;
            target.mPhotoLayout = null;
                goView.setOnClickListener(null);
        }
    }
}
