/*
 * Binds view_post_footer, a LinearLayout root with a bookmark ImageView and three TextViews for
 * comments, date and likes. inflate builds the layout, optionally adds it to a parent, and calls
 * bind, which can also wrap a root inflated elsewhere. bind looks the four ids up in order and
 * stops at the first missing one, naming it in a NullPointerException. A returned binding thus has
 * every field set.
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

public final class ViewPostFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final TextView textComments;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLikes;

  /**
   * Private; bind is the only caller, after all four views were found.
   */
  private ViewPostFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookmark,
      @NonNull TextView textComments, @NonNull TextView textDate, @NonNull TextView textLikes) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.textComments = textComments;
    this.textDate = textDate;
    this.textLikes = textLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_post_footer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order matters for the error message: if ivBookmark and text_comments are found but text_date
    // is not, the exception names text_date and text_likes is never looked up.
    missingId: {
      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextView textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_likes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ViewPostFooterBinding((LinearLayout) rootView, ivBookmark, textComments, textDate,
          textLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
