/*
 * Lays out calendar photos in rows of three for a RecyclerView, using three row layouts: three
 * equal tiles, a big tile left of two small ones, and two small ones left of a big tile.
 * getItemCount turns the photo count into a row count and stores the remainder in residue.
 * onBindViewHolder uses residue to fill a final partial row from the last one or two photos. Tile
 * sizes are computed once from the display width. Each tile's click listener turns the row's tag
 * back into a photo index before opening the full-screen viewer.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.OnePhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageCalendarAsyncAdapter extends RecyclerView.Adapter<ImageCalendarAsyncAdapter.ViewHolder> {

    private final static String TAG = "ImageCalendarAsyncAd";
    private final String mPeriodId;
    private final String mBlock;
    private Context mContext;
    private LayoutInflater inflater = null;
    private final int ALL_SMALL = 0;
    private final int LEFT_BIG = 1;
    private final int RIGTH_BIG = 2;

    /**
     * Photos left over after the full rows: 0, 1 or 2. Only getItemCount sets it, so binding
     * depends on getItemCount having run for the current list.
     */
    private int residue = 0;
    private ArrayList<CalendarPhotoObject> mItems;
    private int widthBigImage;
    private int widthSmallImage;

    public ImageCalendarAsyncAdapter(Context context, List<CalendarPhotoObject> items, String periodId, String block) {
        mContext = context;
        mPeriodId = periodId;
        mBlock = block;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = new ArrayList<CalendarPhotoObject>(items);

        // Three small tiles share the display width less dimen_10. Example: on a 1080 px display
        // with dimen_10 at 30 px, a small tile is 350 px.
        widthSmallImage = (Utils.getWidthDisplay(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10)) / 3;
        // The big tile spans two small tiles plus one gap, so in the example above it is 700 px
        // plus dimen_5.
        widthBigImage = widthSmallImage * 2 + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item;

        if (viewType == LEFT_BIG) {
            item = inflater.inflate(R.layout.sub_photo_1_plus_2, null);
        } else if (viewType == RIGTH_BIG) {
            item = inflater.inflate(R.layout.sub_photo_2_plus_1, null);
        } else {
            item = inflater.inflate(R.layout.sub_photo_3, null);
        }

        // The holder records whether its row uses the all-small layout, which decides the big
        // tile's size at bind time.
        return new ViewHolder(item, viewType==ALL_SMALL);
    }

    // rows cycle through all-small, left-big and right-big layouts
    @Override
    public int getItemViewType(int position) {
        // from, left and right step through positions 0,3,6…, 1,4,7… and 2,5,8…, so a row's type
        // is its position mod 3 while the loop reaches it. Example: 7 photos give three rows, of
        // types all-small, left-big and right-big.
        int from = 0;
        int left = 1;
        int right = 2;

        // The loop runs size/3 times. With fewer than three photos it never runs, and the single
        // row is all-small.
        for (int i=0; i < mItems.size()/3; i++) {
            if (position == from) {
                return ALL_SMALL;
            } else
                from+=3;

            if (position == left) {
                return LEFT_BIG;
            } else
                left+=3;

            if (position == right) {
                return RIGTH_BIG;
            } else
                right+=3;
        }
        return ALL_SMALL;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int item;

        // last, incomplete row holds the remaining one or two photos
        if (residue!=0 && position == mItems.size()/3) {
            // The big tile always holds the very last photo in the partial row.
            Utils.loadPoster(mContext, holder.mBigImg, mItems.get(mItems.size()-1).getImage(), 0, false, false);
            holder.mBigImg.setTag(mItems.size()-1);
            // Both partial-row tiles use the first listener, so each tag is the tapped photo's
            // exact index.
            holder.mBigImg.setOnClickListener(firstOnClickListener);

            if (residue>1) {
                Utils.loadPoster(mContext, holder.mLeftImg, mItems.get(mItems.size()-2).getImage(), 0, false, false);
                holder.mLeftImg.setTag(mItems.size()-2);
                holder.mLeftImg.setOnClickListener(firstOnClickListener);
                holder.mLeftLay.setVisibility(View.VISIBLE);
                // The right tile is hidden; INVISIBLE keeps the row's width.
                holder.mRightLay.setVisibility(View.INVISIBLE);
            } else {
                holder.mLeftLay.setVisibility(View.INVISIBLE);
                holder.mRightLay.setVisibility(View.INVISIBLE);
            }
        } else {

            // Index of the row's last photo; 2 + 0 * 3 is also 2, so both branches follow one
            // formula. Example: row 1 uses item 5, with photos 5, 4 and 3 in the big, right and
            // left tiles.
            if (position == 0)
                item = 2;
            else
                item = 2 + position * 3;

            Utils.loadPoster(mContext, holder.mBigImg, mItems.get(item).getImage(), 0, false, false);
            Utils.loadPoster(mContext, holder.mRightImg, mItems.get(item - 1).getImage(), 0, false, false);
            Utils.loadPoster(mContext, holder.mLeftImg, mItems.get(item - 2).getImage(), 0, false, false);

            // All three tiles carry the same tag, and their three listeners subtract 0, 1 or 2
            // from it to get back the tapped photo's index.
            holder.mBigImg.setTag(item);
            holder.mRightImg.setTag(item);
            holder.mLeftImg.setTag(item);

            holder.mBigImg.setOnClickListener(firstOnClickListener);
            holder.mRightImg.setOnClickListener(secondOnClickListener);
            holder.mLeftImg.setOnClickListener(thirdOnClickListener);

            holder.mLeftLay.setVisibility(View.VISIBLE);
            holder.mRightLay.setVisibility(View.VISIBLE);

        }

        // Only the left-big and right-big layouts widen the big tile; in the all-small layout it
        // stays a small square.
        if (!holder.allSmall) {
            setImageSize(holder.mBigLay, widthBigImage);
        } else {
            setImageSize(holder.mBigLay, widthSmallImage);
        }
        setImageSize(holder.mLeftLay, widthSmallImage);

        setImageSize(holder.mRightLay, widthSmallImage);
    }

    private void setImageSize(View view, int width) {
        // Height is set equal to width, so every tile is square.
        view.getLayoutParams().height = width;
        view.getLayoutParams().width = width;
    }

    @Override
    public int getItemCount() {

        residue = mItems.size() % 3;

        // Example: 7 photos give residue 1 and three rows; 6 photos give residue 0 and two rows.
        if (residue == 0)
            return mItems.size()/3;
        else
            return mItems.size()/3 + 1;
    }

    private View.OnClickListener firstOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startOnePhotoActivity((int) view.getTag());
        }
    };

    private View.OnClickListener secondOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Right tile: its tag is the big tile's index, which is one past this photo.
            startOnePhotoActivity((int) view.getTag() - 1);
        }
    };

    private View.OnClickListener thirdOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Left tile: its photo is two before the big tile's index.
            startOnePhotoActivity((int) view.getTag() - 2);
        }
    };

    private void startOnePhotoActivity(int position) {
        // Opens the viewer at that photo index, with the period id and block given to the
        // constructor.
        OnePhotoActivity.launch(position, mPeriodId, mBlock, mContext);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SquaredImageView mRightImg;
        public SquaredImageView mLeftImg;
        public ImageView mBigImg;
        public LinearLayout mBigLay;
        public LinearLayout mLeftLay;
        public LinearLayout mRightLay;
        /**
         * True only for the three-equal-tiles layout.
         */
        public boolean allSmall;

        public ViewHolder(View itemView, boolean allSmall) {
            super(itemView);

            mRightImg = itemView.findViewById(R.id.image_right);
            mLeftImg = itemView.findViewById(R.id.image_left);
            mBigImg = itemView.findViewById(R.id.image_big);

            mBigLay = itemView.findViewById(R.id.lay_big);
            mLeftLay = itemView.findViewById(R.id.lay_left);
            mRightLay = itemView.findViewById(R.id.lay_right);

            this.allSmall = allSmall;
        }
    }
}
