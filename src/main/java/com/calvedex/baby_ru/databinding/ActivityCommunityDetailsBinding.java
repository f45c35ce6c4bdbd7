/*
 * Provides typed references to the activity_community_details layout: a custom toolbar row with
 * back image and title, an add-post text, a post list inside a swipe-to-refresh container, an
 * empty-state image and a divider. inflate builds the tree and hands it to bind. bind locates the
 * eight children by id under the root and constructs the binding only once all of them are found.
 * A failed lookup ends the method with a NullPointerException naming the missing resource, so a
 * returned instance always has every field set.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityCommunityDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RecyclerView listPosts;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAddPost;

  @NonNull
  public final TextView textFakeTitle;

  /**
   * Looked up by its own id, so this RelativeLayout is a child view distinct from rootView despite
   * the matching type.
   */
  @NonNull
  public final RelativeLayout viewFakeToolbar;

  private ActivityCommunityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgNoData, @NonNull RecyclerView listPosts,
      @NonNull View shadowDivider, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textAddPost, @NonNull TextView textFakeTitle,
      @NonNull RelativeLayout viewFakeToolbar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgNoData = imgNoData;
    this.listPosts = listPosts;
    this.shadowDivider = shadowDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAddPost = textAddPost;
    this.textFakeTitle = textFakeTitle;
    this.viewFakeToolbar = viewFakeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no parent layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps parent-based layout params while deferring attachment;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null in field order; if img_no_data and text_add_post are both
      // missing, only img_no_data is reported.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.list_posts;
      RecyclerView listPosts = ViewBindings.findChildViewById(rootView, id);
      if (listPosts == null) {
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

      id = R.id.text_add_post;
      TextView textAddPost = ViewBindings.findChildViewById(rootView, id);
      if (textAddPost == null) {
        break missingId;
      }

      id = R.id.text_fake_title;
      TextView textFakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFakeTitle == null) {
        break missingId;
      }

      id = R.id.view_fake_toolbar;
      RelativeLayout viewFakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeToolbar == null) {
        break missingId;
      }

      // Only reached when all eight views were found; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityCommunityDetailsBinding((RelativeLayout) rootView, imgBack, imgNoData,
          listPosts, shadowDivider, swipeRefreshLayout, textAddPost, textFakeTitle, viewFakeToolbar);
    }
    // Entered via break alone, with id set to the failing lookup's resource id, which
    // getResourceName spells out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
