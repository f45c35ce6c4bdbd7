/*
 * Binds the sub_community_header layout: a RelativeLayout root containing a search EditText, four
 * ImageViews (avatar, clear, cover, info), a nested RelativeLayout and a name TextView. inflate
 * creates the tree and hands its root to bind. bind looks up the seven children one after another
 * and either returns a binding whose public fields are all non-null or throws NullPointerException
 * naming the first missing id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class SubCommunityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgInfo;

  /**
   * A RelativeLayout inside the root, bound as a view in its own right and separate from rootView.
   */
  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final TextView textName;

  private SubCommunityHeaderBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgClear, @NonNull ImageView imgCover,
      @NonNull ImageView imgInfo, @NonNull RelativeLayout layHeader, @NonNull TextView textName) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgAvatar = imgAvatar;
    this.imgClear = imgClear;
    this.imgCover = imgCover;
    this.imgInfo = imgInfo;
    this.layHeader = layHeader;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind rather than
    // parent; attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.sub_community_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCommunityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this fixed order and the first null ends the search, so a missing
    // img_clear leaves img_cover, img_info, lay_header and text_name unchecked, and the message
    // names img_clear.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.lay_header;
      // The generic lookup casts to RelativeLayout on assignment, so a view of another class under
      // lay_header fails with ClassCastException rather than yielding null.
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new SubCommunityHeaderBinding((RelativeLayout) rootView, editSearch, imgAvatar,
          imgClear, imgCover, imgInfo, layHeader, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
