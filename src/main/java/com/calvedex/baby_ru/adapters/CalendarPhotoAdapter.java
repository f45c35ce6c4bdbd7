/*
 * Shows a calendar period's photos in a RecyclerView, with an extra "add photo" tile in front of
 * them. getItemCount reports one more row than there are photos, and getItemViewType gives
 * position 0 the add type. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * picks the fill method by holder class. A photo tap sends a tracking event built from hashClick
 * and opens the full-screen viewer at that photo's list index. The add tile only calls the
 * listener when a user is signed in.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.OnePhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalendarPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "CalendarPhotoAdapter";
    /**
     * Tracking parameters sent with every photo tap; built once by initTracking.
     */
    private HashMap<String, Object> hashClick;
    private final String mPeriodId;
    private final String mBlock;
    /**
     * Copy of the constructor's list, so later changes to the caller's list are not seen here. The
     * photo at index i here sits at adapter position i + 1.
     */
    private ArrayList<CalendarPhotoObject> mItems;
    private final int TYPE_ADD_PHOTO_ITEM = 1;
    private final int TYPE_PHOTO_ITEM = 2;
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Event id handed to StatTracker.trackYandex on each photo tap.
     */
    private final int track_event;

    private CalendarPhotoActionsListener listener;

    public CalendarPhotoAdapter(Context context, List<CalendarPhotoObject> items, String periodId, String block, int track_event, CalendarPhotoActionsListener listener) {
        this.mContext = context;
        this.mPeriodId = periodId;
        this.mBlock = block;
        this.track_event = track_event;
        this.listener = listener;

        // Must run after mContext is assigned, because initTracking reads string resources through
        // it.
        initTracking();

        mItems = new ArrayList<CalendarPhotoObject>(items);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void initTracking() {
        hashClick = new HashMap<String, Object>();
        // Each of the two event strings is stored as both its own key and its value.
        hashClick.put(mContext.getResources().getString(R.string.event_type_photo),mContext.getResources().getString(R.string.event_type_photo));
        hashClick.put(mContext.getResources().getString(R.string.event_type_photo_click),mContext.getResources().getString(R.string.event_type_photo_click));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item;

        if (viewType == TYPE_ADD_PHOTO_ITEM) {
            item = inflater.inflate(R.layout.item_add_photo_calendar, null);
            return new ViewHolderAddPhoto(item);
        } else if (viewType == TYPE_PHOTO_ITEM) {
            item = inflater.inflate(R.layout.item_calendar_photo, null);
            return new ViewHolderPhoto(item);
        } else {
            // Only reached if a view type other than the two constants reaches this method;
            // getItemViewType returns only those two.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderPhoto)
            fillPhotoItem((ViewHolderPhoto) holder, position);
        else if (holder instanceof ViewHolderAddPhoto)
            fillAddPhotoItem((ViewHolderAddPhoto) holder, position);
    }

    // position 0 is the "add photo" item, so photos are shifted by one
    private void fillPhotoItem(ViewHolderPhoto holder, final int position) {
        // Example: with three photos the adapter has four rows, and row 3 loads mItems.get(2).
        Utils.loadPoster(mContext, holder.mPhotoImg, mItems.get(position-1).getImage(), 0, false, false);
        holder.mPhotoImg.setOnClickListener(v -> {
            StatTracker.trackYandex(track_event, hashClick);
            // The viewer gets the same zero-based photo index, along with the period id and block
            // given to this adapter.
            OnePhotoActivity.launch(position-1, mPeriodId, mBlock, mContext);
        });
    }

    private void fillAddPhotoItem(ViewHolderAddPhoto mViewHolder, final int position) {
        mViewHolder.mAddPhotoLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps by a signed-out user are ignored and the listener is not called.
                if (Config.getCurrentUser()!=null)
                    listener.addPhotoClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile, so an empty photo list still shows one row.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 is a photo, which matches the minus-one shift in
        // fillPhotoItem.
        return position == 0 ? TYPE_ADD_PHOTO_ITEM : TYPE_PHOTO_ITEM;
    }

    public static class ViewHolderPhoto extends RecyclerView.ViewHolder {

        public SquaredImageView mPhotoImg;

        public ViewHolderPhoto(View itemView) {
            super(itemView);
            mPhotoImg = itemView.findViewById(R.id.image_photo);
        }
    }

    public static class ViewHolderAddPhoto extends RecyclerView.ViewHolder {

        public RelativeLayout mAddPhotoLay;

        public ViewHolderAddPhoto(View itemView) {
            super(itemView);
            mAddPhotoLay = itemView.findViewById(R.id.lay_add_photo);
        }
    }

    /**
     * Receives add-tile taps, but only from signed-in users.
     */
    public interface CalendarPhotoActionsListener {
        void addPhotoClick();
    }

}
