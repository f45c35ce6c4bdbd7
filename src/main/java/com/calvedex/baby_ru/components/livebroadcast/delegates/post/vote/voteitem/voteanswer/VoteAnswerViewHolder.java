/*
 * Fills one vote answer row: the constructor finds the progress bar and two text views in the
 * given row view, and showPercentage writes an answer title and its share into them. getRootView
 * returns the same row view that was passed in.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.voteitem.voteanswer;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvedex.baby_ru.R;

public class VoteAnswerViewHolder {
    private final View mItemView;
    SeekBar mPercentSeekBar;
    TextView mTitleTextView;
    TextView mPercentTextView;

    public VoteAnswerViewHolder(View itemView) {
        mItemView = itemView;
        mPercentSeekBar = itemView.findViewById(R.id.seek_progress);
        mTitleTextView = itemView.findViewById(R.id.text_title);
        mPercentTextView = itemView.findViewById(R.id.text_percent);

        // The bar only shows the result, so it is disabled and the user cannot drag it.
        mPercentSeekBar.setEnabled(false);
    }

    public void showPercentage(String title, double percent) {
        // The cast drops the fraction, so 66.67 sets progress 66 while the label still shows the
        // decimals.
        mPercentSeekBar.setProgress((int) percent);
        mTitleTextView.setText(title);
        // Uses grouping and two decimals in the default locale, so 1234.5 gives "1,234.50%" in an
        // English locale.
        mPercentTextView.setText(String.format("%1$,.2f", percent) + "%");
    }

    public View getRootView() {
        return mItemView;
    }
}
