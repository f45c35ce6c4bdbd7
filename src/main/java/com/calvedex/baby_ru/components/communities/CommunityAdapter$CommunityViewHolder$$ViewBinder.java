/*
 * Wires a CommunityViewHolder to the views of its item layout and releases them again. bind looks
 * up each required view by id and casts it into the matching holder field. It also gives the join
 * button a click listener that calls the holder's onJoinClicked, then returns an InnerUnbinder
 * that remembers that button. Calling unbind on that object clears the listener and nulls every
 * field, and a second call throws.
 */
package com.calvedex.baby_ru.components.communities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class CommunityAdapter$CommunityViewHolder$$ViewBinder<T extends CommunityAdapter.CommunityViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only labels the error findRequiredView raises when the layout
        // lacks this id, so a missing view fails here instead of showing up later as a null field.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImage'");
        target.mAvatarImage = finder.castView(view, R.id.img_avatar, "field 'mAvatarImage'");
        view = finder.findRequiredView(source, R.id.btn_joinstatus, "field 'mJoinStatusButton' and method 'onJoinClicked'");
        target.mJoinStatusButton = finder.castView(view, R.id.btn_joinstatus, "field 'mJoinStatusButton'");
        // Kept on the unbinder so unbind can remove this listener later; the other views get no
        // listener and need no reference.
        unbinder.joinStatusView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so
        // rapid taps reach onJoinClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.text_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.text_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'mDescription'");
        target.mDescription = finder.castView(view, R.id.text_description, "field 'mDescription'");
        view = finder.findRequiredView(source, R.id.text_count_users, "field 'mUserCount'");
        target.mUserCount = finder.castView(view, R.id.text_count_users, "field 'mUserCount'");
        view = finder.findRequiredView(source, R.id.text_count_posts, "field 'mPostCount'");
        target.mPostCount = finder.castView(view, R.id.text_count_posts, "field 'mPostCount'");
        view = finder.findRequiredView(source, R.id.progress_join, "field 'mProgressView'");
        target.mProgressView = finder.castView(view, R.id.progress_join, "field 'mProgressView'");
        // The divider is stored as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.divider, "field 'mDividerView'");
        target.mDividerView = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target); }

    protected static class InnerUnbinder<T extends CommunityAdapter.CommunityViewHolder> implements Unbinder {
        private T target;

        View joinStatusView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is set to null below, so this check rejects a second unbind with an
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mAvatarImage = null;
            // The anonymous listener captured the holder, so removing it stops the button from
            // calling into a holder whose fields are being cleared.
            joinStatusView.setOnClickListener(null);
            target.mJoinStatusButton = null;
            target.mName = null;
            target.mDescription = null;
            target.mUserCount = null;
            target.mPostCount = null;
            target.mProgressView = null;
            target.mDividerView = null;
        }
    }
}
