/*
 * Fling snap helper for horizontal lists that limits each fling to the neighbouring item.
 */
package org.alrirex.appshareddata.view.util;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends LinearSnapHelper {
    // Moves at most one item from the snapped view, in the direction of a horizontal fling.
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                      int velocityX, int velocityY) {
        int targetPosition = -1;
        final View currentView = findSnapView(layoutManager);
        // -1 tells RecyclerView there is no snap target.
        if (currentView == null)
            return targetPosition;

        final int currentPosition = layoutManager.getPosition(currentView);

        if (layoutManager.canScrollHorizontally()) {
            // Zero or positive velocity moves forward. In a layout that cannot scroll horizontally
            // the target stays -1, and the clamp below turns it into 0.
            targetPosition = velocityX < 0 ? currentPosition - 1 : currentPosition + 1;
        }
        final int firstItem = 0;
        final int lastItem = layoutManager.getItemCount() - 1;
        // Clamping keeps edge flings in range: with 5 items, flinging forward from position 4
        // gives 5, which is clamped to 4.
        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
        return targetPosition;
    }
}
