/*
 * Binds the views of a post row layout to fields of a PostBaseViewHolder and sends taps on the
 * likes count, the comments count, the bookmark icon and the more-actions icon to holder methods.
 * The constructor does all lookups and listener wiring at once. unbind later nulls the same fields
 * and detaches the four listeners. It may be called only once per binding.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class PostBaseViewHolder_ViewBinding implements Unbinder {
  private PostBaseViewHolder target;

  /**
   * The four tapped views are kept here so unbind can remove their listeners without looking them
   * up again.
   */
  private View viewTextLikes;

  private View viewTextComments;

  private View viewBookmark;

  private View viewImageMore;

  public PostBaseViewHolder_ViewBinding(final PostBaseViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is of another
    // class, so the layout must hold every id bound here.
    target.mCommentsContainer = Utils.findRequiredViewAsType(source, R.id.layout_postComments, "field 'mCommentsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_likes, "field 'mCountLikeText' and method 'onLikeClicked'");
    target.mCountLikeText = Utils.castView(view, R.id.text_likes, "field 'mCountLikeText'", TextView.class);
    viewTextLikes = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a quick double tap calls onLikeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_comments, "field 'mCountCommentText' and method 'onCommentCountCLicked'");
    target.mCountCommentText = Utils.castView(view, R.id.text_comments, "field 'mCountCommentText'", TextView.class);
    viewTextComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentCountCLicked();
      }
    });
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBookmark, "field 'ivBookmark' and method 'onBookmarkClicked'");
    target.ivBookmark = Utils.castView(view, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
    viewBookmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClicked();
      }
    });
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_pregnancy, "field 'mStatusTextView'", TextView.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.text_geo, "field 'mLocationTextView'", TextView.class);
    // image_more has no holder field, so this stored reference is the only way unbind can reach
    // it.
    viewImageMore = Utils.findRequiredView(source, R.id.image_more, "method 'onMoreActionsClicked'");
    viewImageMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreActionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostBaseViewHolder target = this.target;
    // A second unbind throws rather than silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentsContainer = null;
    target.mCountLikeText = null;
    target.mCountCommentText = null;
    target.mDateText = null;
    target.ivBookmark = null;
    target.mAvatarImageView = null;
    target.mNameTextView = null;
    target.mStatusTextView = null;
    target.mLocationTextView = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // holder reachable.
    viewTextLikes.setOnClickListener(null);
    viewTextLikes = null;
    viewTextComments.setOnClickListener(null);
    viewTextComments = null;
    viewBookmark.setOnClickListener(null);
    viewBookmark = null;
    viewImageMore.setOnClickListener(null);
    viewImageMore = null;
  }
}
