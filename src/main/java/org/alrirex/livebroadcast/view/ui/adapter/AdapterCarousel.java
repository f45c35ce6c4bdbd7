/*
 * RecyclerView adapter for the image slides of one carousel in a feed. position selects which
 * carousel, and every count, image, attach and click is handed to IPresenterFeedCarousel with that
 * carousel position plus the slide index.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedCarousel;

public final class AdapterCarousel extends AdapterBase {

    private final IPresenterFeedCarousel pPost;
    /**
     * Feed position of the carousel shown; it is 0 until setPosition is called.
     */
    private int position;

    public AdapterCarousel(IPresenterFeedCarousel pPost) {
        this.pPost = pPost;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderCarouselItem(parent);
    }

    @Override
    public int getItemCount() {
        return pPost.getItemsNum(position);
    }

    public void setPosition(int position) {
        this.position = position;
        // Full refresh, because the count and every image depend on position.
        notifyDataSetChanged();
    }

    public void onAttach() {
        pPost.onAttachCarousel();
    }

    private final class ViewHolderCarouselItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivSlide = itemView.findViewById(R.id.ivPicture);

        ViewHolderCarouselItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_carousel_item, parent, false));

            itemView.setOnClickListener(this);
        }

        @Override
        public void onAttach() {
            // Reports attachment with both indices: the position value and the holder's current
            // adapter position.
            pPost.onAttachCarouselItem(position, getAdapterPosition());
        }

        @Override
        public void setData(int position) {
            Glide.with(itemView.getContext())
                    .load(pPost.getImage(AdapterCarousel.this.position, position))
                    .into(ivSlide);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it reflects any shifts since the row
            // was bound.
            pPost.onClickItem(position, getAdapterPosition());
        }
    }
}
