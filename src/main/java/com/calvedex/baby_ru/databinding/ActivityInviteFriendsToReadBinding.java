/*
 * Binds the activity_invite_friends_to_read layout to typed fields for a friends list, an
 * empty-state group with its image and text, a shadow divider and two more text views. inflate
 * passes the inflated root to bind, which finds each ID in field order under the root. bind fails
 * with a NullPointerException naming the first absent ID; otherwise it wraps the root, cast to
 * RelativeLayout, together with the found views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityInviteFriendsToReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RelativeLayout layNotData;

  @NonNull
  public final RecyclerView listFriends;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textFindFriends;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textType;

  private ActivityInviteFriendsToReadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoData, @NonNull RelativeLayout layNotData,
      @NonNull RecyclerView listFriends, @NonNull View shadowDivider,
      @NonNull TextView textFindFriends, @NonNull TextView textNoData, @NonNull TextView textType) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.layNotData = layNotData;
    this.listFriends = listFriends;
    this.shadowDivider = shadowDivider;
    this.textFindFriends = textFindFriends;
    this.textNoData = textNoData;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsToReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsToReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friends_to_read, parent, false);
    if (attachToParent) {
      // The root is inflated detached and added here only on request; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsToReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break leaves the failed ID in place for the
    // message after the block.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.lay_not_data;
      // The lookup is typed by the target variable, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException at the assignment rather than taking the
      // missing-view path.
      RelativeLayout layNotData = ViewBindings.findChildViewById(rootView, id);
      if (layNotData == null) {
        break missingId;
      }

      id = R.id.list_friends;
      RecyclerView listFriends = ViewBindings.findChildViewById(rootView, id);
      if (listFriends == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_find_friends;
      TextView textFindFriends = ViewBindings.findChildViewById(rootView, id);
      if (textFindFriends == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the fields are final, so the binding keeps
      // these exact view references.
      return new ActivityInviteFriendsToReadBinding((RelativeLayout) rootView, imgNoData,
          layNotData, listFriends, shadowDivider, textFindFriends, textNoData, textType);
    }
    // Resolves the failed ID to its package-qualified resource name, for example that of text_type
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
