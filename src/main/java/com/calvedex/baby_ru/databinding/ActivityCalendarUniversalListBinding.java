/*
 * Gives typed access to the views of the activity_calendar_universal_list layout, so callers do
 * not look up ids themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also wrap a tree that was inflated elsewhere. It resolves the four required
 * children by id and stores them, with the root, in one immutable instance. If any lookup fails,
 * bind throws instead of returning a partial binding.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityCalendarUniversalListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot with its concrete RelativeLayout
   * type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoDataCalendar;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityCalendarUniversalListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoDataCalendar, @NonNull RecyclerView listItems,
      @NonNull View shadowDivider, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgNoDataCalendar = imgNoDataCalendar;
    this.listItems = listItems;
    this.shadowDivider = shadowDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarUniversalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarUniversalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root's layout params for that
    // parent and leaves the attaching to the next step; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_calendar_universal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarUniversalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so when several ids are absent
      // only the earliest one reaches the error message.
      id = R.id.img_no_data_calendar;
      ImageView imgNoDataCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDataCalendar == null) {
        break missingId;
      }

      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of another type fails
      // with ClassCastException only after all four lookups have passed.
      return new ActivityCalendarUniversalListBinding((RelativeLayout) rootView, imgNoDataCalendar,
          listItems, shadowDivider, swipeRefreshLayout);
    }
    // Only a break reaches this line, so id still holds the failed lookup, and getResourceName
    // turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
