/*
 * Binds the notification settings layout to typed fields. inflate loads the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and, once all are found,
 * passes them to the private constructor. The binding holds the FrameLayout root, seven
 * LinearLayout containers, a divider View, one TextView and eight Switch controls, each final and
 * set once. A binding never exists with a missing child, because bind throws instead of building
 * one.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivitySettingNotificationsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as FrameLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields hold references to views inside the root's tree, so changes made through
   * them, such as a switch's checked state, show directly in the displayed layout.
   */
  @NonNull
  public final LinearLayout containerAnswersToComments;

  @NonNull
  public final LinearLayout containerComments;

  @NonNull
  public final LinearLayout containerCommunities;

  @NonNull
  public final LinearLayout containerMessages;

  @NonNull
  public final LinearLayout containerOfferFriendship;

  @NonNull
  public final LinearLayout containerPersonalCalendar;

  @NonNull
  public final LinearLayout containerPostIvites;

  /**
   * Typed as plain View, so any widget class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textOnlyVibration;

  /**
   * The eight Switch fields follow the same rule as the containers: each is non-null once the
   * binding exists, because bind rejects a tree lacking any of them.
   */
  @NonNull
  public final Switch toggleMessages;

  @NonNull
  public final Switch toggleNewAnswersToComments;

  @NonNull
  public final Switch toggleNewComments;

  @NonNull
  public final Switch toggleNewInCommunities;

  @NonNull
  public final Switch toggleOfferFriendship;

  @NonNull
  public final Switch toggleOnlyVibration;

  @NonNull
  public final Switch togglePersonalCalendar;

  @NonNull
  public final Switch togglePostIvites;

  private ActivitySettingNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerAnswersToComments, @NonNull LinearLayout containerComments,
      @NonNull LinearLayout containerCommunities, @NonNull LinearLayout containerMessages,
      @NonNull LinearLayout containerOfferFriendship, @NonNull LinearLayout containerPersonalCalendar,
      @NonNull LinearLayout containerPostIvites, @NonNull View shadowDivider,
      @NonNull TextView textOnlyVibration, @NonNull Switch toggleMessages,
      @NonNull Switch toggleNewAnswersToComments, @NonNull Switch toggleNewComments,
      @NonNull Switch toggleNewInCommunities, @NonNull Switch toggleOfferFriendship,
      @NonNull Switch toggleOnlyVibration, @NonNull Switch togglePersonalCalendar,
      @NonNull Switch togglePostIvites) {
    this.rootView = rootView;
    this.containerAnswersToComments = containerAnswersToComments;
    this.containerComments = containerComments;
    this.containerCommunities = containerCommunities;
    this.containerMessages = containerMessages;
    this.containerOfferFriendship = containerOfferFriendship;
    this.containerPersonalCalendar = containerPersonalCalendar;
    this.containerPostIvites = containerPostIvites;
    this.shadowDivider = shadowDivider;
    this.textOnlyVibration = textOnlyVibration;
    this.toggleMessages = toggleMessages;
    this.toggleNewAnswersToComments = toggleNewAnswersToComments;
    this.toggleNewComments = toggleNewComments;
    this.toggleNewInCommunities = toggleNewInCommunities;
    this.toggleOfferFriendship = toggleOfferFriendship;
    this.toggleOnlyVibration = toggleOnlyVibration;
    this.togglePersonalCalendar = togglePersonalCalendar;
    this.togglePostIvites = togglePostIvites;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast to use the
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any parent's
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivitySettingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand, so parent serves only
    // to build LayoutParams; when attachToParent is true, parent must be non-null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_setting_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate, but rootView must be a FrameLayout or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivitySettingNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the first is reported; findChildViewById searches rootView's descendants, not
      // rootView itself.
      id = R.id.container_answers_to_comments;
      // The lookup is generic, so the declared type is checked only when the result is assigned; a
      // view with this id of another class throws ClassCastException here.
      LinearLayout containerAnswersToComments = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswersToComments == null) {
        break missingId;
      }

      id = R.id.container_comments;
      LinearLayout containerComments = ViewBindings.findChildViewById(rootView, id);
      if (containerComments == null) {
        break missingId;
      }

      id = R.id.container_communities;
      LinearLayout containerCommunities = ViewBindings.findChildViewById(rootView, id);
      if (containerCommunities == null) {
        break missingId;
      }

      id = R.id.container_messages;
      LinearLayout containerMessages = ViewBindings.findChildViewById(rootView, id);
      if (containerMessages == null) {
        break missingId;
      }

      id = R.id.container_offer_friendship;
      LinearLayout containerOfferFriendship = ViewBindings.findChildViewById(rootView, id);
      if (containerOfferFriendship == null) {
        break missingId;
      }

      id = R.id.container_personal_calendar;
      LinearLayout containerPersonalCalendar = ViewBindings.findChildViewById(rootView, id);
      if (containerPersonalCalendar == null) {
        break missingId;
      }

      id = R.id.container_post_ivites;
      LinearLayout containerPostIvites = ViewBindings.findChildViewById(rootView, id);
      if (containerPostIvites == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_only_vibration;
      TextView textOnlyVibration = ViewBindings.findChildViewById(rootView, id);
      if (textOnlyVibration == null) {
        break missingId;
      }

      id = R.id.toggle_messages;
      Switch toggleMessages = ViewBindings.findChildViewById(rootView, id);
      if (toggleMessages == null) {
        break missingId;
      }

      id = R.id.toggle_new_answers_to_comments;
      Switch toggleNewAnswersToComments = ViewBindings.findChildViewById(rootView, id);
      if (toggleNewAnswersToComments == null) {
        break missingId;
      }

      id = R.id.toggle_new_comments;
      Switch toggleNewComments = ViewBindings.findChildViewById(rootView, id);
      if (toggleNewComments == null) {
        break missingId;
      }

      id = R.id.toggle_new_in_communities;
      Switch toggleNewInCommunities = ViewBindings.findChildViewById(rootView, id);
      if (toggleNewInCommunities == null) {
        break missingId;
      }

      id = R.id.toggle_offer_friendship;
      Switch toggleOfferFriendship = ViewBindings.findChildViewById(rootView, id);
      if (toggleOfferFriendship == null) {
        break missingId;
      }

      id = R.id.toggle_only_vibration;
      Switch toggleOnlyVibration = ViewBindings.findChildViewById(rootView, id);
      if (toggleOnlyVibration == null) {
        break missingId;
      }

      id = R.id.toggle_personal_calendar;
      Switch togglePersonalCalendar = ViewBindings.findChildViewById(rootView, id);
      if (togglePersonalCalendar == null) {
        break missingId;
      }

      id = R.id.toggle_post_ivites;
      Switch togglePostIvites = ViewBindings.findChildViewById(rootView, id);
      if (togglePostIvites == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ActivitySettingNotificationsBinding((FrameLayout) rootView,
          containerAnswersToComments, containerComments, containerCommunities, containerMessages,
          containerOfferFriendship, containerPersonalCalendar, containerPostIvites, shadowDivider,
          textOnlyVibration, toggleMessages, toggleNewAnswersToComments, toggleNewComments,
          toggleNewInCommunities, toggleOfferFriendship, toggleOnlyVibration,
          togglePersonalCalendar, togglePostIvites);
    }
    // id still holds the id of the lookup that failed. For example, if toggle_messages is absent,
    // the lookups stop there and getResourceName returns a name of the form
    // package:id/toggle_messages.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
