/*
 * Binds the fragment_page_map layout to typed fields. Either inflate overload creates the view
 * tree and hands it to bind, which looks up the single required child by ID and builds the
 * instance. The root must be a FrameLayout and flContentMap must exist, or bind throws.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentPageMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentMap;

  private FragmentPageMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentMap) {
    this.rootView = rootView;
    this.flContentMap = flContentMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout parameters. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMapBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up so that, after a break out of this block, the message below
    // names the child that was not found.
    missingId: {
      id = R.id.flContentMap;
      FrameLayout flContentMap = ViewBindings.findChildViewById(rootView, id);
      if (flContentMap == null) {
        break missingId;
      }

      return new FragmentPageMapBinding((FrameLayout) rootView, flContentMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
