// Stand-in for com.hudomju.swipe.adapter.RecyclerViewAdapter (swipe-to-dismiss-undo, not served):
// the RecyclerView whose rows SwipeToDismissTouchListener dismisses.
package com.hudomju.swipe.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAdapter {
    private final RecyclerView mRecyclerView;

    public RecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
