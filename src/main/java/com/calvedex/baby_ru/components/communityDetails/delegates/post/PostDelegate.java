/*
 * Renders plain posts in the mixed list. It accepts only posts that are not promo, branding or
 * special ads and that have no images and no opros entries. For each accepted post it builds a
 * presenter wired to like and unlike interactors on the shared repository, a like tracker tagged
 * with where the list came from, and a comment link handler. Holders are inflated from the post
 * container layout and given an image loader.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post;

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
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.util.ImageLoader;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PostDelegate extends MadMixDelegate<PostObject, PostPresenter> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Taken from the singleton factory when the delegate is constructed, and shared by all
     * interactors this delegate creates.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private final POST_FROM_TYPE mPostFromType;
    private final boolean mShowComments;

    public PostDelegate(Context context, POST_FROM_TYPE postFromType, boolean showComments) {
        super(PostObject.class);
        mContext = context;
        mPostFromType = postFromType;
        mShowComments = showComments;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected boolean isForViewType(PostObject item) {
        // Example: a post with no ad flags, a null image list and an empty opros list is accepted.
        // A post with one image, or with any ad flag set, is rejected.
        return !(item.isAdPromo() || item.isAdBranding() || item.isAdSpec())
                && ((item.getImages() == null || item.getImages().isEmpty())
                && (item.getOpros() == null || item.getOpros().isEmpty()));
    }

    @Override
    protected PostPresenter newPresenter(PostObject model, int position) {
        // The user is read each time a presenter is built, so a login change reaches new
        // presenters but not existing ones.
        UserObject currentUser = Config.getCurrentUser(mContext);
        return new PostPresenter<>(model,
                mShowComments,
                currentUser,
                new LikePostInteractor(mRepository),
                new UnlikePostInteractor(mRepository),
                new TrackLikeInteractor(mPostFromType, new Tracker(mContext), null),
                new CommentLinkHandler(mContext));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the recycler attaches the row itself.
        View view = mInflater.inflate(R.layout.item_post_container, parent, false);
        return new PostViewHolder<>(view, ImageLoader.with(mContext));
    }
}
