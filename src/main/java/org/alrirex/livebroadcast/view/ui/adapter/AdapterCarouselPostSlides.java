/*
 * Adapter for the post cards inside a carousel feed item. The constructor injects the presenter
 * and setPosition picks the feed item. Each card's avatar, name, body, city, like and comment
 * values come from the presenter by feed position and card index, and clicks go back to it with
 * the same pair.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCarouselPostSlides;

public class AdapterCarouselPostSlides extends AdapterBase {

    @Inject
    IPresenterAdapterCarouselPostSlides presenter;

    /**
     * Selects the feed item whose posts are listed; it defaults to 0.
     */
    private int feedItemPosition;

    public AdapterCarouselPostSlides() {
        // Injected in the constructor so presenter is set before RecyclerView calls getItemCount.
        LibLivebroadcast.getComponent().inject(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum(feedItemPosition);
    }

    public void setPosition(int feedItemPosition) {
        this.feedItemPosition = feedItemPosition;
        // The count and all bound text depend on the feed item, so every row is rebound.
        notifyDataSetChanged();
    }

    public void onAttachView() {
        presenter.onAttachView();
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivUser = itemView.findViewById(R.id.ivUser);
        private final TextView tvUsername = itemView.findViewById(R.id.tvName);
        private final TextView tvBody = itemView.findViewById(R.id.tvBody);
        /**
         * The city view is looked up with the R class of the postshared module, as is the more
         * button below.
         */
        private final TextView tvCity = itemView.findViewById(org.alrirex.postshared.R.id.tvCity);
        private final TextView tvLikes = itemView.findViewById(R.id.tvLikes);
        private final TextView tvComments = itemView.findViewById(R.id.tvComments);

        public ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_carousel_post_item, parent, false));

            // Hides the more button in every card of this carousel.
            itemView.findViewById(org.alrirex.postshared.R.id.ivMore).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            Glide.with(itemView)
                    .load(presenter.getUserAvatar(feedItemPosition, position))
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivUser);
            tvUsername.setText(presenter.getUsername(feedItemPosition, position));
            tvBody.setText(presenter.getText(feedItemPosition, position));
            tvCity.setText(presenter.getUserCity(feedItemPosition, position));
            tvLikes.setText(presenter.getLikes(feedItemPosition, position));
            tvComments.setText(presenter.getComments(feedItemPosition, position));
        }

        @Override
        public void onClick(View v) {
            // The adapter position is read at click time; while the row is being removed it is
            // RecyclerView.NO_POSITION (-1), and it is passed on as is.
            presenter.onClickItem(feedItemPosition, getAdapterPosition());
        }
    }
}
