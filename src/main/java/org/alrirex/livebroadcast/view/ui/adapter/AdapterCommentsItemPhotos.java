/*
 * Shows the photos attached to one comment. setId sets the post and comment ids, and the count,
 * each image and each click go to the presenter, keyed by both ids plus the photo index.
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
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCommentsItemPhotos;

public class AdapterCommentsItemPhotos extends AdapterBase {

    @Inject
    IPresenterAdapterCommentsItemPhotos presenter;

    private int postId;
    private int commentId;

    public AdapterCommentsItemPhotos() {
        LibLivebroadcast.getComponent().inject(this);
    }

    /**
     * Package-private, so only code in the adapter package sets the ids; both are 0 until then.
     * Full refresh, because the count depends on both ids.
     */
    void setId(int postId, int commentId) {
        this.postId = postId;
        this.commentId = commentId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum(postId, commentId);
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivPhoto;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comments_item_photo, parent, false));

            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            Glide.with(itemView.getContext())
                    .load(presenter.getItemPhoto(postId, commentId, position))
                    .into(ivPhoto);
        }

        @Override
        public void onClick(View v) {
            // The click reports both ids with the adapter position read at click time.
            presenter.onClickItem(postId, commentId, getAdapterPosition());
        }
    }
}
