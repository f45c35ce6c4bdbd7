/*
 * Collects the nine child views of the view_dialog_post_share layout under a LinearLayout root.
 * These are two text inputs, a frame, two images, two lists and two text labels. inflate produces
 * the layout and hands the root to bind. bind looks up each child in a fixed order, stops at the
 * first one absent, and only when all nine are present builds the binding through the private
 * constructor.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewDialogPostShareBinding implements ViewBinding {
  /**
   * Root the children were searched under; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvShareFriendsAll;

  @NonNull
  public final TextView tvShareFriendsCity;

  /**
   * Private and called only from bind, after every argument has been found, so no field is ever
   * null.
   */
  private ViewDialogPostShareBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull EditText etSearch, @NonNull FrameLayout flMessage, @NonNull ImageView ivSend,
      @NonNull ImageView ivUser, @NonNull RecyclerView rvApps, @NonNull RecyclerView rvUsers,
      @NonNull TextView tvShareFriendsAll, @NonNull TextView tvShareFriendsCity) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etSearch = etSearch;
    this.flMessage = flMessage;
    this.ivSend = ivSend;
    this.ivUser = ivUser;
    this.rvApps = rvApps;
    this.rvUsers = rvUsers;
    this.tvShareFriendsAll = tvShareFriendsAll;
    this.tvShareFriendsCity = tvShareFriendsCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without layout params from a container.
   */
  @NonNull
  public static ViewDialogPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false, and addView attaches afterwards only when
   * attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ViewDialogPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_post_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is etMessage, etSearch, flMessage, ivSend, ivUser, rvApps, rvUsers,
   * tvShareFriendsAll, tvShareFriendsCity. For example, if the first five exist but rvApps does
   * not, the break leaves id at R.id.rvApps, that name goes into the exception, and rvUsers and
   * the rest are not searched.
   */
  @NonNull
  public static ViewDialogPostShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flMessage;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rvApps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvShareFriendsAll;
      TextView tvShareFriendsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendsAll == null) {
        break missingId;
      }

      id = R.id.tvShareFriendsCity;
      TextView tvShareFriendsCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendsCity == null) {
        break missingId;
      }

      // Reached only with all nine views found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ViewDialogPostShareBinding((LinearLayout) rootView, etMessage, etSearch, flMessage,
          ivSend, ivUser, rvApps, rvUsers, tvShareFriendsAll, tvShareFriendsCity);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
