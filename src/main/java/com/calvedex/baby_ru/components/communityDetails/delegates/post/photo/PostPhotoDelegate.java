/*
 * Adapter delegate that takes posts with at least one image and gives each one a photo presenter
 * and a photo view holder. The adapter base calls isForViewType to choose a delegate for a post,
 * newPresenter to build that post's logic object, and onCreateViewHolder to build the row view.
 * The holder then inflates the photo content into the shared post container. Each presenter gets
 * new like, unlike and like-tracking interactors, and all of them use the single repository held
 * by this delegate.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.photo;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.Tracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.util.ImageLoader;

import java.util.List;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PostPhotoDelegate extends MadMixDelegate<PostObject, PostPhotoPresenter> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final boolean mShowComments;
    private final POST_FROM_TYPE mPostFromType;
    /**
     * Fetched once per delegate from the factory singleton and passed to every like and unlike
     * interactor this delegate creates.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    public PostPhotoDelegate(Context context, POST_FROM_TYPE post_from_type, boolean showComments) {
        super(PostObject.class);
        this.mContext = context;
        this.mPostFromType = post_from_type;
        this.mShowComments = showComments;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A post with a null or empty image list goes to other delegates, so the presenter can expect
     * images to be present when it binds.
     */
    @Override
    protected boolean isForViewType(PostObject postObject) {
        List<PhotoObject> images = postObject.getImages();
        return images != null && !images.isEmpty();
    }

    @Override
    protected PostPhotoPresenter newPresenter(PostObject postObject, int position) {
        // The current user is read when the presenter is created, so each presenter keeps whoever
        // was signed in at that moment.
        UserObject currentUser = Config.getCurrentUser(mContext);
        return new PostPhotoPresenter(
                postObject,
                mShowComments,
                currentUser,
                new LikePostInteractor(mRepository),
                new UnlikePostInteractor(mRepository),
                new TrackLikeInteractor(mPostFromType, new Tracker(mContext), null),
                new CommentLinkHandler(mContext));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the layout params are resolved against it.
        View view = mInflater.inflate(R.layout.item_post_container, parent, false);
        return new PostPhotoViewHolder(view, ImageLoader.with(mContext));
    }


}
