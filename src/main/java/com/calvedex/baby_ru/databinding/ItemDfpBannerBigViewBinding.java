/*
 * Binds the item_dfp_banner_big_view layout, a FrameLayout root with two required children, a
 * RelativeLayout and an ImageView, to typed final fields. The inflate overloads create the tree
 * and pass it to bind. bind looks up banner_insert_point and then vBannerPlaceholder, and throws
 * naming the first one that is absent.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemDfpBannerBigViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bannerInsertPoint;

  @NonNull
  public final ImageView vBannerPlaceholder;

  private ItemDfpBannerBigViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bannerInsertPoint, @NonNull ImageView vBannerPlaceholder) {
    this.rootView = rootView;
    this.bannerInsertPoint = bannerInsertPoint;
    this.vBannerPlaceholder = vBannerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfpBannerBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout params from a container and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDfpBannerBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params; the root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dfp_banner_big_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfpBannerBigViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the message only; if both children are missing, the error names
    // banner_insert_point because it is checked first.
    missingId: {
      id = R.id.banner_insert_point;
      RelativeLayout bannerInsertPoint = ViewBindings.findChildViewById(rootView, id);
      if (bannerInsertPoint == null) {
        break missingId;
      }

      id = R.id.vBannerPlaceholder;
      ImageView vBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vBannerPlaceholder == null) {
        break missingId;
      }

      // The cast to FrameLayout happens once both lookups pass; a root of another type throws
      // ClassCastException.
      return new ItemDfpBannerBigViewBinding((FrameLayout) rootView, bannerInsertPoint,
          vBannerPlaceholder);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
