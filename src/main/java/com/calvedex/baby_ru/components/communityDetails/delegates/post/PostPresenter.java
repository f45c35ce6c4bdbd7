/*
 * Drives one post row. On bind it shows the post and, when comments are enabled and present, the
 * comments. User actions become event bus events or like requests. A like click toggles based on
 * the model's current flag and calls the like or unlike interactor. On success it writes the new
 * flag and count into the model before refreshing the view, so a row that binds later shows the
 * updated numbers. Interactor errors lead to a login prompt, a debug log, or an error text on the
 * view.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post;

import android.view.View;

import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.events.ShowAnketaEvent;
import com.calvedex.baby_ru.events.ShowLoginEvent;
import com.calvedex.baby_ru.events.ShowPostActionsEvent;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.ItemPresenter;

import timber.log.Timber;

public class PostPresenter<VH extends PostViewHolder> extends ItemPresenter<VH, PostObject> implements PostContract.Presenter {

    /**
     * Set by the delegate; when false, comments are never shown at bind.
     */
    private final boolean mShowComments;
    /**
     * The user captured when this presenter was built. Null means nobody is logged in, which
     * affects the avatar and action menu decisions.
     */
    private final UserObject mCurrentUser;
    private final LikePostInteractor mLikePost;
    private final UnlikePostInteractor mUnlikePost;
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
        if (mView != null) {
            mView.showPost(mModel);

            if (mShowComments) {
                ArrayList<CommentObject> comments = mModel.getComments_array();
                // showComments is not called at all for a null or empty list.
                if (comments != null && !comments.isEmpty()) {
                    mView.showComments(comments);
                }
            }
        }
    }
    
    @Override
    public void onLikeClicked() {
        // Decides from the model, not the screen; for example, a post whose flag is liked gets an
        // unlike request.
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
    public void onAvatarClicked(UserObject user, View avatarView) {
        if (user == null) {
            // A null user is only reported, and nothing opens.
            Utils.trackBabyRuException(String.format(Locale.US, "Cannot handle click on avatar, user is null (post %d)", mModel.getId()));
        } else if (mCurrentUser != null && mCurrentUser.getId() == user.getId()) {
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
        // Chooses the menu type. No user gives UNAUTH. If the current user id is 5, a post with
        // user_id 5 gives MY and one with user_id 7 gives OTHER.
        if (mCurrentUser == null) {
            EventBus.getDefault().post(new ShowPostActionsEvent(mModel, ShowPostActionsEvent.Type.UNAUTH));
        } else if (mCurrentUser.getId() == mModel.getUser_id()){
            EventBus.getDefault().post(new ShowPostActionsEvent(mModel, ShowPostActionsEvent.Type.MY));
        } else {
            EventBus.getDefault().post(new ShowPostActionsEvent(mModel, ShowPostActionsEvent.Type.OTHER));
        }
    }

    /**
     * The view is only updated from the success callback; nothing changes on screen before the
     * server reply.
     */
    private void like() {
        mLikePost.like(mModel, new LikePostInteractor.Callback() {
            @Override
            public void onSuccess(int likesCount) {
                updateLiked(true, likesCount);
                // Only a successful like is tracked; unlike has no tracking call.
                mTrackLike.track();
            }

            @Override
            public void onErrorNotAuthorized() {
                EventBus.getDefault().post(new ShowLoginEvent());
            }

            @Override
            public void onErrorMyPost() {
                // Liking your own post only writes a debug log, and the view stays as it was.
                Timber.d("Cannot like my own post!");
            }

            @Override
            public void onError(String userMessage) {
                // mView is checked again when the callback runs, and a null message shows nothing.
                if (mView != null && userMessage != null) mView.showError(userMessage);
            }
        });
    }

    private void unlike() {
        mUnlikePost.unlike(mModel, new UnlikePostInteractor.Callback() {
            @Override
            public void onSuccess(int likesCount) {
                // Same update path as like, with the flag set to false and the count taken from
                // the server.
                updateLiked(false, likesCount);
            }

            @Override
            public void onErrorNotAuthorized() {
                EventBus.getDefault().post(new ShowLoginEvent());
            }

            @Override
            public void onErrorMyPost() {
                Timber.d("Cannot unlike my own post!");
            }

            @Override
            public void onError(String userMessage) {
                if (mView != null && userMessage != null) mView.showError(userMessage);
            }
        });
    }

    private void updateLiked(boolean isLiked, int likesCount) {
        // The model is written first, so the next bind's showPost(mModel) shows the new state.
        mModel.setIsLiked(isLiked);
        mModel.setLike_qty(likesCount);

        if (mView != null) {
            // The values are read back from the model, so the view always matches the stored
            // state.
            mView.showLiked(mModel.isLiked(), mModel.getLike_qty());
        }
    }

    @Override
    public void onCommentLinkClicked(final String link, final CommentObject comment) {
        // Opening the link is left entirely to the handler, with the comment as context.
        mCommentLinkHandler.openLink(link, comment);
    }

    @Override
    public void onCommentTextClicked(CommentObject comment) {
        // Opens the post at the given comment's id; the comment must not be null.
        EventBus.getDefault().post(new ShowPostWithCommentEvent(mModel, comment.getId()));
    }
}
