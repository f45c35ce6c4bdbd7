/*
 * Shows bookmark folders as editable names with a remove icon, followed by one footer row with a
 * text field for adding a folder. getItemCount adds one row for the footer, and getItemViewType
 * marks every position at or past the list size as the footer. Taps on remove or add are forwarded
 * to IBookmarksEditCallbackListener; the adapter changes mItems itself only in removeAt.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.BookmarkFolderObject;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;

import java.util.ArrayList;

public class BookmarksFolderEditingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context mContext;

    private ArrayList<BookmarkFolderObject> mItems;

    private IBookmarksEditCallbackListener callbackListener;

    public BookmarksFolderEditingAdapter(Context context, ArrayList<BookmarkFolderObject> items, IBookmarksEditCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        mContext = context;
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {

        if (pos == TYPE_FOOTER) {
            // Инфлейтим лэйаут, который будет являться одним из потомков (вообще не обязательно, чтобы
            // вью навешанная на каждую ячейку была являлась ViewGroup'ой (FrameLayout, LinearLayout, etc)),
            // это может быть любая, наследуемая от View, view
            final View row = inflater.inflate(R.layout.item_bookmarks_folder_edit_add_folder, null);

            return new ViewHolderFooter(row);
        } else if (pos == TYPE_ITEM) {
            final View row = inflater.inflate(R.layout.item_bookmarks_folder_edit, null);
            return new ViewHolderItem(row);
        }

        throw new RuntimeException("there is no type that matches the type " + pos + " + make sure your using types correctly");
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        public EditText mNameEdit;
        public ImageView mRemoveImg;

        public ViewHolderItem(View view) {
            super(view);
            mRemoveImg = (ImageView) view.findViewById(R.id.img_remove);
            mNameEdit = (EditText) view.findViewById(R.id.edit_name_folder);
            // setPadding takes left, top, right, bottom, so the text gets dimen_5 on the left and
            // top and dimen_8 on the right and bottom.
            mNameEdit.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_8),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_8));
        }
    }

    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        public EditText mNameEdit;
        public TextView mAddFolderText;

        public ViewHolderFooter(View view) {
            super(view);
            mAddFolderText = view.findViewById(R.id.text_add_folder);
            mNameEdit = (EditText) view.findViewById(R.id.edit_name_folder);
            mNameEdit.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_8),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_8));
        }
    }

    /**
     * View type for the trailing add-folder row.
     */
    protected static final int TYPE_FOOTER = 1;

    /**
     * View type for a regular folder row.
     */
    protected static final int TYPE_ITEM = 0;

    private BookmarkFolderObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {

        // The holder's class decides which fill method runs. The footer does not use pos, because
        // it has no backing item.
        if (vh instanceof ViewHolderItem) {
            fillItem((ViewHolderItem) vh, pos);
        } else if (vh instanceof ViewHolderFooter) {
            fillFooter((ViewHolderFooter) vh);
        }
    }

    private void fillItem(final ViewHolderItem vh, final int pos) {

        vh.mNameEdit.setText(getItem(pos).getTitle());
        vh.mRemoveImg.setVisibility(View.VISIBLE);
        // The listener captures pos as it was at bind time. It stays correct only because removeAt
        // rebinds every row after a removal.
        vh.mRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbackListener.removeFolder(pos);
            }
        });
    }

    private void fillFooter(final ViewHolderFooter vh) {
        vh.mAddFolderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty name is handed to the callback, the field is cleared, and the
                // keyboard is hidden. An empty name only shows an error snackbar.
                if (!Utils.isEmpty(vh.mNameEdit)) {
                    callbackListener.addFolder(vh.mNameEdit.getText().toString());
                    vh.mNameEdit.setText("");
                    Utils.hideKeyboard(mContext, vh.mNameEdit);
                } else {
                    MessageDisplay.snackbar(view).error(R.string.enter_name_folder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty folder list still shows one row.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int pos) {
        // With 3 folders, positions 0 to 2 are items and position 3 is the footer.
        if(pos >= mItems.size())
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        // Uses getItemCount, so the range includes the footer along with every item row.
        notifyItemRangeChanged(0, getItemCount());
    }

    public interface IBookmarksEditCallbackListener {
        void addFolder(String text);
        void removeFolder(int position);
    }
}
