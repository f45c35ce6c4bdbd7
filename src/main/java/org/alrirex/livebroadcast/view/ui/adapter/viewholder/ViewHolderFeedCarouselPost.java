/*
 * Displays a feed carousel post as a horizontally divided list of slides inside one feed item. The
 * constructor builds one slide adapter per holder and wires it to the inner RecyclerView. Later
 * binds only pass the feed position and attach events on to that adapter, which looks up its own
 * data.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCarouselPostSlides;

public class ViewHolderFeedCarouselPost extends ViewHolder {

	/**
	 * Created once in the constructor and reused across every rebind of this holder.
	 */
	private final AdapterCarouselPostSlides adapter;

	public ViewHolderFeedCarouselPost(@NonNull ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_feed_carousel_post, parent, false));
		RecyclerView rvItems = itemView.findViewById(R.id.rvItems);
		adapter = new AdapterCarouselPostSlides();
		rvItems.setAdapter(adapter);
		// Draws the carousel divider drawable between neighbouring horizontal slides instead of
		// the default list divider.
		DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(),
				LinearLayout.HORIZONTAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(
				itemView.getContext(), R.drawable.divider_carousel_post));
		rvItems.addItemDecoration(itemDecoration);

	}

	@Override
	public void onAttach() {
		adapter.onAttachView();
	}

	@Override
	public void setData(int position) {
		adapter.setPosition(position);
	}
}
