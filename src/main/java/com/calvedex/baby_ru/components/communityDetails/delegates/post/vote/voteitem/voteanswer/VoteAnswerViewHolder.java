/*
 * Wraps one inflated result row and fills it with an answer's title and its share, shown both as a
 * seek bar and as text; ButterKnife binds the three views in the constructor.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.vote.voteitem.voteanswer;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;

public class VoteAnswerViewHolder {
    @BindView(R.id.seek_progress)
    SeekBar mPercentSeekBar;
    @BindView(R.id.text_title)
    TextView mTitleTextView;
    @BindView(R.id.text_percent)
    TextView mPercentTextView;

    private final View mItemView;

    public VoteAnswerViewHolder(View itemView) {
        mItemView = itemView;

        ButterKnife.bind(this, itemView);

        // Disabled so the bar only shows the share and can't be dragged.
        mPercentSeekBar.setEnabled(false);
    }

    public View getRootView() {
        return mItemView;
    }

    public void showPercentage(String title, double percent) {
        // The bar truncates, e.g. 25.75 becomes 25, while the text keeps two decimals with locale
        // grouping, giving "25.75%".
        mPercentSeekBar.setProgress((int) percent);
        mTitleTextView.setText(title);
        mPercentTextView.setText(String.format("%1$,.2f", percent) + "%");
    }
}
