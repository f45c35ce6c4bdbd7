/*
 * A RecyclerView adapter that hands each item to a delegate chosen per position. getItemViewType
 * asks the delegates in the order they were added, uses the first one that accepts the item, and
 * returns that delegate's index. The create, bind, recycle, attach and detach calls look the
 * delegate up again from that view type. Items are kept in the adapter's own list, and each change
 * to it is followed by the matching notify call.
 */
package ru.dranofen.madmixadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер смешанного списка: каждый элемент показывает первый {@link AdapterDelegate}, который
 * его принимает, а элемент, который не принял ни один, показывает запасной делегат.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MadMixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Тип вью запасного делегата; тип остальных равен индексу делегата в списке.
     */
    private static final int VIEW_TYPE_FALLBACK = Integer.MAX_VALUE;

    // The view type is an index into this list, so a delegate's place must not change while its
    // view holders exist.
    private final List<AdapterDelegate> mDelegates = new ArrayList<>();

    private AdapterDelegate mFallbackDelegate;

    private final List<Object> mItems = new ArrayList<>();

    // Order matters: if two delegates accept the same item, the earlier one wins.
    public void addDelegate(AdapterDelegate delegate) {
        mDelegates.add(delegate);
    }

    public void setFallbackDelegate(AdapterDelegate delegate) {
        mFallbackDelegate = delegate;
    }

    public void setItems(List<?> items) {
        mItems.clear();
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // are not seen.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mItems.remove(position);
        // notifyItemRemoved lets RecyclerView animate only that row. An index out of range throws
        // from List.remove before any notify call.
        notifyItemRemoved(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        // Example: with delegates [A, B] and an item both accept, the type is 0 and A shows the
        // item.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        if (mFallbackDelegate != null) {
            return VIEW_TYPE_FALLBACK;
        }
        // An item no delegate accepts, with no fallback set, ends the layout with this exception.
        throw new IllegalStateException("No delegate for item at position " + position + ": " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDelegate(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the view type the holder was created with, so binding goes to the same delegate
        // that created it.
        getDelegate(holder.getItemViewType()).onBindViewHolder(mItems.get(position), position, holder);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewAtached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewDetached(holder);
    }

    private AdapterDelegate getDelegate(int viewType) {
        // A list index is always below Integer.MAX_VALUE, so the fallback type never collides with
        // a delegate's index.
        return viewType == VIEW_TYPE_FALLBACK ? mFallbackDelegate : mDelegates.get(viewType);
    }
}
