/*
 * Shows the bitmaps picked for a comment as thumbnails, each with a delete icon. The adapter keeps
 * the caller's list object itself rather than a copy, so removals made here change the caller's
 * list too. A tap on a delete icon reads the position stored in that icon's tag at bind time. It
 * then tells the listener, drops the bitmap and rebinds the remaining rows so their tags are
 * renumbered.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvedex.baby_ru.R;

import java.util.ArrayList;

public class AddCommentPhotoAdapter extends RecyclerView.Adapter<AddCommentPhotoAdapter.ViewHolder> {

    private ArrayList<Bitmap> mItems;
    private Context mContext;
    private LayoutInflater inflater=null;
    private CommentPhotoActionsListener commentPhotoActionsListener;

    public AddCommentPhotoAdapter(Context context, ArrayList<Bitmap> items, CommentPhotoActionsListener commentPhotoActionsListener) {
        this.commentPhotoActionsListener = commentPhotoActionsListener;
        mContext = context;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = items;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AddCommentPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // create a new view
        View vi = inflater.inflate(R.layout.item_comment_photo, null);

        return new ViewHolder(vi);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.mPhotoImg.setImageBitmap(mItems.get(position));
        // The tag holds the adapter position as of this bind; it stays correct after deletions
        // because removeAt rebinds every remaining row.
        viewHolder.mDeleteImg.setTag(position);
        viewHolder.mDeleteImg.setOnClickListener(deletePhotoOnClickListener);
    }

    private View.OnClickListener deletePhotoOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // The listener runs before the bitmap is removed, so it gets an index the list still
            // holds; tapping the second thumbnail passes 1 while that bitmap is still at index 1.
            commentPhotoActionsListener.removeItemClick(position);
            removeAt(position);
        }
    };

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        // Rebinding every remaining row rewrites the position tags; without it, after removing
        // index 0 from three items the row still tagged 2 would point past the end of the two-item
        // list.
        notifyItemRangeChanged(0, mItems.size());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mPhotoImg;
        public ImageView mDeleteImg;

        public ViewHolder(View v) {
            super(v);
            mPhotoImg = (ImageView) v.findViewById(R.id.image_photo);
            mDeleteImg = (ImageView) v.findViewById(R.id.img_delete);
        }

    }

    /**
     * Implemented by the host to learn which photo index the user deleted, before the adapter
     * removes it.
     */
    public interface CommentPhotoActionsListener {

        void removeItemClick(int position);
    }
}
