/*
 * Binds CalendarTutorialView's annotated fields to views found in the given source, wires three
 * click handlers and returns an unbinder that undoes both. Each view is found with
 * findRequiredView and then cast to the field's type. Its description string names the field and
 * method, for the error raised when the id is missing. The clickable views are also kept in the
 * unbinder, because after unbinding the target's fields are null and the listeners must still be
 * removed from those views.
 */
package com.calvedex.baby_ru.components.calendar.tutorial;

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

import me.relex.circleindicator.CircleIndicator;

public class CalendarTutorialView$$ViewBinder<T extends CalendarTutorialView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager_calendarTutorial, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_calendarTutorial, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_calendarTutorial, "field 'mTutorialOverlayView' and method 'viewCalendarTutorialClickIgnore'");
    target.mTutorialOverlayView = finder.castView(view, R.id.view_calendarTutorial, "field 'mTutorialOverlayView'");
    unbinder.overlayView = view;
    // Clicks call an empty method. Setting a listener makes the overlay clickable, so taps are
    // consumed there instead of reaching the views beneath it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewCalendarTutorialClickIgnore();
      }
    });
    view = finder.findRequiredView(source, R.id.img_bottom_left_arrow, "field 'mBottomLeftArrow'");
    target.mBottomLeftArrow = finder.castView(view, R.id.img_bottom_left_arrow, "field 'mBottomLeftArrow'");
    view = finder.findRequiredView(source, R.id.img_top_left_arrow, "field 'mTopLeftArrow'");
    target.mTopLeftArrow = finder.castView(view, R.id.img_top_left_arrow, "field 'mTopLeftArrow'");
    view = finder.findRequiredView(source, R.id.view_pager_indicator_calendar_tutorial, "field 'mCalendarViewPagerIndicator'");
    target.mCalendarViewPagerIndicator = finder.castView(view, R.id.view_pager_indicator_calendar_tutorial, "field 'mCalendarViewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.btn_calendar_tutorial_ok, "field 'mCalendarOkButton' and method 'btnCalendarOkClick'");
    target.mCalendarOkButton = finder.castView(view, R.id.btn_calendar_tutorial_ok, "field 'mCalendarOkButton'");
    unbinder.okButtonView = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly. The OK button then
    // reports a completed tutorial through the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCalendarOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_tutorial_close, "field 'nImgTutorialClose' and method 'imgCloseTutorialClicked'");
    target.nImgTutorialClose = finder.castView(view, R.id.img_tutorial_close, "field 'nImgTutorialClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imgCloseTutorialClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CalendarTutorialView> implements Unbinder {
    View overlayView;
    View okButtonView;
    View closeView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is cleared after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches all three listeners, so the views no longer hold a
     * reference to the target.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.mTutorialOverlayView = null;
      overlayView.setOnClickListener(null);
      target.mBottomLeftArrow = null;
      target.mTopLeftArrow = null;
      target.mCalendarViewPagerIndicator = null;
      target.mCalendarOkButton = null;
      okButtonView.setOnClickListener(null);
      target.nImgTutorialClose = null;
      closeView.setOnClickListener(null);
    }
  }
}
