/*
 * Binds the top_profile_full layout, a RelativeLayout profile header, to eleven typed child views,
 * among them four ImageViews, three TextViews, a GridView and a RecyclerView. inflate creates the
 * tree, and bind resolves every child by id in the order the fields are declared. It builds the
 * binding only after all eleven are found. Because every field is checked before construction,
 * code using the binding may touch any of them without null checks. A layout variant that drops
 * one of these ids cannot be bound with this class.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class TopProfileFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * gridChilds and horizontalListViewChilds are both required: the layout must contain both ids,
   * and binding fails if either is removed.
   */
  @NonNull
  public final GridView gridChilds;

  @NonNull
  public final RecyclerView horizontalListViewChilds;

  /**
   * imgAvatar and imgAvatarSmall are separate required ImageViews, each looked up by its own id.
   */
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarSmall;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgProfileNearbyMarker;

  @NonNull
  public final LinearLayout layChilds;

  /**
   * rootProfile is found among the descendants of rootView by the id root_profile, so it is not
   * the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootProfile;

  @NonNull
  public final TextView textGeo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPregnancy;

  private TopProfileFullBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridChilds,
      @NonNull RecyclerView horizontalListViewChilds, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgAvatarSmall, @NonNull ImageView imgClose,
      @NonNull ImageView imgProfileNearbyMarker, @NonNull LinearLayout layChilds,
      @NonNull RelativeLayout rootProfile, @NonNull TextView textGeo, @NonNull TextView textName,
      @NonNull TextView textPregnancy) {
    this.rootView = rootView;
    this.gridChilds = gridChilds;
    this.horizontalListViewChilds = horizontalListViewChilds;
    this.imgAvatar = imgAvatar;
    this.imgAvatarSmall = imgAvatarSmall;
    this.imgClose = imgClose;
    this.imgProfileNearbyMarker = imgProfileNearbyMarker;
    this.layChilds = layChilds;
    this.rootProfile = rootProfile;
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
  public static TopProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from top_profile_full without being attached. With attachToParent true it is
    // added to parent after inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.top_profile_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopProfileFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. When two ids are missing, the exception names only the one
      // reached first, for example grid_childs before text_name.
      id = R.id.grid_childs;
      GridView gridChilds = ViewBindings.findChildViewById(rootView, id);
      if (gridChilds == null) {
        break missingId;
      }

      id = R.id.horizontalListView_childs;
      RecyclerView horizontalListViewChilds = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListViewChilds == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_small;
      ImageView imgAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarSmall == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_profile_nearby_marker;
      ImageView imgProfileNearbyMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileNearbyMarker == null) {
        break missingId;
      }

      id = R.id.lay_childs;
      LinearLayout layChilds = ViewBindings.findChildViewById(rootView, id);
      if (layChilds == null) {
        break missingId;
      }

      id = R.id.root_profile;
      RelativeLayout rootProfile = ViewBindings.findChildViewById(rootView, id);
      if (rootProfile == null) {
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

      // The cast to RelativeLayout holds only while top_profile_full keeps a RelativeLayout root.
      // A different root type throws ClassCastException here instead of the missing-id exception.
      return new TopProfileFullBinding((RelativeLayout) rootView, gridChilds,
          horizontalListViewChilds, imgAvatar, imgAvatarSmall, imgClose, imgProfileNearbyMarker,
          layChilds, rootProfile, textGeo, textName, textPregnancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
