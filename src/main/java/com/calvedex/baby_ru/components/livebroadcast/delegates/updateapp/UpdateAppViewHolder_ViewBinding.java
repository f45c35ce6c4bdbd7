/*
 * Binds the title and message texts of an update-app row to UpdateAppViewHolder fields and routes
 * taps on btn_update to onUpdateButtonClicked. unbind clears the fields and removes the listener.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class UpdateAppViewHolder_ViewBinding implements Unbinder {
  private UpdateAppViewHolder target;

  private View viewUpdateButton;

  public UpdateAppViewHolder_ViewBinding(final UpdateAppViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.text_subhead_content, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle_blue, "field 'tvTitle'", TextView.class);
    // The update button has no holder field and is bound only for its click. viewUpdateButton is
    // kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onUpdateButtonClicked'");
    viewUpdateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvTitle = null;

    // Removing the listener drops its captured reference to the holder.
    viewUpdateButton.setOnClickListener(null);
    viewUpdateButton = null;
  }
}
