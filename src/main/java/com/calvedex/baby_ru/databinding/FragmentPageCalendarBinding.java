/*
 * Holds typed references to the views of the fragment_page_calendar layout, so callers can reach
 * each view without a separate lookup. A caller either lets inflate build the layout, which then
 * hands it to bind, or passes an already inflated root straight to bind. bind looks up every
 * required child id in a fixed order. The first id it cannot find ends the search with a
 * NullPointerException naming that id, so a returned binding has every field set. The root must be
 * a LinearLayout, and it is stored both as the private root and as the public layoutRoot field.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * Immutable after construction: every field is final and is assigned once in the private
 * constructor, and within this class only bind calls that constructor.
 */
public final class FragmentPageCalendarBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and returned through getRoot; the same
   * object is also exposed as layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the btn_phto_more id and typed as a TextView, so only TextView members are
   * available on it.
   */
  @NonNull
  public final TextView btnPhtoMore;

  /**
   * The generic lookup result is cast to AppCompatButton on assignment in bind, so a view of
   * another class under btn_users_more would throw ClassCastException there.
   */
  @NonNull
  public final AppCompatButton btnUsersMore;

  @NonNull
  public final LinearLayout containerDynamicBlocks;

  /**
   * The photo and users lists are two separate RecyclerViews, each bound by its own id. No adapter
   * or layout manager is set here, so the caller must attach them before either list shows items.
   */
  @NonNull
  public final RecyclerView horizontalListViewPhoto;

  @NonNull
  public final RecyclerView horizontalListViewUsers;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * img1 to img6 are six ImageViews, looked up in numeric order by img_1 through img_6.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView ivFilter;

  /**
   * layBrg and layBrgContent are bound by separate ids, so the binding does not check that one
   * sits inside the other.
   */
  @NonNull
  public final ScrollView layBrg;

  @NonNull
  public final LinearLayout layBrgContent;

  /**
   * Six sections share the FrameLayout type: lay_communities, lay_deviation, lay_medicine,
   * lay_need_know, lay_popular and lay_soviet.
   */
  @NonNull
  public final FrameLayout layCommunities;

  @NonNull
  public final FrameLayout layDeviation;

  @NonNull
  public final FrameLayout layMedicine;

  @NonNull
  public final FrameLayout layNeedKnow;

  /**
   * One of three RelativeLayout containers, with layUsers and layUsersList.
   */
  @NonNull
  public final RelativeLayout layPhoto;

  @NonNull
  public final FrameLayout layPopular;

  @NonNull
  public final FrameLayout laySoviet;

  @NonNull
  public final RelativeLayout layUsers;

  @NonNull
  public final RelativeLayout layUsersList;

  /**
   * Not found by id: bind casts the root view itself into this field, so layoutRoot and getRoot()
   * are the same object.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout rootProfile;

  @NonNull
  public final TextView textCountPopularPosts;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNeedKnowTitle;

  @NonNull
  public final TextView textNotUsers;

  @NonNull
  public final TextView textPhotoTitle;

  /**
   * Title TextViews are bound by text_title_1, text_title_2, text_title_3, text_title_5 and
   * text_title_6, and each field name mirrors its id.
   */
  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle3;

  @NonNull
  public final TextView textTitle5;

  @NonNull
  public final TextView textTitle6;

  @NonNull
  public final TextView textUsersTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already found. The
   * constructor only stores them.
   */
  private FragmentPageCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPhtoMore,
      @NonNull AppCompatButton btnUsersMore, @NonNull LinearLayout containerDynamicBlocks,
      @NonNull RecyclerView horizontalListViewPhoto, @NonNull RecyclerView horizontalListViewUsers,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView ivFilter,
      @NonNull ScrollView layBrg, @NonNull LinearLayout layBrgContent,
      @NonNull FrameLayout layCommunities, @NonNull FrameLayout layDeviation,
      @NonNull FrameLayout layMedicine, @NonNull FrameLayout layNeedKnow,
      @NonNull RelativeLayout layPhoto, @NonNull FrameLayout layPopular,
      @NonNull FrameLayout laySoviet, @NonNull RelativeLayout layUsers,
      @NonNull RelativeLayout layUsersList, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout rootProfile, @NonNull TextView textCountPopularPosts,
      @NonNull TextView textName, @NonNull TextView textNeedKnowTitle,
      @NonNull TextView textNotUsers, @NonNull TextView textPhotoTitle,
      @NonNull TextView textTitle1, @NonNull TextView textTitle2, @NonNull TextView textTitle3,
      @NonNull TextView textTitle5, @NonNull TextView textTitle6, @NonNull TextView textUsersTitle,
      @NonNull TextView tvTitle) {
    // Each parameter is copied into the field of the same name, and no view is read or changed
    // here.
    this.rootView = rootView;
    this.btnPhtoMore = btnPhtoMore;
    this.btnUsersMore = btnUsersMore;
    this.containerDynamicBlocks = containerDynamicBlocks;
    this.horizontalListViewPhoto = horizontalListViewPhoto;
    this.horizontalListViewUsers = horizontalListViewUsers;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.ivFilter = ivFilter;
    this.layBrg = layBrg;
    this.layBrgContent = layBrgContent;
    this.layCommunities = layCommunities;
    this.layDeviation = layDeviation;
    this.layMedicine = layMedicine;
    this.layNeedKnow = layNeedKnow;
    this.layPhoto = layPhoto;
    this.layPopular = layPopular;
    this.laySoviet = laySoviet;
    this.layUsers = layUsers;
    this.layUsersList = layUsersList;
    this.layoutRoot = layoutRoot;
    this.rootProfile = rootProfile;
    this.textCountPopularPosts = textCountPopularPosts;
    this.textName = textName;
    this.textNeedKnowTitle = textNeedKnowTitle;
    this.textNotUsers = textNotUsers;
    this.textPhotoTitle = textPhotoTitle;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.textTitle5 = textTitle5;
    this.textTitle6 = textTitle6;
    this.textUsersTitle = textUsersTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, the same object as layoutRoot.
    return rootView;
  }

  @NonNull
  public static FragmentPageCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach. The result gets no
    // layout params from a parent and is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // manual addView below keeps the inflated view as the return value rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_page_calendar, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing, the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each step stores its id in the shared local id before the lookup, so a break
    // leaves id naming the absent view. For example, if img_3 is missing, the lookups from
    // btn_phto_more through img_2 succeed, id becomes R.id.img_3, and the null check breaks out.
    // The message then names img_3, and none of the later ids are checked.
    missingId: {
      // The lookup order only decides which id is reported when several views are missing.
      id = R.id.btn_phto_more;
      TextView btnPhtoMore = ViewBindings.findChildViewById(rootView, id);
      if (btnPhtoMore == null) {
        break missingId;
      }

      id = R.id.btn_users_more;
      AppCompatButton btnUsersMore = ViewBindings.findChildViewById(rootView, id);
      if (btnUsersMore == null) {
        break missingId;
      }

      id = R.id.container_dynamic_blocks;
      LinearLayout containerDynamicBlocks = ViewBindings.findChildViewById(rootView, id);
      if (containerDynamicBlocks == null) {
        break missingId;
      }

      id = R.id.horizontalListView_photo;
      RecyclerView horizontalListViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListViewPhoto == null) {
        break missingId;
      }

      id = R.id.horizontalListView_users;
      RecyclerView horizontalListViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListViewUsers == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.lay_brg;
      ScrollView layBrg = ViewBindings.findChildViewById(rootView, id);
      if (layBrg == null) {
        break missingId;
      }

      id = R.id.lay_brg_content;
      LinearLayout layBrgContent = ViewBindings.findChildViewById(rootView, id);
      if (layBrgContent == null) {
        break missingId;
      }

      id = R.id.lay_communities;
      FrameLayout layCommunities = ViewBindings.findChildViewById(rootView, id);
      if (layCommunities == null) {
        break missingId;
      }

      id = R.id.lay_deviation;
      FrameLayout layDeviation = ViewBindings.findChildViewById(rootView, id);
      if (layDeviation == null) {
        break missingId;
      }

      id = R.id.lay_medicine;
      FrameLayout layMedicine = ViewBindings.findChildViewById(rootView, id);
      if (layMedicine == null) {
        break missingId;
      }

      id = R.id.lay_need_know;
      FrameLayout layNeedKnow = ViewBindings.findChildViewById(rootView, id);
      if (layNeedKnow == null) {
        break missingId;
      }

      id = R.id.lay_photo;
      RelativeLayout layPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.lay_popular;
      FrameLayout layPopular = ViewBindings.findChildViewById(rootView, id);
      if (layPopular == null) {
        break missingId;
      }

      id = R.id.lay_soviet;
      FrameLayout laySoviet = ViewBindings.findChildViewById(rootView, id);
      if (laySoviet == null) {
        break missingId;
      }

      id = R.id.lay_users;
      RelativeLayout layUsers = ViewBindings.findChildViewById(rootView, id);
      if (layUsers == null) {
        break missingId;
      }

      id = R.id.lay_users_list;
      RelativeLayout layUsersList = ViewBindings.findChildViewById(rootView, id);
      if (layUsersList == null) {
        break missingId;
      }

      // Casts the root itself instead of searching its children; a root that is not a LinearLayout
      // throws ClassCastException before any later id is checked. This step cannot break, so the
      // stale id value left from lay_users_list is never reported.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.root_profile;
      LinearLayout rootProfile = ViewBindings.findChildViewById(rootView, id);
      if (rootProfile == null) {
        break missingId;
      }

      id = R.id.text_count_popular_posts;
      TextView textCountPopularPosts = ViewBindings.findChildViewById(rootView, id);
      if (textCountPopularPosts == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_need_know_title;
      TextView textNeedKnowTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNeedKnowTitle == null) {
        break missingId;
      }

      id = R.id.text_not_users;
      TextView textNotUsers = ViewBindings.findChildViewById(rootView, id);
      if (textNotUsers == null) {
        break missingId;
      }

      id = R.id.text_photo_title;
      TextView textPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoTitle == null) {
        break missingId;
      }

      id = R.id.text_title_1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.text_title_2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.text_title_3;
      TextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = R.id.text_title_5;
      TextView textTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle5 == null) {
        break missingId;
      }

      id = R.id.text_title_6;
      TextView textTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle6 == null) {
        break missingId;
      }

      id = R.id.text_users_title;
      TextView textUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUsersTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and passed as both the
      // private root and layoutRoot.
      return new FragmentPageCalendarBinding((LinearLayout) rootView, btnPhtoMore, btnUsersMore,
          containerDynamicBlocks, horizontalListViewPhoto, horizontalListViewUsers, imageLeft,
          imageRight, img1, img2, img3, img4, img5, img6, ivFilter, layBrg, layBrgContent,
          layCommunities, layDeviation, layMedicine, layNeedKnow, layPhoto, layPopular, laySoviet,
          layUsers, layUsersList, layoutRoot, rootProfile, textCountPopularPosts, textName,
          textNeedKnowTitle, textNotUsers, textPhotoTitle, textTitle1, textTitle2, textTitle3,
          textTitle5, textTitle6, textUsersTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull contract on every field, because no binding is ever built
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
