/*
 * Shows the bitmaps picked for a new post, with position 0 always an "add photo" tile. Adapter
 * position p therefore maps to mItems index p - 1, and the count is one more than the list size.
 * Taps go to a PostNewPhotoActionsListener: the first tile calls addPhotoClick, and a delete icon
 * reports the list index and then removes the bitmap here.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;

import java.util.ArrayList;

public class PostNewPhotoAdapter extends RecyclerView.Adapter<PostNewPhotoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so removeAt also removes the bitmap from the caller's list.
     */
    private ArrayList<Bitmap> mItems;
    private PostNewPhotoActionsListener postNewPhotoActionsListener;

    private LayoutInflater inflater = null;


    private View.OnClickListener addPhotoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            postNewPhotoActionsListener.addPhotoClick();
        }
    };

    /**
     * The row's adapter position is read from the tag set in onBindViewHolder, and the listener
     * gets the list index before removeAt deletes it. Example: with bitmaps [a, b, c], deleting b
     * has tag 2, reports index 1, then removes mItems[1].
     */
    private View.OnClickListener deletePhotoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            postNewPhotoActionsListener.removeItemClick(position-1);
            removeAt(position);
        }
    };


    public PostNewPhotoAdapter(Context context,
                               ArrayList<Bitmap> mItems,
                               PostNewPhotoActionsListener listener) {

        this.postNewPhotoActionsListener = listener;
        this.mContext = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItems = mItems;
    }


    @Override
    public PostNewPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View vi = inflater.inflate(R.layout.item_post_photo, null);
        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(PostNewPhotoAdapter.ViewHolder viewHolder, int position) {

        //the first is always add photo button
        if (position == 0) {
            // The add tile clears any bitmap left from a recycled photo row and hides the delete
            // icon.
            viewHolder.mPhotoAddImg.setImageDrawable(null);
            viewHolder.mPhotoDeleteImg.setVisibility(View.GONE);
            viewHolder.mLayContent.setOnClickListener(addPhotoOnClickListener);
        } else {
            // Drops the add handler that a recycled first tile may still carry.
            viewHolder.mLayContent.setOnClickListener(null);
            viewHolder.mPhotoDeleteImg.setVisibility(View.VISIBLE);
            viewHolder.mPhotoDeleteImg.setTag(position);
            viewHolder.mPhotoDeleteImg.setOnClickListener(deletePhotoOnClickListener);
            viewHolder.mPhotoAddImg.setImageBitmap(mItems.get(position - 1));
        }
    }

    public void removeAt(int position) {
        mItems.remove(position - 1);
        notifyItemRemoved(position);
        // Rebinds every remaining row so each delete icon's tag matches its new position. Without
        // it, later deletes would read stale tags and remove the wrong bitmap.
        notifyItemRangeChanged(0, mItems.size() + 1);
    }

    @Override
    public int getItemCount() {
        return mItems.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mPhotoAddImg;
        public ImageView mPhotoDeleteImg;
        public RelativeLayout mLayContent;

        public ViewHolder(View v) {
            super(v);

            mLayContent = (RelativeLayout) v.findViewById(R.id.content);
            mPhotoAddImg = (ImageView) v.findViewById(R.id.img_photo_add);
            mPhotoDeleteImg = (ImageView) v.findViewById(R.id.img_delete);
        }
    }

    public interface PostNewPhotoActionsListener {
        public void addPhotoClick();

        public void removeItemClick(int position);

    }

}
