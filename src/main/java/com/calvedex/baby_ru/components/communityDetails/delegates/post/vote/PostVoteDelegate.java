/*
 * Adapter delegate that takes posts with a non-empty poll list and builds their presenter and row
 * view. For each post it creates a vote presenter with like, unlike, vote and tracking
 * interactors. The like, unlike and vote interactors all use this delegate's single repository,
 * and the two tracking interactors share one Tracker per presenter. The row uses the same post
 * container as the photo delegate, and the holder fills its content area.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.vote;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.Tracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.post.VotePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.usecase.track.TrackVoteInteractor;
import com.calvedex.baby_ru.util.ImageLoader;

import java.util.List;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PostVoteDelegate extends MadMixDelegate<PostObject, PostVotePresenter> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final boolean mShowComments;
    private final POST_FROM_TYPE mPostFromType;
    /**
     * Obtained once per delegate; every like, unlike and vote interactor built here uses this same
     * instance.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    public PostVoteDelegate(Context context, POST_FROM_TYPE post_from_type, boolean showComments) {
        super(PostObject.class);
        this.mContext = context;
        this.mPostFromType = post_from_type;
        this.mShowComments = showComments;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected boolean isForViewType(PostObject postObject) {
        // Only the poll list decides the match; a null or empty list leaves the post to other
        // delegates.
        List<VoteObject> vote = postObject.getOpros();
        return vote != null && !vote.isEmpty();
    }

    @Override
    protected PostVotePresenter newPresenter(PostObject postObject, int position) {
        // One tracker instance is shared by the like-tracking and vote-tracking interactors of the
        // same presenter.
        Tracker tracker = new Tracker(mContext);
        // Read when the presenter is built, not each time it binds.
        UserObject currentUser = Config.getCurrentUser(mContext);
        return new PostVotePresenter(postObject,
                mShowComments,
                currentUser,
                new LikePostInteractor(mRepository),
                new UnlikePostInteractor(mRepository),
                new TrackLikeInteractor(mPostFromType, tracker, null),
                new TrackVoteInteractor(tracker),
                new VotePostInteractor(mRepository),
                new CommentLinkHandler(mContext));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View view = mInflater.inflate(R.layout.item_post_container, parent, false);
        return new PostVoteViewHolder(view, ImageLoader.with(mContext));
    }


}
