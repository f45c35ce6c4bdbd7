/*
 * Adapter over a list of premium items that it owns. setItems replaces the contents and redraws,
 * each row is bound from the item at its position, and every holder gets the click listener passed
 * to the constructor.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPremiumListItem;

public class AdapterPremiumList extends RecyclerView.Adapter<ViewHolderPremiumListItem> {


    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * The adapter owns this list; callers' lists are copied into it, never kept.
     */
    private List<PremiumListItem> mItems = new ArrayList<>();
    private OnClickListener mClickListener;


    public AdapterPremiumList(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setItems(List<PremiumListItem> items) {
        mItems.clear();
        // Because the items are copied, later changes to the caller's list do not reach the
        // adapter; a null list makes addAll throw.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public PremiumListItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
        return mItems.get(position);
    }

    @Override
    public ViewHolderPremiumListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderPremiumListItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_premium_list_item, parent, false), mClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolderPremiumListItem holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
