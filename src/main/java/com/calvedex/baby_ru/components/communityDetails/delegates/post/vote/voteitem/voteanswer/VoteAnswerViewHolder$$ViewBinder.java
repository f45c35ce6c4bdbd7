/*
 * Binds the three @BindView fields of VoteAnswerViewHolder to the seek bar, title and percent
 * views of a row, and returns an Unbinder that clears them. Each lookup goes through
 * findRequiredView, which fails with the quoted field name in its message when the id is missing
 * from the layout. castView then casts the found view to the field's type.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.vote.voteitem.voteanswer;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class VoteAnswerViewHolder$$ViewBinder<T extends com.calvedex.baby_ru.components.communityDetails.delegates.post.vote.voteitem.voteanswer.VoteAnswerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.seek_progress, "field 'mPercentSeekBar'");
    target.mPercentSeekBar = finder.castView(view, R.id.seek_progress, "field 'mPercentSeekBar'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.text_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.text_percent, "field 'mPercentTextView'");
    target.mPercentTextView = finder.castView(view, R.id.text_percent, "field 'mPercentTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.calvedex.baby_ru.components.communityDetails.delegates.post.vote.voteitem.voteanswer.VoteAnswerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is an error: the first call nulls the target to mark the bindings as
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more fields; here it only nulls the three bound views.
     */
    protected void unbind(T target) {
      target.mPercentSeekBar = null;
      target.mTitleTextView = null;
      target.mPercentTextView = null;
    }
  }
}
