/*
 * Binds the progress seek bar, title text and percent text of a vote answer row to
 * VoteAnswerViewHolder fields. unbind nulls them again. There are no click handlers, so nothing
 * else needs to be detached.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.voteitem.voteanswer;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class VoteAnswerViewHolder_ViewBinding implements Unbinder {
  private VoteAnswerViewHolder target;

  public VoteAnswerViewHolder_ViewBinding(VoteAnswerViewHolder target, View source) {
    this.target = target;

    target.mPercentSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'mPercentSeekBar'", SeekBar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTextView'", TextView.class);
    target.mPercentTextView = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'mPercentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteAnswerViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPercentSeekBar = null;
    target.mTitleTextView = null;
    target.mPercentTextView = null;
  }
}
