/*
 * Wires a CalendarFilterDialog to its layout: the two-argument constructor looks up each required
 * view under a root, stores it in the dialog's fields and attaches listeners that forward clicks
 * and check changes to the dialog's handler methods, and unbind later undoes all of that. The
 * one-argument constructor uses the dialog window's decor view as that root. Each view that gets a
 * listener is also kept in a private field here, so unbind can detach exactly the listener that
 * was attached. unbind may run only once per binding, and a second call throws.
 */
package com.calvedex.baby_ru.ui.calendarfilter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class CalendarFilterDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields and handlers are wired; set in the constructor and nulled at the start of
   * unbind, whose null check uses that state to detect a repeated call.
   */
  private CalendarFilterDialog target;

  /**
   * Views that received a listener are kept in these nine fields, one per listener set in the
   * constructor, so unbind can remove each listener again.
   */
  private View view2131296505;

  private View view2131296494;

  private View view2131297020;

  private View view2131297021;

  private View view2131297023;

  private View view2131297022;

  private View view2131296412;

  private View view2131296516;

  private View view2131295665;

  /**
   * Binds against the window's decor view; getWindow() is dereferenced directly, so the dialog
   * must already have a window when this runs.
   */
  public CalendarFilterDialog_ViewBinding(CalendarFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The single local view is reused: each listener-bearing view is looked up once, cast for its
   * field, remembered in its own field, then given its listener; the description strings only
   * appear in the error raised when a lookup or cast fails.
   */
  public CalendarFilterDialog_ViewBinding(final CalendarFilterDialog target, View source) {
    this.target = target;

    View view;
    // The two group containers are stored as plain View, with no cast and no listener.
    target.mPregnancyGroup = Utils.findRequiredView(source, R.id.lay_text_pregnancy_date, "field 'mPregnancyGroup'");
    target.mChildAgeGroup = Utils.findRequiredView(source, R.id.lay_child_age, "field 'mChildAgeGroup'");
    view = Utils.findRequiredView(source, R.id.text_pregnancy_date, "field 'mPregnancyDateText' and method 'onSelectDateClicked'");
    target.mPregnancyDateText = Utils.castView(view, R.id.text_pregnancy_date, "field 'mPregnancyDateText'", TextView.class);
    view2131296505 = view;
    // DebouncingOnClickListener routes the click to doClick; the clicked view p0 is ignored
    // because onSelectDateClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_child_age, "field 'mChildAgeText' and method 'onSelectAgeClicked'");
    target.mChildAgeText = Utils.castView(view, R.id.text_child_age, "field 'mChildAgeText'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAgeClicked();
      }
    });
    // tvChildName is looked up by etChildName and cast to TextView for the field only; with no
    // handler it needs no remembered view.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.etChildName, "field 'tvChildName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChildGender, "field 'tvChildGender' and method 'onSelectChildGender'");
    target.tvChildGender = Utils.castView(view, R.id.tvChildGender, "field 'tvChildGender'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectChildGender();
      }
    });
    // The three status radios use check-change listeners instead of click listeners, and each
    // handler gets only the new checked state p1, so a radio becoming unchecked also calls its
    // handler, with false.
    view = Utils.findRequiredView(source, R.id.radio_btn_status_planning, "field 'mPlanningRadio' and method 'onPlanningCheckedChanged'");
    target.mPlanningRadio = Utils.castView(view, R.id.radio_btn_status_planning, "field 'mPlanningRadio'", RadioButton.class);
    view2131297021 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPlanningCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_status_pregnant, "field 'mPregnantRadio' and method 'onPregnantCheckedChanged'");
    target.mPregnantRadio = Utils.castView(view, R.id.radio_btn_status_pregnant, "field 'mPregnantRadio'", RadioButton.class);
    view2131297023 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPregnantCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_status_mother, "field 'mMotherRadio' and method 'onMotherCheckedChanged'");
    target.mMotherRadio = Utils.castView(view, R.id.radio_btn_status_mother, "field 'mMotherRadio'", RadioButton.class);
    view2131297022 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMotherCheckedChanged(p1);
      }
    });
    // The save-status checkbox is bound only as a field, with no listener attached here.
    target.mSaveStatusCheck = Utils.findRequiredViewAsType(source, R.id.check_btn_save_status, "field 'mSaveStatusCheck'", CheckBox.class);
    // lay_root gets a click handler but no field, so taps on the root layout reach
    // onOutOfAreaClicked; its description names only the method.
    view = Utils.findRequiredView(source, R.id.lay_root, "method 'onOutOfAreaClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutOfAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onCancelClicked'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // Unlike the other click handlers in this binding, onApplyClicked receives the clicked view.
    view = Utils.findRequiredView(source, R.id.text_apply, "method 'onApplyClicked'");
    view2131295665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field before clearing anything makes a second
    // call fail at the null check instead of touching views that were already released.
    CalendarFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding its view references after unbinding.
    target.mPregnancyGroup = null;
    target.mChildAgeGroup = null;
    target.mPregnancyDateText = null;
    target.mChildAgeText = null;
    target.tvChildName = null;
    target.tvChildGender = null;
    target.mPlanningRadio = null;
    target.mPregnantRadio = null;
    target.mMotherRadio = null;
    target.mSaveStatusCheck = null;

    // Removing the listeners from the remembered views drops the anonymous listener objects and
    // with them their captured reference to the dialog.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    ((CompoundButton) view2131297021).setOnCheckedChangeListener(null);
    view2131297021 = null;
    ((CompoundButton) view2131297023).setOnCheckedChangeListener(null);
    view2131297023 = null;
    ((CompoundButton) view2131297022).setOnCheckedChangeListener(null);
    view2131297022 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131295665.setOnClickListener(null);
    view2131295665 = null;
  }
}
