/*
 * Binds the sub_post_vote layout, a RelativeLayout with an AppCompatButton, a LinearLayout list
 * and an included sub_post_text block, to typed fields. inflate builds the view tree and passes
 * its root to bind. bind resolves the three children in the order button, included block, list. It
 * wraps the included block in its own SubPostTextBinding, so callers reach its text through
 * layPostText.textContent. The first lookup that finds nothing stops the chain and becomes a
 * NullPointerException naming that id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class SubPostVoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnVote;

  /**
   * This is a nested binding for the included post text, not a raw View; its root is the view
   * found under lay_post_text.
   */
  @NonNull
  public final SubPostTextBinding layPostText;

  @NonNull
  public final LinearLayout listVote;

  private SubPostVoteBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnVote,
      @NonNull SubPostTextBinding layPostText, @NonNull LinearLayout listVote) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.layPostText = layPostText;
    this.listVote = listVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPostVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPostVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_post_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPostVoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_vote;
      AppCompatButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.lay_post_text;
      View layPostText = ViewBindings.findChildViewById(rootView, id);
      if (layPostText == null) {
        break missingId;
      }
      // The include is found by id as a plain View and then bound. If its text_content is missing,
      // SubPostTextBinding.bind throws its own exception before list_vote is even checked.
      SubPostTextBinding binding_layPostText = SubPostTextBinding.bind(layPostText);

      id = R.id.list_vote;
      LinearLayout listVote = ViewBindings.findChildViewById(rootView, id);
      if (listVote == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException even when all three children were found.
      return new SubPostVoteBinding((RelativeLayout) rootView, btnVote, binding_layPostText,
          listVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
