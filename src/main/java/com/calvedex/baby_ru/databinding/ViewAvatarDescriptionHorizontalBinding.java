/*
 * Binds the view_avatar_description_horizontal layout, a RelativeLayout with an avatar ImageView
 * and name, geo and pregnancy TextViews, to typed fields. The four child names and types match
 * those fields in TopProfileFullBinding, but each binding looks them up only under its own root.
 * inflate creates the tree and passes its root to bind. bind checks img_avatar, text_geo,
 * text_name and text_pregnancy in that order and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewAvatarDescriptionHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textGeo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPregnancy;

  private ViewAvatarDescriptionHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull TextView textGeo, @NonNull TextView textName,
      @NonNull TextView textPregnancy) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textGeo = textGeo;
    this.textName = textName;
    this.textPregnancy = textPregnancy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarDescriptionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarDescriptionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true the root is added
    // afterwards, so a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_avatar_description_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarDescriptionHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_geo;
      TextView textGeo = ViewBindings.findChildViewById(rootView, id);
      if (textGeo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_pregnancy;
      TextView textPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancy == null) {
        break missingId;
      }

      // All four children are non-null by now; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ViewAvatarDescriptionHorizontalBinding((RelativeLayout) rootView, imgAvatar,
          textGeo, textName, textPregnancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
