// Stand-in for com.hudomju.swipe.SwipeToDismissTouchListener (swipe-to-dismiss-undo, not served):
// a row swiped sideways by more than a third of its width is dismissed at once through
// DismissCallbacks (no undo step, so undoPendingDismiss has nothing to restore).
package com.hudomju.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hudomju.swipe.adapter.RecyclerViewAdapter;

public class SwipeToDismissTouchListener<SomeCollectionView extends RecyclerViewAdapter> implements View.OnTouchListener {

    public interface DismissCallbacks<SomeCollectionView> {
        boolean canDismiss(int position);

        void onDismiss(SomeCollectionView view, int position);
    }

    private final SomeCollectionView mView;
    private final DismissCallbacks<SomeCollectionView> mCallbacks;
    private View mDownChild;
    private float mDownX;
    private boolean mPaused;

    public SwipeToDismissTouchListener(SomeCollectionView view, DismissCallbacks<SomeCollectionView> callbacks) {
        mView = view;
        mCallbacks = callbacks;
    }

    /**
     * Swipes are not taken while the list scrolls.
     */
    public Object makeScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mPaused = newState == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        };
    }

    public void undoPendingDismiss() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RecyclerView recyclerView = mView.getRecyclerView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownChild = mPaused ? null : recyclerView.findChildViewUnder(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (mDownChild != null && Math.abs(event.getX() - mDownX) > mDownChild.getWidth() / 3f) {
                    int position = recyclerView.getChildAdapterPosition(mDownChild);
                    if (position != RecyclerView.NO_POSITION && mCallbacks.canDismiss(position)) {
                        mCallbacks.onDismiss(mView, position);
                    }
                }
                mDownChild = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownChild = null;
                break;
        }
        // This stub always returns false, so no touch event is ever consumed and the RecyclerView
        // still scrolls during a swipe; the library consumes the events of a swipe it is tracking.
        return false;
    }
}
