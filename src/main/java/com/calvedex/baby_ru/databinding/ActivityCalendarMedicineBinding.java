/*
 * Binds the activity_calendar_medicine layout, whose root is a ScrollView holding a divider and
 * three text views. inflate creates the tree and hands it to bind. bind must find all four
 * children before it builds the holder; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * @noinspection ALL
 */
public final class ActivityCalendarMedicineBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView, so getRoot returns the scroll container to callers without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textAnalise;

  @NonNull
  public final TextView textDoctors;

  @NonNull
  public final TextView textObsledovania;

  private ActivityCalendarMedicineBinding(@NonNull ScrollView rootView, @NonNull View shadowDivider,
      @NonNull TextView textAnalise, @NonNull TextView textDoctors,
      @NonNull TextView textObsledovania) {
    this.rootView = rootView;
    this.shadowDivider = shadowDivider;
    this.textAnalise = textAnalise;
    this.textDoctors = textDoctors;
    this.textObsledovania = textObsledovania;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. addView then attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarMedicineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if text_doctors and text_obsledovania are
      // both absent, the break happens at text_doctors.
      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_analise;
      TextView textAnalise = ViewBindings.findChildViewById(rootView, id);
      if (textAnalise == null) {
        break missingId;
      }

      id = R.id.text_doctors;
      TextView textDoctors = ViewBindings.findChildViewById(rootView, id);
      if (textDoctors == null) {
        break missingId;
      }

      id = R.id.text_obsledovania;
      TextView textObsledovania = ViewBindings.findChildViewById(rootView, id);
      if (textObsledovania == null) {
        break missingId;
      }

      // A ScrollView holds only one direct child, but each lookup searches the whole subtree below
      // the root, so these views may sit at any depth.
      return new ActivityCalendarMedicineBinding((ScrollView) rootView, shadowDivider, textAnalise,
          textDoctors, textObsledovania);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
