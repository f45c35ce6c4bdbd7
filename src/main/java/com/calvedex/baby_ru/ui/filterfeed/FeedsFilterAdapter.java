/*
 * Keeps its own copy of the filter rows and routes each row to a delegate; the view type is that
 * delegate's index in mDelegates, so creating and binding reach the same delegate that claimed the
 * position.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.ui.AdapterDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The filter list of FeedsFilterDialog: filter rows and the community section header, each drawn by its delegate.
 */
public class FeedsFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<FeedFilterObject> mItems = new ArrayList<>();
    private final List<AdapterDelegate<List<FeedFilterObject>>> mDelegates = new ArrayList<>();

    /**
     * The order these are added fixes the view type numbers, 0 for FeedFilterItemDelegate and 1
     * for FeedFilterSectionDelegate; if both claim a position, the first one asked wins.
     */
    public FeedsFilterAdapter(Context context) {
        mDelegates.add(new FeedFilterItemDelegate(context));
        mDelegates.add(new FeedFilterSectionDelegate(context));
    }

    public void setItemsCollection(Collection<FeedFilterObject> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(mItems, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mDelegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type, set when the holder was made, so a recycled holder is
        // bound by the delegate that created it.
        mDelegates.get(holder.getItemViewType()).onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
