/*
 * Holds a list of image URLs for an AdapterBase list and shows one image per row, loaded with
 * ImageLoader. Data comes either from a single URL or from a list of PhotoObject, and each setData
 * call replaces the whole list before calling notifyDataSetChanged. A tap on a row sends its
 * adapter position and the whole URL list to an OnImageClickListener, which is held only by weak
 * reference.
 */
package com.calvedex.baby_ru.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.view.utils.OnImageClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;

public class AdapterPhotos extends AdapterBase {

    /**
     * The weak reference does not keep the listener alive, so onClick checks both the reference
     * and its referent before calling it.
     */
    private WeakReference<OnImageClickListener> listener;

    /**
     * A null list means no rows, and getItemCount turns it into 0.
     */
    private ArrayList<String> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderPhoto(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo, parent, false));
    }

    /**
     * Builds a one-item list. For a null or empty URL, data stays null, so the adapter shows zero
     * rows.
     */
    public void setData(String url){
        data = null;
        if(TextUtils.isEmpty(url)){
            notifyDataSetChanged();
            return;
        }
        data = new ArrayList<>();
        data.add(url);

        notifyDataSetChanged();
    }


    /**
     * The list is created lazily, so input whose entries are all null or have empty URLs leaves
     * data null. For example, [null, photo with "a"] yields ["a"].
     */
    public void setData(final List<PhotoObject> list){
        data = null;
        if(list == null || list.size() == 0){
            notifyDataSetChanged();
            return;
        }
        for(PhotoObject photoObject : list){
            if(photoObject == null || TextUtils.isEmpty(photoObject.getUrl())){
                continue;
            }
            if(data == null){
                data = new ArrayList<>();
            }
            data.add(photoObject.getUrl());
        }
        notifyDataSetChanged();
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private class ViewHolderPhoto extends ViewHolder implements View.OnClickListener{

        private ImageView ivItem;

        ViewHolderPhoto(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivItem = (ImageView) itemView.findViewById(R.id.ivItem);
        }

        @Override
        public void setData(int position) {
            String item = null;
            if(AdapterPhotos.this.data !=null && position>=0 && position <= AdapterPhotos.this.data.size()){
                item = AdapterPhotos.this.data.get(position);
            }
            // On an empty URL the method returns without loading anything, so the ImageView is
            // left as it was.
            if(TextUtils.isEmpty(item)){
                return;
            }
            ImageLoader.with(itemView.getContext()).load(item,ivItem);
        }

        @Override
        public void onClick(View v) {
            if(AdapterPhotos.this.listener !=null && AdapterPhotos.this.listener.get() != null){
                // The listener receives the adapter's own list reference together with the
                // position at click time.
                AdapterPhotos.this.listener.get().onImageClick(getAdapterPosition(),AdapterPhotos.this.data);
            }
        }
    }
}
