/*
 * Claims posts that carry at least one image and sets up their rows in the delegate adapter.
 * isForViewType picks the items. newPresenter builds a PostPhotoPresenter per post with the
 * current user, like and unlike interactors over one shared repository, a like tracker and a
 * comment link handler. onCreateViewHolder inflates the common post container layout into a
 * PostPhotoViewHolder. Unlike the colored delegate, it holds the context strongly and lets the
 * caller decide whether comments show.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

    private final boolean mShowComments;

    private final Context mContext;
    private final POST_FROM_TYPE mPostFromType;
    private final LayoutInflater mInflater;
    /**
     * Fetched once when the delegate is built and shared by the like and unlike interactors of
     * every presenter it creates.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private String screenName;

    public PostPhotoDelegate(Context context, POST_FROM_TYPE fromType , boolean showComments, String screenName) {
        super(PostObject.class);
        mContext = context;
        mPostFromType = fromType;
        mShowComments = showComments;
        // The inflater is made once from the constructor's context and reused for every row,
        // instead of being taken from each parent.
        this.mInflater = LayoutInflater.from(mContext);
        this.screenName = screenName;
    }

    @Override
    protected boolean isForViewType(PostObject post) {
        // A null or empty image list means this is not a photo post, so the item is left for
        // another delegate; for example, a post with two images returns true.
        List<PhotoObject> photos = post.getImages();
        return !(photos == null || photos.isEmpty());
    }

    @Override
    protected PostPhotoPresenter newPresenter(PostObject post, int position) {
        UserObject user = Config.getCurrentUser();
        return new PostPhotoPresenter(
                post,
                mShowComments,
                user,
                new LikePostInteractor(mRepository),
                new UnlikePostInteractor(mRepository),
                new TrackLikeInteractor(mPostFromType, new Tracker(mContext), screenName),
                new CommentLinkHandler(mContext)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_post_container, parent, false);
        return new PostPhotoViewHolder(itemView, ImageLoader.with(mContext));
    }
}
