/*
 * Wraps the item_specproject_post layout, a LinearLayout root, in one object with typed fields for
 * four text views and a nested binding for the included profile block. The inflate overloads build
 * the tree and pass its root to bind. bind resolves each id in a fixed order and returns a
 * complete binding, or throws naming the first id it could not find. The root doubles as
 * containerItem, so that field and getRoot hand back the same view.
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

public final class ItemSpecprojectPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerItem;

  /**
   * A separate binding object for the lay_profile subtree, built by that type's own bind. Its
   * views are reached through this field, not directly on this class.
   */
  @NonNull
  public final ViewAvatarDescriptionHorizontalBinding layProfile;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textOpen;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textTitle;

  private ItemSpecprojectPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerItem,
      @NonNull ViewAvatarDescriptionHorizontalBinding layProfile,
      @NonNull TextView textContent, @NonNull TextView textOpen, @NonNull TextView textReadMore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.layProfile = layProfile;
    this.textContent = textContent;
    this.textOpen = textOpen;
    this.textReadMore = textReadMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecprojectPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecprojectPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens below, and only
    // when asked. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_specproject_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecprojectPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // The root is reused as containerItem, so no lookup is needed. The cast throws
      // ClassCastException before any child is searched if the root is not a LinearLayout.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.lay_profile;
      View layProfile = ViewBindings.findChildViewById(rootView, id);
      if (layProfile == null) {
        break missingId;
      }
      // Only the view found under lay_profile is handed on. This nested bind runs before the text
      // lookups, so an error it raises surfaces ahead of any missing text view.
      ViewAvatarDescriptionHorizontalBinding binding_layProfile = ViewAvatarDescriptionHorizontalBinding.bind(layProfile);

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_open;
      TextView textOpen = ViewBindings.findChildViewById(rootView, id);
      if (textOpen == null) {
        break missingId;
      }

      id = R.id.text_read_more;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView and containerItem are the same object, passed twice so that both getRoot and the
      // public field expose it.
      return new ItemSpecprojectPostBinding((LinearLayout) rootView, containerItem,
          binding_layProfile, textContent, textOpen, textReadMore, textTitle);
    }
    // For example, if lay_profile is absent, id still equals R.id.lay_profile and the message
    // names it. The text views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
