/*
 * Shows a post's photos in a list and leaves the item count, the image URLs and click handling to
 * an injected presenter. The constructor fills the presenter from the component found by key, and
 * getItemCount and every holder read it. Each holder loads its URL with Glide and reports taps by
 * adapter position.
 */
package org.alrirex.post.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.presenter.IPresenterAdapterPostPhoto;

public class AdapterPostPhoto extends AdapterBase {

    @Inject
    IPresenterAdapterPostPhoto presenter;

    /**
     * The key picks the post component whose inject call fills the presenter field, which stays
     * null until this line has run.
     */
    public AdapterPostPhoto(String componentKey) {
        LibPost.getPostSingleComponent(componentKey).inject(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener{

        ImageView ivPhoto;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_item_photo, parent, false));
            ivPhoto = itemView.findViewById(R.id.ivPhoto);

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int pos) {
            // The URL is looked up by the bound position each time, so a recycled holder loads the
            // image of its new item.
            Glide.with(itemView.getContext())
                .load(presenter.getItemUrl(pos))
                .into(ivPhoto);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position is used rather than the one passed to setData,
            // so taps follow items that have moved.
            presenter.onClickImage(getAdapterPosition());
        }
    }
}
