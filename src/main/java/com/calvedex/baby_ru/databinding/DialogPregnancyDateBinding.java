/*
 * Binds the dialog_pregnancy_date layout, which holds two pickers, a ViewSwitcher, a title, two
 * dividers and OK/Cancel buttons, to typed fields under a LinearLayout root. inflate builds the
 * tree and defers to bind, which resolves each id in order and builds the instance only when all
 * are present. The pickers are typed as the net.simonvt.numberpicker NumberPicker, not the
 * framework class, so the layout must use that class for these ids.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

import net.simonvt.numberpicker.NumberPicker;

public final class DialogPregnancyDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Typed as plain View, so the lookup accepts any view class placed under this id; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llSelectWeek;

  /**
   * The generic lookup result is cast to this type on assignment in bind, so a framework
   * NumberPicker under picker_day would throw ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final NumberPicker pickerDay;

  @NonNull
  public final NumberPicker pickerWeek;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewSwitcher vSwitcher;

  private DialogPregnancyDateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout llSelectWeek, @NonNull NumberPicker pickerDay,
      @NonNull NumberPicker pickerWeek, @NonNull TextView textTitle,
      @NonNull ViewSwitcher vSwitcher) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.divider = divider;
    this.divider2 = divider2;
    this.llSelectWeek = llSelectWeek;
    this.pickerDay = pickerDay;
    this.pickerWeek = pickerWeek;
    this.textTitle = textTitle;
    this.vSwitcher = vSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is decided by the branch below, so
    // root stays the dialog's own LinearLayout.
    View root = inflater.inflate(R.layout.dialog_pregnancy_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnancyDateBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break means a lookup returned null, and id still names that
    // lookup.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // divider and divider2 are separate ids, and both must exist for bind to succeed.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llSelectWeek;
      LinearLayout llSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWeek == null) {
        break missingId;
      }

      id = R.id.picker_day;
      NumberPicker pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_week;
      NumberPicker pickerWeek = ViewBindings.findChildViewById(rootView, id);
      if (pickerWeek == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vSwitcher;
      ViewSwitcher vSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vSwitcher == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other type throws
      // ClassCastException after every lookup has passed.
      return new DialogPregnancyDateBinding((LinearLayout) rootView, btnCancel, btnOk, divider,
          divider2, llSelectWeek, pickerDay, pickerWeek, textTitle, vSwitcher);
    }
    // Example: with vSwitcher absent, all eight earlier lookups succeed, id is left at
    // R.id.vSwitcher, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
