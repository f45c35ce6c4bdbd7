/*
 * Keeps its own copy of the communities and hands every row to the one CommunityItemDelegate, so
 * the list has a single view type.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.model.CommunityObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The community list of FeedsFilterDialog, drawn by CommunityItemDelegate in the view model's order.
 */
public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CommunityObject> mItems = new ArrayList<>();
    private final CommunityItemDelegate mDelegate;

    public CommunityAdapter(Context context) {
        mDelegate = new CommunityItemDelegate(context);
    }

    /**
     * Copies the collection into mItems, so later changes to the caller's collection do not show
     * until this is called again; notifyDataSetChanged then rebinds every row.
     */
    public void setItemsCollection(Collection<CommunityObject> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mDelegate.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate gets the whole list and the position, and picks the item itself.
        mDelegate.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
