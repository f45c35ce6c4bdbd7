/*
 * Adapter for a photo carousel: the item count and each photo's address come from an injected
 * presenter, and Glide loads that address into one full-screen image view per item. The adapter
 * registers no presenter listener and makes no change notifications of its own.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPhotosCarousel;

public class AdapterPhotosCarousel extends AdapterBase {

    @Inject
    IPresenterAdapterPhotosCarousel presenter;


    public AdapterPhotosCarousel() {
        super();
        // Injection fills presenter, which getItemCount and setData both depend on.
        LibLivebroadcast.getComponent().inject(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderPhoto(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    private class ViewHolderPhoto extends ViewHolder {
        private final ImageView ivPhoto;

        ViewHolderPhoto(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_fullscreen_photo, parent, false));
            ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
        }

        @Override
        public void setData(int position) {

            // Glide replaces any earlier request on the same image view, so a recycled holder
            // shows the photo for its new position.
            Glide.with(itemView.getContext())
                    .load(presenter.getPhotoUrl(position))
                    .into(ivPhoto);
        }
    }
}
