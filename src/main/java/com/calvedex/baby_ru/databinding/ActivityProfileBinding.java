package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.calvedex.baby_ru.R;

import ru.noties.scrollable.ScrollableLayout;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. layBrg holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLay;

  @NonNull
  public final ImageView imgAddFriend;

  @NonNull
  public final ImageView imgAddPhoto;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBlacklistAction;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgGradientHolder;

  @NonNull
  public final ImageView imgSendMsg;

  @NonNull
  public final FrameLayout layAddPostOverlay;

  /**
   * Not looked up by id. It is the root cast to RelativeLayout, because findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final RelativeLayout layBrg;

  /**
   * A nested binding over the block with id layout_profile, so its inner views are reached through
   * layoutProfile rather than through fields on this class.
   */
  @NonNull
  public final TopProfileFullBinding layoutProfile;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under the shadow_divider id.
   */
  @NonNull
  public final View shadowDivider;

  /**
   * Comes from the PagerSlidingTabStrip library. Pairing it with pager is left to the caller,
   * since bind only finds both views.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout viewFakeToolbar;

  /**
   * Private, so only bind creates instances. bind calls it only after all eighteen lookups
   * succeeded and the root cast passed.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLay, @NonNull ImageView imgAddFriend,
      @NonNull ImageView imgAddPhoto, @NonNull ImageView imgBack,
      @NonNull ImageView imgBlacklistAction, @NonNull ImageView imgCover,
      @NonNull ImageView imgEdit, @NonNull ImageView imgGradientHolder,
      @NonNull ImageView imgSendMsg, @NonNull FrameLayout layAddPostOverlay,
      @NonNull RelativeLayout layBrg, @NonNull TopProfileFullBinding layoutProfile,
      @NonNull ViewPager pager, @NonNull ScrollableLayout scrollableLayout,
      @NonNull View shadowDivider, @NonNull PagerSlidingTabStrip tabs, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout viewFakeToolbar) {
    this.rootView = rootView;
    this.headerLay = headerLay;
    this.imgAddFriend = imgAddFriend;
    this.imgAddPhoto = imgAddPhoto;
    this.imgBack = imgBack;
    this.imgBlacklistAction = imgBlacklistAction;
    this.imgCover = imgCover;
    this.imgEdit = imgEdit;
    this.imgGradientHolder = imgGradientHolder;
    this.imgSendMsg = imgSendMsg;
    this.layAddPostOverlay = layAddPostOverlay;
    this.layBrg = layBrg;
    this.layoutProfile = layoutProfile;
    this.pager = pager;
    this.scrollableLayout = scrollableLayout;
    this.shadowDivider = shadowDivider;
    this.tabs = tabs;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewFakeToolbar = viewFakeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the addView below attaches the view
    // exactly once while parent still supplies layout params. A true flag with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before searching, so when the block is left by break, id names the first
    // view missing in this order. For example, if header_lay is absent, no later lookup runs and
    // the error names header_lay.
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared local type. A view
      // found under the right id but of another class throws ClassCastException instead of
      // reaching the missing-view path.
      id = R.id.header_lay;
      RelativeLayout headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.img_add_friend;
      ImageView imgAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFriend == null) {
        break missingId;
      }

      id = R.id.img_add_photo;
      ImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_blacklist_action;
      ImageView imgBlacklistAction = ViewBindings.findChildViewById(rootView, id);
      if (imgBlacklistAction == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_gradient_holder;
      ImageView imgGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgGradientHolder == null) {
        break missingId;
      }

      id = R.id.img_send_msg;
      ImageView imgSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgSendMsg == null) {
        break missingId;
      }

      id = R.id.lay_add_post_overlay;
      FrameLayout layAddPostOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layAddPostOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The cast runs only after
      // the first ten lookups have succeeded.
      RelativeLayout layBrg = (RelativeLayout) rootView;

      id = R.id.layout_profile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      // Problems with views inside the included block are reported by TopProfileFullBinding.bind
      // rather than by the missing-view path here.
      TopProfileFullBinding binding_layoutProfile = TopProfileFullBinding.bind(layoutProfile);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_fake_toolbar;
      RelativeLayout viewFakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeToolbar == null) {
        break missingId;
      }

      // rootView and layBrg both receive the same root object, one through the fresh cast here and
      // one through the cast above.
      return new ActivityProfileBinding((RelativeLayout) rootView, headerLay, imgAddFriend,
          imgAddPhoto, imgBack, imgBlacklistAction, imgCover, imgEdit, imgGradientHolder, imgSendMsg,
          layAddPostOverlay, layBrg, binding_layoutProfile, pager, scrollableLayout, shadowDivider,
          tabs, textTitle, toolbar, viewFakeToolbar);
    }
    // Converts the numeric id into a resource name such as package:id/toolbar, so the message
    // identifies the view by its layout name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
