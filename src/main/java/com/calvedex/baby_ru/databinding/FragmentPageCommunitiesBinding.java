/*
 * Binds the fragment_page_communities layout, whose root must be a FrameLayout holding a back
 * image, a filter image, the communities RecyclerView and a title. inflate builds the layout and
 * hands it to bind, which checks the four ids in order. bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentPageCommunitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView listCommunities;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all four views have been found.
   */
  private FragmentPageCommunitiesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull RecyclerView listCommunities,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.listCommunities = listCommunities;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false: a non-null parent only supplies layout params, and the
    // manual addView keeps root as the returned view. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_page_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCommunitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If
    // list_communities is absent, the search stops there and tvTitle is never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.list_communities;
      RecyclerView listCommunities = ViewBindings.findChildViewById(rootView, id);
      if (listCommunities == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentPageCommunitiesBinding((FrameLayout) rootView, ivBack, ivFilter,
          listCommunities, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
