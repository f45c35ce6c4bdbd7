/*
 * Binds the views of a LiveBroadcastTutorialView from its inflated layout. bind looks up each
 * required id, casts it to the field's type and assigns it to the target, and attaches click
 * listeners on the overlay and the OK button that call the target's handler methods. It keeps
 * those two clickable views in an InnerUnbinder. That lets unbind detach their listeners and null
 * every bound field in one call, and only once.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.TutorialOverlayView;

public class LiveBroadcastTutorialView$$ViewBinder<T extends LiveBroadcastTutorialView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description strings only label the field or method in lookup and cast errors;
    // they do not affect which view is found.
    view = finder.findRequiredView(source, R.id.viewPager_liveBroadcastTutorial, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_liveBroadcastTutorial, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_liveBroadcastTutorial, "field 'mTutorialOverlayView' and method 'viewClickIgnore'");
    target.mTutorialOverlayView = finder.castView(view, R.id.view_liveBroadcastTutorial, "field 'mTutorialOverlayView'");
    // The overlay is stored in the unbinder because its click listener must be removed later, and
    // the target field alone is nulled during unbind.
    unbinder.tutorialOverlayView = view;
    // Any tap on the overlay is routed to viewClickIgnore, which does nothing by design.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClickIgnore();
      }
    });
    // mAddPostLayout and mBroadCastIndicator are plain View fields, so they are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.layout_fakeAddPost, "field 'mAddPostLayout'");
    target.mAddPostLayout = view;
    view = finder.findRequiredView(source, R.id.view_pager_indicator_broadcast_tutorial, "field 'mBroadCastIndicator'");
    target.mBroadCastIndicator = view;
    view = finder.findRequiredView(source, R.id.btn_broadcast_tutorial_ok, "field 'mOkButton' and method 'btnBroadcastTutorialOk'");
    target.mOkButton = finder.castView(view, R.id.btn_broadcast_tutorial_ok, "field 'mOkButton'");
    // Kept for the same reason as the overlay: unbind needs this view to clear the OK button's
    // listener.
    unbinder.okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBroadcastTutorialOk();
      }
    });
    view = finder.findRequiredView(source, R.id.img_top_right_arrow, "field 'mTopRightArrow'");
    target.mTopRightArrow = finder.castView(view, R.id.img_top_right_arrow, "field 'mTopRightArrow'");
    view = finder.findRequiredView(source, R.id.img_bottom_left_arrow, "field 'mBottomLeftArrow'");
    target.mBottomLeftArrow = finder.castView(view, R.id.img_bottom_left_arrow, "field 'mBottomLeftArrow'");
    view = finder.findRequiredView(source, R.id.img_top_left_arrow, "field 'mTopLeftArrow'");
    target.mTopLeftArrow = finder.castView(view, R.id.img_top_left_arrow, "field 'mTopLeftArrow'");
    view = finder.findRequiredView(source, R.id.img_tutorial_close, "field 'imgTutorialClose'");
    target.imgTutorialClose = finder.castView(view, R.id.img_tutorial_close, "field 'imgTutorialClose'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply its own unbinder type that also clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LiveBroadcastTutorialView> implements Unbinder {
    private T target;

    View tutorialOverlayView;

    View okButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the two click listeners and nulls every bound field so the target no longer holds
     * these views.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      tutorialOverlayView.setOnClickListener(null);
      target.mTutorialOverlayView = null;
      target.mAddPostLayout = null;
      target.mBroadCastIndicator = null;
      okButtonView.setOnClickListener(null);
      target.mOkButton = null;
      target.mTopRightArrow = null;
      target.mBottomLeftArrow = null;
      target.mTopLeftArrow = null;
      target.imgTutorialClose = null;
    }
  }
}
