/*
 * Displays a fixed list of image URLs as square thumbnails loaded through Utils.loadPoster. A tap
 * opens FillImageActivity, passing every URL as "urls" and the tapped index as "position".
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.FillImageActivity;

import java.util.ArrayList;
import java.util.List;

public class PostPhotoAdapter extends RecyclerView.Adapter<PostPhotoAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mItems;
    private LayoutInflater inflater = null;

    public PostPhotoAdapter(Context context, List<String> items) {

        this.mContext = context;
        // Copying into an ArrayList keeps later changes to the caller's list out of the adapter,
        // and makes the ArrayList cast in the click handler hold for any List passed in.
        mItems = new ArrayList<>(items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public PostPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View vi = inflater.inflate(R.layout.item_calendar_photo, null);
        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(PostPhotoAdapter.ViewHolder viewHolder, int position) {

        Utils.loadPoster(mContext, viewHolder.mPhotoImg, mItems.get(position), 0,
                false, false);

        viewHolder.mPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FillImageActivity.class);
                intent.putStringArrayListExtra("urls", (ArrayList<String>) mItems);
                // Uses the position captured at bind time; the list never changes after
                // construction, so it stays valid.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SquaredImageView mPhotoImg;

        public ViewHolder(View v) {
            super(v);
            mPhotoImg = (SquaredImageView) v.findViewById(R.id.image_photo);
        }
    }
}
