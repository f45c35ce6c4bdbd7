/*
 * Binds the item_communities_section layout, a LinearLayout root with one required text_section
 * child, to a typed field; inflate creates the tree and bind either wraps it or throws naming
 * text_section.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemCommunitiesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSection;

  private ItemCommunitiesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSection) {
    this.rootView = rootView;
    this.textSection = textSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitiesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitiesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is attached to below, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_communities_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitiesSectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id set to text_section, and the message after the
    // block reports that name.
    missingId: {
      id = R.id.text_section;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException rather than the
      // missing-view error.
      return new ItemCommunitiesSectionBinding((LinearLayout) rootView, textSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
