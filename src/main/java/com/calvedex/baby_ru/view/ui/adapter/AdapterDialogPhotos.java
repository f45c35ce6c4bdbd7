/*
 * Binds an array of image sources to full-screen photo items, one item per array entry, and loads
 * each one with Glide.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;

import ru.babyk.android.R;

public class AdapterDialogPhotos extends AdapterBase {

    /**
     * The array is used as given, with no copy, and a null array makes getItemCount throw.
     */
    private final String[] photos;

    public AdapterDialogPhotos(String[] photos) {
        this.photos = photos;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderPhoto(parent);
    }

    @Override
    public int getItemCount() {
        return photos.length;
    }

    private class ViewHolderPhoto extends ViewHolder {
        private final ImageView ivPhoto;

        ViewHolderPhoto(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_fullscreen_photo, parent, false));
            ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
        }

        @Override
        public void setData(int position) {
            // The position indexes the array directly, so with three entries, positions 0 to 2
            // load photos[0] to photos[2]. Glide loads each image into ivPhoto asynchronously.
            Glide.with(itemView.getContext()).load(photos[position]).into(ivPhoto);
        }
    }
}
