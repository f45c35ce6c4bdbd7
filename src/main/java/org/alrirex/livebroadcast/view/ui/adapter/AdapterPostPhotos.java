/*
 * Adapter for the photos of a single post. The post id set through setPostId is passed with every
 * call to the injected presenter, which supplies the count, each photo that Glide loads, and the
 * handling of a tapped photo.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterPostPhotos;

public class AdapterPostPhotos extends AdapterBase {

    @Inject
    IPresenterPostPhotos presenterPostPhoto;
    /**
     * Stays 0 until setPostId is called, so before then the presenter is asked about post 0.
     */
    private long postId;

    public AdapterPostPhotos() {
        super();
        LibLivebroadcast.getComponent().inject(this);
    }

    public void setPostId(long postId) {
        this.postId = postId;
        // A full redraw is needed, since the count and every photo depend on the post id that just
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenterPostPhoto.getItemsNum(postId);
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivPhoto;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_photo, parent, false));
            itemView.setOnClickListener(this);
            ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
        }

        @Override
        public void setData(int position) {

            Glide.with(itemView.getContext())
                    .load(presenterPostPhoto.getPhoto(postId, position))
                    .into(ivPhoto);
        }

        @Override
        public void onClick(View view) {
            // Sends the post id with the tapped position; for example, the third photo of post 42
            // gives onClickItem(42, 2).
            presenterPostPhoto.onClickItem(postId, getAdapterPosition());
        }
    }
}
