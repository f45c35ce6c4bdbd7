/*
 * Binds view_post_content, a LinearLayout root with three TextViews and a ViewStub. inflate builds
 * the layout and passes its root to bind, which resolves the four ids in order and throws
 * NullPointerException naming the first missing one. The binding keeps the stub itself, not any
 * content inflated from it. Code that inflates the stub must use the view returned by that call,
 * since the stub's place in the layout is taken by that content.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewPostContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPostTitle;

  @NonNull
  public final TextView textViewReadFullPost;

  @NonNull
  public final TextView tvCommunityLink;

  /**
   * Inflating a ViewStub removes it from its parent, so after inflation this field still points at
   * the detached stub. The inflated content must be reached through the view the stub's inflate
   * returns.
   */
  @NonNull
  public final ViewStub viewStubCustomPostContent;

  private ViewPostContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewPostTitle, @NonNull TextView textViewReadFullPost,
      @NonNull TextView tvCommunityLink, @NonNull ViewStub viewStubCustomPostContent) {
    this.rootView = rootView;
    this.textViewPostTitle = textViewPostTitle;
    this.textViewReadFullPost = textViewReadFullPost;
    this.tvCommunityLink = tvCommunityLink;
    this.viewStubCustomPostContent = viewStubCustomPostContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated LinearLayout; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed. For example, a layout missing only the stub
    // reports viewStub_customPostContent after the three TextViews were found.
    missingId: {
      id = R.id.textView_postTitle;
      TextView textViewPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostTitle == null) {
        break missingId;
      }

      id = R.id.textView_readFullPost;
      TextView textViewReadFullPost = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadFullPost == null) {
        break missingId;
      }

      id = R.id.tvCommunityLink;
      TextView tvCommunityLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLink == null) {
        break missingId;
      }

      id = R.id.viewStub_customPostContent;
      // The stub must still be in the hierarchy when bind runs; once inflated it is detached, and
      // this lookup would then fail.
      ViewStub viewStubCustomPostContent = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCustomPostContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewPostContentBinding((LinearLayout) rootView, textViewPostTitle,
          textViewReadFullPost, tvCommunityLink, viewStubCustomPostContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
