/*
 * Binds the views of the dialog_nearby_users layout, a RelativeLayout root with four required
 * children, into one object with a typed field for each. Both inflate methods feed bind, which
 * looks up each child in a fixed order. bind throws on the first one missing, so a returned
 * binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogNearbyUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Looked up as a plain View, so any view type with the divider2 id is accepted.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView nearbyUsersIcon;

  @NonNull
  public final TextView textTitle;

  private DialogNearbyUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull View divider2, @NonNull ImageView nearbyUsersIcon,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.divider2 = divider2;
    this.nearbyUsersIcon = nearbyUsersIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearbyUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearbyUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent with a null parent
    // fails in addView below.
    View root = inflater.inflate(R.layout.dialog_nearby_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearbyUsersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing; btn_ok is checked first.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.nearbyUsersIcon;
      ImageView nearbyUsersIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearbyUsersIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException at this cast.
      return new DialogNearbyUsersBinding((RelativeLayout) rootView, btnOk, divider2,
          nearbyUsersIcon, textTitle);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
