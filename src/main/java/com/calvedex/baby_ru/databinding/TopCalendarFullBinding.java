/*
 * Binds the top_calendar_full layout, a LinearLayout holding an ImageView imgCover and two
 * TextViews, btnReedMore and textDescription, to typed fields. Callers get the binding from an
 * inflate overload, which builds the views, or from bind on a tree inflated elsewhere; both paths
 * end in the same lookup chain. bind checks btn_reed_more, img_cover and text_description in that
 * order. It throws on the first one absent, so fixing one missing id can reveal the next.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class TopCalendarFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnReedMore is declared as a TextView, so the view under btn_reed_more must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnReedMore;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView textDescription;

  private TopCalendarFullBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReedMore,
      @NonNull ImageView imgCover, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.btnReedMore = btnReedMore;
    this.imgCover = imgCover;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCalendarFullBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates without a parent, so layout_ attributes on the root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCalendarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_calendar_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCalendarFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_reed_more;
      TextView btnReedMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReedMore == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown after all
      // three lookups succeed.
      return new TopCalendarFullBinding((LinearLayout) rootView, btnReedMore, imgCover,
          textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
