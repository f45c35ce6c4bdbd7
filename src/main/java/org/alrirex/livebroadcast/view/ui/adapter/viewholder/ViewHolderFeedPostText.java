/*
 * Binds a text post that may carry a swipeable photo strip. The base class fills the common post
 * views; this class then shows or hides the photo area, points the photo adapter at the post id,
 * sizes the dots indicator to the photo count and toggles the read-more label.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.dotsindicator.ViewDotsIndicator;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostText;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPostPhotos;

public class ViewHolderFeedPostText extends ViewHolderPostBase {

	@Inject
	IPresenterFeedPostText presenterFeedPostText;
	private final View vReadMore;
	private final View clPhoto;
	private final RecyclerView rvPhotos;
	private final AdapterPostPhotos adapterPhotos;
	private final ViewDotsIndicator viewDotsIndicator;

	public ViewHolderFeedPostText(@NonNull ViewGroup parent) {
		super(parent, R.layout.view_post_text);
		LibLivebroadcast.getComponent().inject(this);
		vReadMore = itemView.findViewById(R.id.tvReadMore);
		clPhoto = itemView.findViewById(R.id.clPhoto);
		rvPhotos = (RecyclerView) itemView.findViewById(R.id.rvPhoto);
		adapterPhotos = new AdapterPostPhotos();
		rvPhotos.setAdapter(adapterPhotos);
		viewDotsIndicator = (ViewDotsIndicator)itemView.findViewById(R.id.diPhoto);
		// The indicator is linked to the photo list before any data is bound; setPhotos resets its
		// count on each bind.
		viewDotsIndicator.init(rvPhotos);

		// Makes the photo list settle on one page per swipe, like a pager.
		PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
		pagerSnapHelper.attachToRecyclerView(rvPhotos);
	}

	@Override
	public void setData(int position) {
		super.setData(position);
		setPhotos(position);
		vReadMore.setVisibility(presenterFeedPostText.isPostReadMore(position) ? View.VISIBLE : View.GONE);
	}

	private void setPhotos(int position) {
		// The photo container and the photo list share one condition: both are visible only if the
		// post at this position has photos.
		clPhoto.setVisibility(presenterFeedPostText
				.isPhotosExist(presenterFeedPostText.getPostId(position))
				? View.VISIBLE : View.GONE);
		rvPhotos.setVisibility(presenterFeedPostText
				.isPhotosExist(presenterFeedPostText.getPostId(position))
				? View.VISIBLE : View.GONE);

		adapterPhotos.setPostId(presenterFeedPostText.getPostId(position));

		// The count is read after setPostId is called, so any change that call makes to the
		// adapter is counted; the second argument is fixed at 0 on every bind.
		viewDotsIndicator.updateData(rvPhotos.getAdapter().getItemCount(), 0);
		// Dots show only for more than one photo: a post with 1 photo hides them, one with 3
		// photos shows them.
		viewDotsIndicator.setVisibility(rvPhotos.getAdapter().getItemCount() > 1
				? View.VISIBLE : View.GONE);
	}
}
