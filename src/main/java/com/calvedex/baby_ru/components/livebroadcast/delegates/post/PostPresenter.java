/*
 * Drives one post row. On bind it registers with the default EventBus and pushes the post, plus
 * its comments when enabled, to the view; on unbind it unregisters. Most user actions become
 * EventBus events handled elsewhere. Likes are the exception: they go through the like and unlike
 * interactors, whose callbacks write the like flag and count into the model and refresh the view.
 * Bookmark events from the bus are matched by post id, so only the presenter of that post reacts.
 * The model is changed in place, so like and bookmark state survive a rebind.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.events.PostAddToBookmarksEvent;
import com.calvedex.baby_ru.events.PostRemoveFromBookmarksEvent;
import com.calvedex.baby_ru.events.ShowAnketaEvent;
import com.calvedex.baby_ru.events.ShowLoginEvent;
import com.calvedex.baby_ru.events.ShowPostActionsEvent;
import com.calvedex.baby_ru.events.ShowPostBookmarkEvent;
import com.calvedex.baby_ru.events.ShowPostEvent;
import com.calvedex.baby_ru.events.ShowPostLatestCommentEvent;
import com.calvedex.baby_ru.events.ShowPostWithCommentEvent;
import com.calvedex.baby_ru.events.ShowProfileEvent;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.ItemPresenter;

public class PostPresenter<VH extends PostBaseViewHolder> extends ItemPresenter<VH, PostObject> implements PostContract.Presenter {
	private final LikePostInteractor mLikePost;
	private final UnlikePostInteractor mUnlikePost;

	/**
	 * Null means nobody is logged in; onAvatarClicked and onActionsClicked branch on this.
	 */
	private final UserObject mCurrentUser;
	private final boolean mShowComments;
	private final TrackLikeInteractor mTrackLike;
	private final CommentLinkHandler mCommentLinkHandler;

	public PostPresenter(PostObject model,
	                     boolean showComments,
	                     UserObject currentUser,
	                     LikePostInteractor likePost,
	                     UnlikePostInteractor unlikePost,
	                     TrackLikeInteractor trackLike,
	                     CommentLinkHandler commentLinkHandler) {
		super(model);
		mShowComments = showComments;
		mCurrentUser = currentUser;
		mLikePost = likePost;
		mUnlikePost = unlikePost;
		mTrackLike = trackLike;
		mCommentLinkHandler = commentLinkHandler;
	}

	@Override
	public void bind(VH view) {
		super.bind(view);

		// The check lets bind run more than once, because registering the same subscriber twice
		// makes EventBus throw.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		showPost();
		showComments();
	}

	@Override
	public void unbind() {
		super.unbind();

		// Unregistering ties bookmark events to the time a view is bound.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	private void showPost() {
		if (mView == null) {
			return;
		}
		mView.showPost(mModel);
	}

	private void showComments() {
		// When the list is null or empty nothing is sent, and the view is left as it was.
		if (mView == null || !mShowComments) {
			return;
		}
		ArrayList<CommentObject> commentsArray = mModel.getComments_array();
		if (commentsArray != null && !commentsArray.isEmpty()) {
			mView.showComments(commentsArray);
		}
	}

	/**
	 * Receives every bookmark event while registered. Example: an event for post 42 reaching the
	 * presenter of post 7 returns early, while the presenter of post 42 sets the flag and redraws.
	 */
	public void onEvent(PostAddToBookmarksEvent event) {
		if (!trySetBookmarked(event.getPostId())) {
			return;
		}
		mView.showBookmarked(isBookmarked());
	}

	public void onEvent(PostRemoveFromBookmarksEvent event) {
		if (!treRemoveFromBookmarks(event.getId())) {
			return;
		}
		mView.showBookmarked(isBookmarked());
	}

	@Override
	public void onLikeClicked() {
		// The model's current flag picks the request; the flag itself changes only in the success
		// callback.
		if (mModel.isLiked()) {
			unlike();
		} else {
			like();
		}
	}

	@Override
	public void onPostClicked() {
		EventBus.getDefault().post(new ShowPostEvent(mModel));
	}

	@Override
	public void onAvatarClicked(UserObject user, View avatarView, boolean fromModel) {
		// When fromModel is true, the passed user is replaced by the post's author.
		if (fromModel) {
			user = mModel.getUser();
		}
		// A missing user is reported as a tracked exception with the post id, and the click is
		// dropped.
		if (user == null) {
			final String errorMessage = String.format(Locale.US, "Cannot handle click on avatar, user is null (post %d)",
					mModel.getId());
			Utils.trackBabyRuException(errorMessage);
			return;
		}
		// Tapping one's own avatar opens the profile. For anyone else the avatar view is needed,
		// and a null view does nothing.
		if (mCurrentUser != null && mCurrentUser.getId() == user.getId()) {
			EventBus.getDefault().post(new ShowProfileEvent(mCurrentUser));
		} else if (avatarView != null) {
			EventBus.getDefault().post(new ShowAnketaEvent(user, avatarView));
		}
	}

	@Override
	public void onCommentsCountClicked() {
		EventBus.getDefault().post(new ShowPostLatestCommentEvent(mModel));
	}

	@Override
	public void onActionsClicked() {
		// Ownership is decided by comparing the current user id with the post's user_id field, not
		// with the author object used in onAvatarClicked.
		if (mCurrentUser == null) {
			//unauth
			EventBus.getDefault().post(new ShowPostActionsEvent(mModel, ShowPostActionsEvent.Type.UNAUTH));
		} else if (mCurrentUser.getId() == mModel.getUser_id()) {
			//mine
			EventBus.getDefault().post(new ShowPostActionsEvent(mModel, ShowPostActionsEvent.Type.MY));
		} else {
			//other
			EventBus.getDefault().post(new ShowPostActionsEvent(mModel, ShowPostActionsEvent.Type.OTHER));
		}
	}

	public void onBookmarkClicked() {
		EventBus.getDefault().post(new ShowPostBookmarkEvent(mModel));
	}

	private void like() {
		// The callbacks may run after unbind, so they check mView before using it; updateLiked
		// still updates the model either way.
		mLikePost.like(mModel, new LikePostInteractor.Callback() {
			@Override
			public void onSuccess(int likeQty) {
				// Tracking runs only after a successful like, never after an unlike.
				updateLiked(true, likeQty);
				mTrackLike.track();
			}

			@Override
			public void onErrorNotAuthorized() {
				EventBus.getDefault().post(new ShowLoginEvent());
			}

			@Override
			public void onErrorMyPost() {
				Log.i("happymama", "Cannot like my own post!");
			}

			@Override
			public void onError(String message) {
				// A null message is dropped instead of being shown.
				if (mView == null || message == null) {
					return;
				}
				mView.showError(message);
			}
		});
	}

	private void unlike() {
		mUnlikePost.unlike(mModel, new UnlikePostInteractor.Callback() {
			@Override
			public void onSuccess(int likeQty) {
				updateLiked(false, likeQty);
			}

			@Override
			public void onErrorNotAuthorized() {
				EventBus.getDefault().post(new ShowLoginEvent());
			}

			@Override
			public void onErrorMyPost() {
				Log.i("happymama", "Cannot unlike my own post!");
			}

			@Override
			public void onError(String message) {
				if (mView == null || message == null) {
					return;
				}
				mView.showError(message);
			}
		});
	}

	/**
	 * Stores the count returned by the server instead of adjusting it locally. Example: the model
	 * has liked false and count 5; a successful like returning 6 sets liked true and count 6, and
	 * the view shows 6.
	 */
	private void updateLiked(boolean isLiked, int likeQty) {
		mModel.setIsLiked(isLiked);
		mModel.setLike_qty(likeQty);
		if (mView != null) {
			mView.showLiked(mModel.isLiked(), mModel.getLike_qty());
		}
	}

	@Override
	public void onCommentLinkClicked(String url, CommentObject comment) {
		mCommentLinkHandler.openLink(url, comment);
	}

	@Override
	public void onCommentTextClicked(CommentObject comment) {
		// Sends both the post and the comment id, so the receiver gets the post together with the
		// clicked comment.
		EventBus.getDefault().post(new ShowPostWithCommentEvent(mModel, comment.getId()));
	}

	/**
	 * Returns true only when the id matches this post; the flag is set even if it was already
	 * true.
	 */
	boolean trySetBookmarked(long postId) {
		if (mModel.getId() != postId) {
			return false;
		}

		mModel.setIs_bookmarked(true);
		return true;
	}

	boolean isBookmarked() {
		return mModel.is_bookmarked();
	}

	/**
	 * Mirror of trySetBookmarked that clears the flag for a matching id.
	 */
	boolean treRemoveFromBookmarks(long postId) {
		if (mModel.getId() != postId) {
			return false;
		}

		mModel.setIs_bookmarked(false);
		return true;
	}

	public void onClickCommunityLink(Context context) {
		// A null model or a post without a community does nothing.
		if ((mModel == null) || (mModel.getCommunity() == null)) {
			return;
		}

		CommunityDetailsActivity.start(context, mModel.getCommunity().community_id);
	}
}
