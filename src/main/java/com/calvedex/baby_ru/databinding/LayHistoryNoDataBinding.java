/*
 * Wraps the lay_history_no_data layout, a LinearLayout root, in an object holding five ImageView
 * fields and five RelativeLayout fields. The two groups pair up by suffix: add friend, add photo,
 * ask, read others and subscribe. The inflate overloads build the tree and pass its root to bind.
 * bind resolves all five images first, then all five containers, and returns a full binding only
 * if all ten are found. Otherwise it throws, naming the first missing id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class LayHistoryNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the five images, each paired with the RelativeLayout of the same suffix below. Nothing
   * in this class links a pair beyond the matching name.
   */
  @NonNull
  public final ImageView imgHistoryAddFriend;

  @NonNull
  public final ImageView imgHistoryAddPhoto;

  @NonNull
  public final ImageView imgHistoryAsk;

  @NonNull
  public final ImageView imgHistoryReadOthers;

  @NonNull
  public final ImageView imgHistorySubscribe;

  /**
   * The five containers are typed as RelativeLayout, so the layout must use that class or a
   * subclass under each lay_no_data_history id, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layNoDataHistoryAddFriend;

  @NonNull
  public final RelativeLayout layNoDataHistoryAddPhoto;

  @NonNull
  public final RelativeLayout layNoDataHistoryAsk;

  @NonNull
  public final RelativeLayout layNoDataHistoryReadOthers;

  @NonNull
  public final RelativeLayout layNoDataHistorySubscribe;

  /**
   * Private, so callers get instances only through bind or inflate, with all ten views already
   * checked.
   */
  private LayHistoryNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHistoryAddFriend, @NonNull ImageView imgHistoryAddPhoto,
      @NonNull ImageView imgHistoryAsk, @NonNull ImageView imgHistoryReadOthers,
      @NonNull ImageView imgHistorySubscribe, @NonNull RelativeLayout layNoDataHistoryAddFriend,
      @NonNull RelativeLayout layNoDataHistoryAddPhoto, @NonNull RelativeLayout layNoDataHistoryAsk,
      @NonNull RelativeLayout layNoDataHistoryReadOthers,
      @NonNull RelativeLayout layNoDataHistorySubscribe) {
    this.rootView = rootView;
    this.imgHistoryAddFriend = imgHistoryAddFriend;
    this.imgHistoryAddPhoto = imgHistoryAddPhoto;
    this.imgHistoryAsk = imgHistoryAsk;
    this.imgHistoryReadOthers = imgHistoryReadOthers;
    this.imgHistorySubscribe = imgHistorySubscribe;
    this.layNoDataHistoryAddFriend = layNoDataHistoryAddFriend;
    this.layNoDataHistoryAddPhoto = layNoDataHistoryAddPhoto;
    this.layNoDataHistoryAsk = layNoDataHistoryAsk;
    this.layNoDataHistoryReadOthers = layNoDataHistoryReadOthers;
    this.layNoDataHistorySubscribe = layNoDataHistorySubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHistoryNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayHistoryNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params while attach stays false. The explicit addView
    // below attaches only on request, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_history_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayHistoryNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // Because every image is checked before any container, a layout missing both
      // img_history_subscribe and lay_no_data_history_add_friend reports img_history_subscribe.
      id = R.id.img_history_add_friend;
      ImageView imgHistoryAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryAddFriend == null) {
        break missingId;
      }

      id = R.id.img_history_add_photo;
      ImageView imgHistoryAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_history_ask;
      ImageView imgHistoryAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryAsk == null) {
        break missingId;
      }

      id = R.id.img_history_read_others;
      ImageView imgHistoryReadOthers = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryReadOthers == null) {
        break missingId;
      }

      id = R.id.img_history_subscribe;
      ImageView imgHistorySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (imgHistorySubscribe == null) {
        break missingId;
      }

      id = R.id.lay_no_data_history_add_friend;
      // From here the containers are resolved in the same suffix order as the images: add friend,
      // add photo, ask, read others, subscribe.
      RelativeLayout layNoDataHistoryAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataHistoryAddFriend == null) {
        break missingId;
      }

      id = R.id.lay_no_data_history_add_photo;
      RelativeLayout layNoDataHistoryAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataHistoryAddPhoto == null) {
        break missingId;
      }

      id = R.id.lay_no_data_history_ask;
      RelativeLayout layNoDataHistoryAsk = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataHistoryAsk == null) {
        break missingId;
      }

      id = R.id.lay_no_data_history_read_others;
      RelativeLayout layNoDataHistoryReadOthers = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataHistoryReadOthers == null) {
        break missingId;
      }

      id = R.id.lay_no_data_history_subscribe;
      RelativeLayout layNoDataHistorySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataHistorySubscribe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException
      // after all ten lookups.
      return new LayHistoryNoDataBinding((LinearLayout) rootView, imgHistoryAddFriend,
          imgHistoryAddPhoto, imgHistoryAsk, imgHistoryReadOthers, imgHistorySubscribe,
          layNoDataHistoryAddFriend, layNoDataHistoryAddPhoto, layNoDataHistoryAsk,
          layNoDataHistoryReadOthers, layNoDataHistorySubscribe);
    }
    // Reached only through a break. id holds the failed lookup, so the message names just that
    // view, and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
