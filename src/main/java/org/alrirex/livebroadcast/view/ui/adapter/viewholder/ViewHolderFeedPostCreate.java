/*
 * Shows the create-a-post prompt in the feed: a user avatar and a message, each taken from the
 * feed item at the position when present, otherwise from defaults. Clicking anywhere on the row
 * reports the click and its current adapter position to the feed presenter.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemPostCreate;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeed;

public class ViewHolderFeedPostCreate extends ViewHolder implements View.OnClickListener {

	@Inject
	IPresenterFeed presenterFeed;
	private final ImageView ivUser;
	private final TextView tvMessage;

	public ViewHolderFeedPostCreate(@NonNull ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_feed_post_create, parent, false));
		LibLivebroadcast.getComponent().inject(this);
		// The whole row is the click target; onClick checks that the clicked view is itemView.
		itemView.setOnClickListener(this);
		ivUser = itemView.findViewById(R.id.ivUser);
		tvMessage = itemView.findViewById(R.id.tvMessage);
	}

	@Override
	public void setData(int position) {
		FeedItemPostCreate itemPostCreate = presenterFeed.getItemPostCreate(position);
		// Falls back to the presenter's user avatar when there is no item or its avatar is null or
		// empty; that fallback may itself be empty, which setAvatar handles.
		String avatar = (itemPostCreate == null || TextUtils.isEmpty(itemPostCreate.getAvatar()))
				? presenterFeed.getUserAvatar()
				: itemPostCreate.getAvatar();
		setAvatar(avatar);

		// Same fallback rule for the text: no item or empty text gives the default string
		// resource.
		String text = (itemPostCreate == null || TextUtils.isEmpty(itemPostCreate.getText()))
				? itemView.getContext().getString(R.string.feed_post_create_message)
				: itemPostCreate.getText();
		setMessage(text);
	}

	private void setMessage(String message) {
		tvMessage.setText(message);
	}

	private void setAvatar(String avatar) {
		// TextUtils.isEmpty is true for both null and "", so either case shows the built-in
		// placeholder icon instead of starting a Glide load.
		if (TextUtils.isEmpty(avatar)) {
			ivUser.setImageResource(R.drawable.ic_feed_user_40dp);
		} else {
			Glide.with(itemView.getContext()).load(avatar)
					.apply(RequestOptions.circleCropTransform()).into(ivUser);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == itemView) {
			// The position is read at click time, so it reflects the row's current place in the
			// adapter.
			presenterFeed.onClickPostCreate(1, getAdapterPosition());
		}
	}
}
