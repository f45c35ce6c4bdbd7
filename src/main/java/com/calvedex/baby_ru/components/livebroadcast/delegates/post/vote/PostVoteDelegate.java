/*
 * Claims posts that contain at least one poll and builds their rows in the delegate adapter.
 * newPresenter gives each post a PostVotePresenter wired to the current user, like, unlike and
 * vote interactors over one shared repository, a like tracker and a comment link handler.
 * onCreateViewHolder inflates the common post container layout into a PostVoteViewHolder. The
 * caller's showComments flag and screen name pass straight through to each presenter.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote;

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
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.post.VotePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.util.ImageLoader;

import java.util.List;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PostVoteDelegate extends MadMixDelegate<PostObject, PostVotePresenter> {

    /**
     * Fetched once when the delegate is built; the like, unlike and vote interactors of every
     * presenter share it.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    private final Context mContext;
    private final POST_FROM_TYPE mPostFromType;
    private final boolean mShowComments;
    private final LayoutInflater mInflater;
    private final String screenName;

    public PostVoteDelegate(Context context, POST_FROM_TYPE fromType, boolean showComments, String screenName) {
        super(PostObject.class);
        mContext = context;
        mPostFromType = fromType;
        mShowComments = showComments;
        this.mInflater = LayoutInflater.from(mContext);
        this.screenName = screenName;
    }

    @Override
    protected boolean isForViewType(PostObject post) {
        // A null or empty poll list means the post gets no poll row from this delegate; for
        // example, a post with one poll returns true.
        List<VoteObject> opros = post.getOpros();
        return !(opros == null || opros.isEmpty());
    }

    @Override
    protected PostVotePresenter newPresenter(PostObject post, int position) {
        // A new tracker is made for each presenter, from the delegate's context.
        Tracker tracker = new Tracker(mContext);
        UserObject user = Config.getCurrentUser();
        return new PostVotePresenter(
                post,
                mShowComments,
                user,
                new LikePostInteractor(mRepository),
                new UnlikePostInteractor(mRepository),
                new TrackLikeInteractor(mPostFromType, tracker, screenName),
                new VotePostInteractor(mRepository),
                new CommentLinkHandler(mContext)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_post_container, parent, false);
        // Image loading uses the constructor's context, not the parent's.
        return new PostVoteViewHolder(itemView, ImageLoader.with(mContext));
    }
}
