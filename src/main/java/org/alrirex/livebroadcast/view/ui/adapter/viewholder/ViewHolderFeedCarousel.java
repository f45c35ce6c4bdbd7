/*
 * Feed view holder that nests a list. The constructor builds one AdapterCarousel on the injected
 * presenter and adds a divider that puts a gap before each item except the first. On bind it sets
 * the feed title and tells the nested adapter which feed position to show. Attach is forwarded to
 * the nested adapter.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedCarousel;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCarousel;

public final class ViewHolderFeedCarousel extends ViewHolder {
    private final AdapterCarousel adapter;
    private final TextView tvFeedTitle;

    @Inject
    IPresenterFeedCarousel presenter;

    public ViewHolderFeedCarousel(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_carousel, parent, false));
        // Must run before AdapterCarousel is built, because the constructor passes the injected
        // presenter to it.
        LibLivebroadcast.getComponent().inject(this);

        RecyclerView rvItems = itemView.findViewById(R.id.rvItems);
        adapter = new AdapterCarousel(presenter);
        rvItems.setAdapter(adapter);
        rvItems.addItemDecoration(new DividerCarousel(parent.getContext()));

        tvFeedTitle = itemView.findViewById(R.id.tvFeedTitle);
    }

    @Override
    public void onAttach() {
        adapter.onAttach();
    }

    @Override
    public void setData(int position) {
        tvFeedTitle.setText(presenter.getFeedTitle(position));

        // Only the position is passed. The nested adapter already holds the presenter from
        // construction.
        adapter.setPosition(position);
    }

    /**
     * Adds a left gap before every item except the first, so gaps fall only between items. With an
     * 8 px dimension and three items, the left offsets are 0, 8 and 8.
     */
    private final class DividerCarousel extends RecyclerView.ItemDecoration {
        private final int offset;

        DividerCarousel(Context context){
            // getDimension returns pixels as a float, and the cast truncates, so 8.7 becomes 8.
            offset = (int) context.getResources().getDimension(R.dimen.feed_carousel_divider);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0){
                return;
            }

            outRect.set(offset, 0, 0, 0);
        }
    }
}
