package org.alrirex.postshared;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps child_list_divider between the child rows of a post header; the first row has no gap.
 */
public class ChildDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int divider;

    public ChildDividerItemDecoration(Context context) {
        divider = context.getResources().getDimensionPixelSize(R.dimen.child_list_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = divider;
        }
    }
}
