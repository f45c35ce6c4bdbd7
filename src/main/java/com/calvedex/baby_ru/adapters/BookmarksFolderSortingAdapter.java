/*
 * Shows bookmark folders as plain title and count rows, with no click or check handling. Each row
 * is bound straight from the shared mItems list. removeAt drops an item and rebinds the rest.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.BookmarkFolderObject;

import java.util.ArrayList;

public class BookmarksFolderSortingAdapter extends RecyclerView.Adapter<BookmarksFolderSortingAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context mContext;

    private ArrayList<BookmarkFolderObject> mItems;

    public BookmarksFolderSortingAdapter(Context context, ArrayList<BookmarkFolderObject> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        mContext = context;
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {

        // Инфлейтим лэйаут, который будет являться одним из потомков (вообще не обязательно, чтобы
        // вью навешанная на каждую ячейку была являлась ViewGroup'ой (FrameLayout, LinearLayout, etc)),
        // это может быть любая, наследуемая от View, view
        final View row = inflater.inflate(R.layout.item_bookmarks_folder, null);

        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int pos) {

        vh.mFolderText.setText(getItem(pos).getTitle());
        // The count is cleared first so a recycled row drops an older value. A count of zero or
        // less stays blank.
        vh.mCountText.setText("");
        if (getItem(pos).getCount() > 0) {
            vh.mCountText.setText(String.valueOf(getItem(pos).getCount()));
        }
    }

    private BookmarkFolderObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mFolderText;
        public TextView mCountText;

        public ViewHolder(View view) {
            super(view);
            mCountText = view.findViewById(R.id.text_count);
            mFolderText = (TextView) view.findViewById(R.id.text_folder);
        }
    }

    /**
     * Removes the item from the list the adapter was given, then notifies the removal and a change
     * across all remaining rows.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, mItems.size());
    }
}
