/*
 * Lists bookmark folders as checkboxes, each titled with the folder name and shown with an
 * optional count. Each checkbox keeps its row position in its tag. A check change sends that
 * position to the callback, unless the change came from binding. removeAt drops an item and
 * rebinds the remaining rows so the tags match their new positions.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.BookmarkFolderObject;

import java.util.ArrayList;

public class BookmarksFolderAdapter extends RecyclerView.Adapter<BookmarksFolderAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context mContext;

    private ArrayList<BookmarkFolderObject> mItems;

    private IBookmarksFolderAdapterCallbacks iBookmarksFolderAdapterCallbacks;

    /**
     * True only around setChecked in onBindViewHolder, so a checked state set by code is not
     * reported as a user tap.
     */
    public boolean onBind;

    public BookmarksFolderAdapter(Context context, ArrayList<BookmarkFolderObject> items, IBookmarksFolderAdapterCallbacks iBookmarksFolderAdapterCallbacks) {
        mContext = context;
        // The inflater is taken from the context's system service once and reused for every row.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        mItems = items;
        this.iBookmarksFolderAdapterCallbacks = iBookmarksFolderAdapterCallbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {

        // Инфлейтим лэйаут, который будет являться одним из потомков (вообще не обязательно, чтобы
        // вью навешанная на каждую ячейку была являлась ViewGroup'ой (FrameLayout, LinearLayout, etc)),
        // это может быть любая, наследуемая от View, view
        final View row = inflater.inflate(R.layout.item_bookmarks_folder_with_checkbox, null);

        return new ViewHolder(row, iBookmarksFolderAdapterCallbacks);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int pos) {
        vh.mFolderCheck.setText(getItem(pos).getTitle());
        // The tag is set before setChecked, so any check event fired during binding already finds
        // the current position.
        vh.mFolderCheck.setTag(pos);
        // Выставляем значения в элементах соответственно значениям на позиции pos.
        onBind = true;
        vh.mFolderCheck.setChecked(getItem(pos).isChecked());
        onBind = false;
        // The count is cleared first so a recycled row never shows an older count. A count of zero
        // or less leaves it blank.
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

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public TextView mCountText;
        public CheckBox mFolderCheck;
        private IBookmarksFolderAdapterCallbacks iBookmarksFolderAdapterCallbacks;

        public ViewHolder(View view, IBookmarksFolderAdapterCallbacks iBookmarksFolderAdapterCallbacks) {
            super(view);
            mFolderCheck = (CheckBox) view.findViewById(R.id.check_folder);
            mFolderCheck.setOnCheckedChangeListener(this);
            mCountText = view.findViewById(R.id.text_count);
            this.iBookmarksFolderAdapterCallbacks = iBookmarksFolderAdapterCallbacks;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!onBind) {
                // The tag is unboxed from Integer; it is set on every bind, so a bound row always
                // has one.
                iBookmarksFolderAdapterCallbacks.folderChecked((Integer) buttonView.getTag());
            }
        }
    }

    /**
     * Removing item 1 of 4, for example, notifies rows 0 to 2 as changed, so the row formerly at
     * index 2 is rebound with tag 1.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, mItems.size());
    }

    public interface IBookmarksFolderAdapterCallbacks {
        void folderChecked(int folderPosition);
    }
}
