/*
 * Binds a text post shown as a card with a background image. The base class fills the shared post
 * views, then this class loads the background with Glide and colors the title and body text from
 * the card presenter.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostCard;

public class ViewHolderFeedPostCard extends ViewHolderPostBase {

	@Inject
	IPresenterFeedPostCard presenter;
	private final ImageView ivBackground;

	public ViewHolderFeedPostCard(ViewGroup parent) {
		super(parent, R.layout.view_post_text_card);
		// Injection runs only after the base constructor returns, so presenter stays null while
		// that constructor runs.
		LibLivebroadcast.getComponent().inject(this);
		ivBackground = (ImageView) itemView.findViewById(R.id.ivBackground);
	}

	@Override
	public void setData(int position) {
		super.setData(position);
		Glide.with(itemView.getContext()).load(presenter.getPostBackground(position))
				.into(ivBackground);
		// One color goes to both title and body, views that come from the base class.
		setTextColor(position);
	}

	private void setTextColor(int position) {
		int color = presenter.getTextColor(position);
		tvTitle.setTextColor(color);
		tvBody.setTextColor(color);
	}
}
