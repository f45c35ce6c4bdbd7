/*
 * Binds the fragment_photos layout, whose RelativeLayout root holds an access-denied image, a
 * photo RecyclerView, a SwipeRefreshLayout and a header TextView. inflate builds the tree, and
 * bind resolves the four children in a fixed order before constructing the binding through the
 * private constructor. A single missing child aborts the whole bind with a NullPointerException
 * naming that child. Callers therefore get either every field non-null or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAccessDenied;

  @NonNull
  public final RecyclerView listPhoto;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtHeader;

  private FragmentPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAccessDenied, @NonNull RecyclerView listPhoto,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgAccessDenied = imgAccessDenied;
    this.listPhoto = listPhoto;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups share one id variable. For example, if img_access_denied and list_photo are
    // found but swipeRefreshLayout is not, id equals R.id.swipeRefreshLayout at the break and
    // txt_header is never searched.
    missingId: {
      id = R.id.img_access_denied;
      ImageView imgAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessDenied == null) {
        break missingId;
      }

      id = R.id.list_photo;
      RecyclerView listPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listPhoto == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null, which the @NonNull fields
      // rely on. The root must also be a RelativeLayout for the cast to succeed.
      return new FragmentPhotosBinding((RelativeLayout) rootView, imgAccessDenied, listPhoto,
          swipeRefreshLayout, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
