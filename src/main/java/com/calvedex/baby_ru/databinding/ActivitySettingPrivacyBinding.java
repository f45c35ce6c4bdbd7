/*
 * Binds the privacy settings layout to typed fields whose root is a LinearLayout. The five ll
 * containers, a divider View and five TextViews are looked up by bind in field order. inflate only
 * loads the layout and delegates to bind, and bind alone calls the private constructor, after
 * every lookup has returned non-null.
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

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  /**
   * Private, and exposed as LinearLayout through getRoot; bind's cast guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ll fields and the text fields are separate views, so a label's TextView must be reached
   * through its own field, not through its container.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llCommunities;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textAboutMe;

  @NonNull
  public final TextView textChildren;

  @NonNull
  public final TextView textCommunities;

  @NonNull
  public final TextView textFriends;

  @NonNull
  public final TextView textWhatNew;

  /**
   * Stores references without checks, relying on bind having rejected any null.
   */
  private ActivitySettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llCommunities, @NonNull LinearLayout llFriends,
      @NonNull LinearLayout llNews, @NonNull View shadowDivider, @NonNull TextView textAboutMe,
      @NonNull TextView textChildren, @NonNull TextView textCommunities,
      @NonNull TextView textFriends, @NonNull TextView textWhatNew) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llChild = llChild;
    this.llCommunities = llCommunities;
    this.llFriends = llFriends;
    this.llNews = llNews;
    this.shadowDivider = shadowDivider;
    this.textAboutMe = textAboutMe;
    this.textChildren = textChildren;
    this.textCommunities = textCommunities;
    this.textFriends = textFriends;
    this.textWhatNew = textWhatNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException after
   * all eleven lookups have passed.
   */
  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The first lookup that returns null ends the block, leaving id on that view. For example, a
      // tree without llFriends is reported by that id even if text_what_new is also missing.
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llChild;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.llCommunities;
      LinearLayout llCommunities = ViewBindings.findChildViewById(rootView, id);
      if (llCommunities == null) {
        break missingId;
      }

      id = R.id.llFriends;
      LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_about_me;
      TextView textAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (textAboutMe == null) {
        break missingId;
      }

      id = R.id.text_children;
      TextView textChildren = ViewBindings.findChildViewById(rootView, id);
      if (textChildren == null) {
        break missingId;
      }

      id = R.id.text_communities;
      TextView textCommunities = ViewBindings.findChildViewById(rootView, id);
      if (textCommunities == null) {
        break missingId;
      }

      id = R.id.text_friends;
      TextView textFriends = ViewBindings.findChildViewById(rootView, id);
      if (textFriends == null) {
        break missingId;
      }

      id = R.id.text_what_new;
      TextView textWhatNew = ViewBindings.findChildViewById(rootView, id);
      if (textWhatNew == null) {
        break missingId;
      }

      // Reached only if every lookup found its view.
      return new ActivitySettingPrivacyBinding((LinearLayout) rootView, llAbout, llChild,
          llCommunities, llFriends, llNews, shadowDivider, textAboutMe, textChildren,
          textCommunities, textFriends, textWhatNew);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
