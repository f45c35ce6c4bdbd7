/*
 * Builds the row view and per-item presenter for colored posts in a list driven by a MadMix
 * delegate adapter. The constructor keeps the screen's context weakly, along with the source type
 * and screen name. newPresenter wires a PostPresenter to the current user, like and unlike
 * interactors sharing one repository, a like tracker and a comment link handler.
 * onCreateViewHolder inflates the shared post container layout into a PostColoredViewHolder.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.colored;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.Tracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostPresenter;
import com.calvedex.baby_ru.model.PostObjectColored;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.util.ImageLoader;

import java.lang.ref.WeakReference;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PostColoredDelegate extends MadMixDelegate<PostObjectColored, PostPresenter> {

    private POST_FROM_TYPE postFromType;
    /**
     * Held weakly so the delegate does not keep the screen's context alive; each use reads it
     * again through get().
     */
    private WeakReference<Context> refContext;
    private String screen;

    public PostColoredDelegate(Context context, POST_FROM_TYPE fromType, String screen) {
        super(PostObjectColored.class);
        this.screen = screen;
        this.postFromType = fromType;
        refContext = new WeakReference<>(context);
    }

    @Override
    protected PostPresenter newPresenter(PostObjectColored model, int position) {
        // When the context has been collected, no presenter is made and null is returned, since
        // the tracker and the comment link handler are both built from that context.
        if (refContext.get() == null) return null;
        UserObject user = Config.getCurrentUser();
        Repository repository = ServerRepoFactory.getInstance().getRepository();
        // Comments are always shown for colored posts: the second argument is fixed at true
        // instead of coming from the constructor.
        return new PostPresenter<>(
                model,
                true,
                user,
                new LikePostInteractor(repository),
                new UnlikePostInteractor(repository),
                new TrackLikeInteractor(postFromType, new Tracker(refContext.get()), screen),
                new CommentLinkHandler(refContext.get())
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_post_container, parent, false);
        // Images load with the parent view's context, not the weakly held one.
        return new PostColoredViewHolder(itemView, ImageLoader.with(parent.getContext()));
    }
}
