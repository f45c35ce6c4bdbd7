/*
 * Gives typed access to the view tree of layout view_bottom_bar: a LinearLayout root holding five
 * ImageViews and seven TextViews. Both inflate overloads build the tree and pass it to bind, which
 * finds the twelve children one by one in a fixed order and builds the instance only if every one
 * is present. The first absent child stops the search and is reported by its resource name in a
 * NullPointerException, so a partly matching layout never yields a binding.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ivMenu fields are ImageViews found by id under the root; all are non-null once the
   * instance exists.
   */
  @NonNull
  public final ImageView ivMenuCalendar;

  @NonNull
  public final ImageView ivMenuChat;

  @NonNull
  public final ImageView ivMenuCommunity;

  @NonNull
  public final ImageView ivMenuFeed;

  @NonNull
  public final ImageView ivMenuMore;

  /**
   * The seven TextView fields from here on, two tvNotification and five tvSubtitle, are bound the
   * same way and are likewise never null after bind.
   */
  @NonNull
  public final TextView tvNotificationChat;

  @NonNull
  public final TextView tvNotificationFeed;

  @NonNull
  public final TextView tvSubtitleCalendar;

  @NonNull
  public final TextView tvSubtitleChat;

  @NonNull
  public final TextView tvSubtitleCommunity;

  @NonNull
  public final TextView tvSubtitleFeed;

  @NonNull
  public final TextView tvSubtitleMore;

  /**
   * Twelve positional parameters, several of the same type: the call in bind must list them in
   * this exact order, since swapping two ImageViews or two TextViews would still compile but wire
   * the wrong view to a field.
   */
  private ViewBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuCalendar,
      @NonNull ImageView ivMenuChat, @NonNull ImageView ivMenuCommunity,
      @NonNull ImageView ivMenuFeed, @NonNull ImageView ivMenuMore,
      @NonNull TextView tvNotificationChat, @NonNull TextView tvNotificationFeed,
      @NonNull TextView tvSubtitleCalendar, @NonNull TextView tvSubtitleChat,
      @NonNull TextView tvSubtitleCommunity, @NonNull TextView tvSubtitleFeed,
      @NonNull TextView tvSubtitleMore) {
    this.rootView = rootView;
    this.ivMenuCalendar = ivMenuCalendar;
    this.ivMenuChat = ivMenuChat;
    this.ivMenuCommunity = ivMenuCommunity;
    this.ivMenuFeed = ivMenuFeed;
    this.ivMenuMore = ivMenuMore;
    this.tvNotificationChat = tvNotificationChat;
    this.tvNotificationFeed = tvNotificationFeed;
    this.tvSubtitleCalendar = tvSubtitleCalendar;
    this.tvSubtitleChat = tvSubtitleChat;
    this.tvSubtitleCommunity = tvSubtitleCommunity;
    this.tvSubtitleFeed = tvSubtitleFeed;
    this.tvSubtitleMore = tvSubtitleMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToRoot is false so attaching stays under
    // the control of the flag below.
    View root = inflater.inflate(R.layout.view_bottom_bar, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break exits this block past the return, leading straight to the throw; a full pass
    // returns from inside it.
    missingId: {
      // Lookups run in this order and stop at the first null, so if both ivMenuChat and
      // tvSubtitleMore are absent, id is left at R.id.ivMenuChat and only that name appears in the
      // message; the ten later lookups never run.
      id = R.id.ivMenuCalendar;
      ImageView ivMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCalendar == null) {
        break missingId;
      }

      id = R.id.ivMenuChat;
      ImageView ivMenuChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuChat == null) {
        break missingId;
      }

      id = R.id.ivMenuCommunity;
      ImageView ivMenuCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCommunity == null) {
        break missingId;
      }

      id = R.id.ivMenuFeed;
      ImageView ivMenuFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuFeed == null) {
        break missingId;
      }

      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.tvNotificationChat;
      TextView tvNotificationChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChat == null) {
        break missingId;
      }

      id = R.id.tvNotificationFeed;
      TextView tvNotificationFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationFeed == null) {
        break missingId;
      }

      id = R.id.tvSubtitleCalendar;
      TextView tvSubtitleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleCalendar == null) {
        break missingId;
      }

      id = R.id.tvSubtitleChat;
      TextView tvSubtitleChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleChat == null) {
        break missingId;
      }

      id = R.id.tvSubtitleCommunity;
      TextView tvSubtitleCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleCommunity == null) {
        break missingId;
      }

      id = R.id.tvSubtitleFeed;
      TextView tvSubtitleFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFeed == null) {
        break missingId;
      }

      id = R.id.tvSubtitleMore;
      TextView tvSubtitleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleMore == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here, after all twelve lookups succeeded.
      return new ViewBottomBarBinding((LinearLayout) rootView, ivMenuCalendar, ivMenuChat,
          ivMenuCommunity, ivMenuFeed, ivMenuMore, tvNotificationChat, tvNotificationFeed,
          tvSubtitleCalendar, tvSubtitleChat, tvSubtitleCommunity, tvSubtitleFeed,
          tvSubtitleMore);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
