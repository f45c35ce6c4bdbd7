/*
 * Binds a custom post view to its own children: the single-argument constructor passes the view as
 * both target and root, so every lookup searches the view's own subtree. Most children are only
 * stored in fields; two also forward clicks, the item container to onPostClick and the comments
 * count to clickOnCommentsCount. unbind nulls every field, removes those two listeners and rejects
 * a second call.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

import org.alrirex.dotsindicator.ViewDotsIndicator;

public class AdPromoPostView_ViewBinding implements Unbinder {
  private AdPromoPostView target;

  /**
   * The container and comments-count views carry click listeners and are stored here so unbind can
   * remove them.
   */
  private View view2131296434;

  private View view2131296420;

  /**
   * The view is its own lookup root, so it must already contain every listed child when this
   * constructor runs.
   */
  public AdPromoPostView_ViewBinding(AdPromoPostView target) {
    this(target, target);
  }

  public AdPromoPostView_ViewBinding(final AdPromoPostView target, View source) {
    this.target = target;

    View view;
    // container_item becomes mRootLayout and also receives the post click, and the cast requires
    // it to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.container_item, "field 'mRootLayout' and method 'onPostClick'");
    target.mRootLayout = Utils.castView(view, R.id.container_item, "field 'mRootLayout'", RelativeLayout.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClick();
      }
    });
    // From here most children are only looked up and cast; an id missing from the subtree or a
    // view of the wrong class makes the lookup throw, with the field name in the message.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mUserNameTextView'", TextView.class);
    target.mPregnancyStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_pregnancy, "field 'mPregnancyStatusTextView'", TextView.class);
    target.mGeoPositionTextView = Utils.findRequiredViewAsType(source, R.id.text_geo, "field 'mGeoPositionTextView'", TextView.class);
    target.mPostTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mPostTitleTextView'", TextView.class);
    target.mPostContentLayout = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mPostContentLayout'", RelativeLayout.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.lay_footer, "field 'mFooterLayout'", RelativeLayout.class);
    target.mVotesLayout = Utils.findRequiredViewAsType(source, R.id.container_votes, "field 'mVotesLayout'", LinearLayout.class);
    target.mPostTextTextView = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mPostTextTextView'", TextView.class);
    target.mReadMoreTextView = Utils.findRequiredViewAsType(source, R.id.text_read_more, "field 'mReadMoreTextView'", TextView.class);
    // rvPhotos and flIndicator are cast to RecyclerView and ViewDotsIndicator, so the layout must
    // declare these classes or subclasses of them.
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.photoLayout_photos, "field 'rvPhotos'", RecyclerView.class);
    target.flIndicator = Utils.findRequiredViewAsType(source, R.id.flIndicator, "field 'flIndicator'", ViewDotsIndicator.class);
    target.mViewFullContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_full, "field 'mViewFullContentTextView'", TextView.class);
    target.mLikesCountTextView = Utils.findRequiredViewAsType(source, R.id.text_likes, "field 'mLikesCountTextView'", TextView.class);
    // The comments count is both a field and a click target, and the click reaches
    // clickOnCommentsCount without the view.
    view = Utils.findRequiredView(source, R.id.text_comments, "field 'mCommentsCountTextView' and method 'clickOnCommentsCount'");
    target.mCommentsCountTextView = Utils.castView(view, R.id.text_comments, "field 'mCommentsCountTextView'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCommentsCount();
      }
    });
    target.mPostDateTextView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mPostDateTextView'", TextView.class);
    target.mCommentsContainer = Utils.findRequiredViewAsType(source, R.id.lay_comments, "field 'mCommentsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first means a second unbind fails at the
    // check.
    AdPromoPostView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mAvatarImageView = null;
    target.mUserNameTextView = null;
    target.mPregnancyStatusTextView = null;
    target.mGeoPositionTextView = null;
    target.mPostTitleTextView = null;
    target.mPostContentLayout = null;
    target.mFooterLayout = null;
    target.mVotesLayout = null;
    target.mPostTextTextView = null;
    target.mReadMoreTextView = null;
    target.rvPhotos = null;
    target.flIndicator = null;
    target.mViewFullContentTextView = null;
    target.mLikesCountTextView = null;
    target.mCommentsCountTextView = null;
    target.mPostDateTextView = null;
    target.mCommentsContainer = null;

    // Only the two views with click listeners need their listeners removed; the other fields are
    // simply nulled above.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
