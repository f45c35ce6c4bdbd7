/*
 * Shows a post's footer row, with reactions, bookmark state, date, share and an optional banner,
 * all read from the shared post cache. The constructor inflates the layout and injects the cache,
 * listener reference, repositories and presenter from the component keyed by uniqueKey. It then
 * wires a HelperPostFooter to a listener whose callbacks call the repositories, update the cache
 * and redraw the footer. setData redraws everything from the cache on each bind. Reaction changes
 * reach the cache only after the server call succeeds, while a bookmark toggle writes the cache
 * before its request is sent.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.view.presenter.IPresenterPostFooter;
import org.alrirex.postshared.HelperPostFooter;
import org.alrirex.postshared.PostFooterListener;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

public class ViewHolderPostFooter extends ViewHolder {

    private static final long BANNER_UPDATE_DURATION = 20000;

    /**
     * Shared post cache; callbacks read it at click time, so they always act on its current
     * contents.
     */
    @Inject
    ICachePost cachePost;
    /**
     * Held weakly; every use calls get() on the reference at that moment.
     */
    @Inject
    WeakReference<ILibPostListener> refLibPostListener;
    @Inject
    IRepositoryPostReaction repositoryPostReaction;
    @Inject
    IRepositoryPostBookmark repositoryPostBookmark;
    @Inject
    IPresenterPostFooter presenter;

    /**
     * Banner container; its visibility follows whether the cache holds a banner.
     */
    private final FrameLayout flContainer;

    /**
     * Draws the footer widgets and reports clicks to the listener set up in the constructor.
     */
    private HelperPostFooter helperPostFooter;

    public ViewHolderPostFooter(ViewGroup root, String uniqueKey) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.view_post_inner_footer, root, false));
        // Must run right after inflation, because the presenter, cache and listener used below
        // stay null until this call fills them.
        LibPost.getPostSingleComponent(uniqueKey).inject(this);

        flContainer = itemView.findViewById(R.id.flContainer);

        // Called once per holder at construction, not on each bind.
        presenter.onCreateView();

        helperPostFooter = new HelperPostFooter();
        helperPostFooter.init(itemView, new PostFooterListener() {
            @Override
            public void onReactionAdded() {
                // Opens the reaction picker and gives it this listener's onReactionAdded as its
                // callback.
                refLibPostListener.get().showDialogReactionAdd(this::onReactionAdded);
            }

            @Override
            public void onReactionAdded(Integer reactionId) {
                // Captured before anything else runs, so the branch below sees the reaction that
                // was selected when the click arrived.
                Integer previousReaction = cachePost.getSelectedReaction();
                presenter.onReaction(reactionId);
                // Changing an existing reaction means a remove followed by an add. The add is sent
                // only from the remove's success callback, so it never goes out if the remove
                // fails, and the cache is cleared only after the remove is confirmed.
                if (previousReaction != null) {
                    repositoryPostReaction.requestRemove(refLibPostListener.get().getToken(),
                            cachePost.getPostId(),
                            cachePost.getUserId(),
                            new IRepositoryPostReaction.RequestListener() {
                        @Override
                        public void onSuccess() {
                            // Clears the cache before the add is sent, so the cache matches the
                            // server even if that add then fails.
                            cachePost.removeReaction();
                            repositoryPostReaction.requestAdd(refLibPostListener.get().getToken(),
                                    cachePost.getPostId(),
                                    cachePost.getUserId(),
                                    reactionId,
                                    new IRepositoryPostReaction.RequestListener() {
                                @Override
                                public void onSuccess() {
                                    // The cache takes the new reaction only after the server
                                    // confirms it, and the footer is then redrawn from the cache
                                    // rather than from reactionId.
                                    cachePost.addReaction(reactionId);
                                    helperPostFooter.setReactions(cachePost.getReactions(),
                                            cachePost.getSelectedReaction());
                                }

                                @Override
                                public void onError() {
                                    // If the add fails after the old reaction was removed, the
                                    // cache holds no reaction, as the server does, and the view is
                                    // redrawn from it.
                                    helperPostFooter.setReactions(cachePost.getReactions(),
                                            cachePost.getSelectedReaction());
                                }
                            });
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    // No previous reaction: a single add request, with the cache and view changing
                    // only on success.
                    repositoryPostReaction.requestAdd(refLibPostListener.get().getToken(),
                            cachePost.getPostId(),
                            cachePost.getUserId(),
                            reactionId,
                            new IRepositoryPostReaction.RequestListener() {
                                    @Override
                                    public void onSuccess() {
                                        cachePost.addReaction(reactionId);
                                        helperPostFooter.setReactions(cachePost.getReactions(),
                                                cachePost.getSelectedReaction());
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                }
            }

            @Override
            public void onReactionRemoved() {
                // Removal also waits for server success before it clears the cache and redraws.
                repositoryPostReaction.requestRemove(refLibPostListener.get().getToken(),
                        cachePost.getPostId(),
                        cachePost.getUserId(),
                        new IRepositoryPostReaction.RequestListener() {
                    @Override
                    public void onSuccess() {
                        cachePost.removeReaction();
                        helperPostFooter.setReactions(cachePost.getReactions(),
                                cachePost.getSelectedReaction());
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onBookmark() {
                presenter.onBookmark();
                // Flips the cached flag first, so the request below sends the new state; a post
                // that was not bookmarked sends true.
                cachePost.setBookmarked(!cachePost.isBookmarked());
                repositoryPostBookmark.request(refLibPostListener.get().getToken(),
                        cachePost.isBookmarked(),
                        cachePost.getPostId(),
                        cachePost.getUserId());
                // Redrawn at once from the cache without waiting for any result; isAuth tells the
                // helper whether a token is present.
                helperPostFooter.setBookmarked(isAuth(), cachePost.isBookmarked());
            }

            @Override
            public void onComment() {

            }

            @Override
            public void onShare() {
                // Sharing is handed to the host listener with the post id, user id, text and post
                // URL from the cache.
                refLibPostListener.get().onClickShare(cachePost.getPostId(),
                        cachePost.getUserId(),
                        cachePost.getText(),
                        cachePost.getPostUrl());
            }
        });
    }

    @Override
    public void setData(int position) {
        // Every bind redraws the whole footer from the cache, so changes made by the callbacks are
        // kept when the holder is rebound.
        helperPostFooter.updateData(isAuth(),
                cachePost.isBookmarked(),
                cachePost.getDate(),
                cachePost.getReactions(),
                cachePost.getSelectedReaction());
        // The comment button is always hidden in this holder.
        helperPostFooter.setCommentVisibility(false);

        // The banner is refreshed on every bind, along with the rest of the footer.
        updateBanner();
    }

    private void updateBanner() {
        ModelCommentBanner banner = cachePost.getBannerPost();

        // With no banner the container is set to GONE, so it takes no space in the row.
        if (banner != null) {
            flContainer.setVisibility(View.VISIBLE);
        } else {
            flContainer.setVisibility(View.GONE);
        }

        // The ad request is made only when a banner exists, and it runs again on each bind that
        // has one.
        if (banner != null) {
            // The host listener loads the ad into the container using the banner's params and id.
            refLibPostListener.get().requestAdAdfox(flContainer,
                    banner.getParams(),
                    banner.getBannerId());
        }
    }

    private boolean isAuth() {
        // Signed in means the listener returns a token that is neither null nor empty, as judged
        // by TextUtils.isEmpty.
        return !TextUtils.isEmpty(refLibPostListener.get().getToken());
    }
}
