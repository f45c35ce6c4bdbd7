/*
 * Adapter delegate for plain posts. It claims a PostObject only when the post is not an ad and has
 * neither images nor opros entries, and inflates the shared post container layout for it. Each
 * post gets its own PostPresenter, built with like, unlike and like-tracking interactors and a
 * comment link handler. The constructor settings, such as whether comments are shown and the
 * screen name used for tracking, reach every presenter it creates.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.Tracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.util.ImageLoader;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PostDelegate extends MadMixDelegate<PostObject, PostPresenter> {
	private final Context mContext;
	private final LayoutInflater mInflater;

	private final POST_FROM_TYPE mPostFromType;
	/**
	 * One repository, taken from the factory when the delegate is built, backs the like and unlike
	 * interactors of every presenter.
	 */
	private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
	private final boolean mShowComments;
	private final String screenName;

	public PostDelegate(Context context, POST_FROM_TYPE postFromType, boolean showComments, String screenName) {
		super(PostObject.class);
		this.mContext = context;
		this.mPostFromType = postFromType;
		this.mShowComments = showComments;
		mInflater = LayoutInflater.from(context);
		this.screenName = screenName;
	}

	@Override
	protected boolean isForViewType(PostObject model) {
		// A null list and an empty list count the same. Example: a non-ad post with an empty image
		// list and null opros matches. The same post with one image does not match, and neither
		// does an ad-promo post without images.
		return !(model.isAdPromo() || model.isAdBranding() || model.isAdSpec()) &&
				(model.getImages() == null || model.getImages().isEmpty()) &&
				(model.getOpros() == null || model.getOpros().isEmpty());
	}

	@Override
	protected PostPresenter newPresenter(PostObject model, int position) {
		// The current user is read once per presenter and kept there. A login change therefore
		// reaches only presenters created afterwards.
		return new PostPresenter<>(model, mShowComments, Config.getCurrentUser(),
				new LikePostInteractor(mRepository),
				new UnlikePostInteractor(mRepository),
				new TrackLikeInteractor(mPostFromType, new Tracker(mContext), screenName),
				new CommentLinkHandler(mContext));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View itemView = mInflater.inflate(R.layout.item_post_container, parent, false);
		// The image loader is bound to the delegate's context, not to the parent view's context.
		return new PostViewHolder<>(itemView, ImageLoader.with(mContext));
	}
}
