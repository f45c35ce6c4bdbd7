package com.calvedex.baby_ru.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the deepest first-visible position the list reached since the last reset, for the
 * feed-depth tracking.
 */
public class PostAmountTrackOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager mLayoutManager;
    private int mFirstVisibleItemPosition;

    public PostAmountTrackOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        mFirstVisibleItemPosition = Math.max(mFirstVisibleItemPosition, mLayoutManager.findFirstVisibleItemPosition());
    }

    public int getFirstVisibleItemPosition() {
        return mFirstVisibleItemPosition;
    }

    public void resetCount() {
        mFirstVisibleItemPosition = 0;
    }
}
