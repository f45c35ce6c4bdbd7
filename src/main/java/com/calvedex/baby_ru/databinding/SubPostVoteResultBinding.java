/*
 * Binds the sub_post_vote_result layout, a RelativeLayout with an included sub_post_text block, a
 * LinearLayout list_vote_result and a TextView text_vote, to typed fields. Its shape mirrors
 * SubPostVoteBinding, with the button replaced by a TextView and list_vote by list_vote_result.
 * bind checks the included block first, then list_vote_result, then text_vote. It builds the
 * binding only when all three exist.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class SubPostVoteResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubPostTextBinding layPostText;

  @NonNull
  public final LinearLayout listVoteResult;

  @NonNull
  public final TextView textVote;

  private SubPostVoteResultBinding(@NonNull RelativeLayout rootView,
      @NonNull SubPostTextBinding layPostText, @NonNull LinearLayout listVoteResult,
      @NonNull TextView textVote) {
    this.rootView = rootView;
    this.layPostText = layPostText;
    this.listVoteResult = listVoteResult;
    this.textVote = textVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPostVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPostVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToParent true and a null parent,
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.sub_post_vote_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPostVoteResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_post_text;
      View layPostText = ViewBindings.findChildViewById(rootView, id);
      if (layPostText == null) {
        break missingId;
      }
      // Binding the include here means a missing text_content surfaces from
      // SubPostTextBinding.bind, with that id in its message, rather than from this method.
      SubPostTextBinding binding_layPostText = SubPostTextBinding.bind(layPostText);

      id = R.id.list_vote_result;
      LinearLayout listVoteResult = ViewBindings.findChildViewById(rootView, id);
      if (listVoteResult == null) {
        break missingId;
      }

      id = R.id.text_vote;
      TextView textVote = ViewBindings.findChildViewById(rootView, id);
      if (textVote == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root keeps that type; a root of another type
      // throws ClassCastException here.
      return new SubPostVoteResultBinding((RelativeLayout) rootView, binding_layPostText,
          listVoteResult, textVote);
    }
    // Only the first missing id in lookup order is reported. The message reads like "Missing
    // required view with ID: com.calvedex.baby_ru:id/text_vote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
