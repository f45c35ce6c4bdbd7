/*
 * Binds the round_about_recycler RecyclerView to the holder's roundabout field, and unbind sets it
 * back to null, throwing if bindings were already cleared.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.roundabout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class RoundAboutViewHolder_ViewBinding implements Unbinder {
  private RoundAboutViewHolder target;

  public RoundAboutViewHolder_ViewBinding(RoundAboutViewHolder target, View source) {
    this.target = target;

    target.roundabout = Utils.findRequiredViewAsType(source, R.id.round_about_recycler, "field 'roundabout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoundAboutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundabout = null;
  }
}
