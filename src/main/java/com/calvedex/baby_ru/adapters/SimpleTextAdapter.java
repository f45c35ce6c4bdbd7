/*
 * Keeps its own list of strings, which setStringCollection replaces as a whole. Each string is
 * bound to a TextView row inflated from item_simple_text, and a tap on a row hands that row's text
 * to the callback given at construction.
 */
package com.calvedex.baby_ru.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of plain text rows; a tapped row's text goes to the callback.
 */
public class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.ViewHolder> {

    private final List<String> mItems = new ArrayList<>();
    private final OnTextItemCallback mCallback;

    public SimpleTextAdapter(OnTextItemCallback callback) {
        mCallback = callback;
    }

    /**
     * Clears and refills the adapter's own list, then redraws all rows. An empty collection
     * empties the list, and later changes to the passed collection do not reach it.
     */
    public void setStringCollection(Collection<String> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root view of item_simple_text to be a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String text = mItems.get(position);
        holder.mText.setText(text);
        // The listener is replaced on every bind, so a recycled row reports the text it shows now,
        // not the text it was first bound with.
        holder.mText.setOnClickListener(v -> mCallback.onTextItemClicked(text));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mText;

        ViewHolder(TextView itemView) {
            super(itemView);
            mText = itemView;
        }
    }

    public interface OnTextItemCallback {
        void onTextItemClicked(String text);
    }
}
