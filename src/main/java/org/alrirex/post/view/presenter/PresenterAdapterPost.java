/*
 * Backs the post list adapter. The item count, ids and view types are read by position from the
 * cache helper, and the is* methods compare a view type against PostTypeModel constants. The
 * constructor subscribes a listener to the cache helper that turns cache updates and reaction
 * changes into calls on the weakly held adapter listener. onDataRequest asks the comment
 * repository for more data once binding nears the end of the list, or whenever no post is cached.
 */
package org.alrirex.post.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.view.presenter.listener.IPresenterAdapterPostListener;
import org.alrirex.post.view.utils.IHelperCachePost;
import org.alrirex.post.view.utils.IHelperCachePostListener;
import org.alrirex.post.view.utils.PostTypeModel;

public class PresenterAdapterPost implements IPresenterAdapterPost {
    /**
     * Number of trailing items that triggers a load. With 20 items, binding position 14 or higher
     * requests more, because 14 > 20 - 7 = 13.
     */
    private static final int PAGE_LIST_SIZE = 7;
    @Inject
    ICachePost cachePost;
    @Inject
    IHelperCachePost helperCachePost;
    @Inject
    IRepositoryPostComments repositoryPostComments;

    private WeakReference<IPresenterAdapterPostListener> refListener;

    private final IHelperCachePostListener listenerCache;

    public PresenterAdapterPost(String componentKey) {
        LibPost.getPostSingleComponent(componentKey).inject(this);

        listenerCache = new ListenerCache();

        // Subscribed at construction. Until setListener is called, cache notifications are dropped
        // by the null checks in notifyListeners.
        helperCachePost.addListener(listenerCache);
    }

    @Override
    public void setListener(IPresenterAdapterPostListener listener) {
        refListener = new WeakReference<>(listener);
    }

    /**
     * itemId here is a view type as returned by getItemViewType, not an id from getItemId.
     */
    @Override
    public boolean isPostText(int itemId) {
        return itemId == PostTypeModel.TYPE_POST_TEXT.getType();
    }

    @Override
    public boolean isPostAuthor(int itemId) {
        return itemId == PostTypeModel.TYPE_AUTHOR.getType();
    }

    @Override
    public boolean isPostColored(int itemId) {
        return itemId == PostTypeModel.TYPE_POST_COLORED.getType();
    }

    /**
     * The parameter is a position, though the interface names it itemId; the type comes from the
     * cache helper.
     */
    @Override
    public int getItemViewType(int position) {
        return helperCachePost.getItemType(position);
    }

    @Override
    public long getItemId(int position) {
        return helperCachePost.getItemId(position);
    }

    @Override
    public boolean isComment(int itemId) {
        return itemId == PostTypeModel.TYPE_COMMENT.getType();
    }

    @Override
    public boolean isTGB(int itemId) {
        return itemId == PostTypeModel.TYPE_TGB.getType();
    }

    @Override
    public boolean isCommentCount(int itemId) {
        return itemId == PostTypeModel.TYPE_COMMENT_COUNT.getType();
    }

    @Override
    public boolean isPostFooter(int itemId) {
        return itemId == PostTypeModel.TYPE_FOOTER.getType();
    }

    @Override
    public boolean isBanner(int itemId) {
        return itemId == PostTypeModel.TYPE_BANNER.getType();
    }

    @Override
    public int getItemsNum() {
        return helperCachePost.getItemsNum();
    }

    /**
     * Each qualifying bind calls request again. With fewer than 7 items the threshold is negative,
     * so every position qualifies; for example, 5 items give 5 - 7 = -2, and position 0 > -2.
     */
    @Override
    public void onDataRequest(int position) {
        if ((position > helperCachePost.getItemsNum() - PAGE_LIST_SIZE)
                || (cachePost.getPost() == null)) {
            repositoryPostComments.request();
        }
    }

    /**
     * Drops the update when no adapter listener is set or its target was collected.
     */
    private void notifyListeners() {
        if ((refListener != null) && (refListener.get() != null)) {
            refListener.get().updateData();
        }
    }

    private void notifyUpdateReactionListeners(long postId, int reactionId) {
        if ((refListener != null) && (refListener.get() != null)) {
            refListener.get().updateReactionId(postId, reactionId);
        }
    }

    /**
     * Relays cache helper events to the adapter listener.
     */
    private class ListenerCache implements IHelperCachePostListener {
        @Override
        public void onUpdate() {
            notifyListeners();
        }

        @Override
        public void onUpdateReaction(long postId, int reactionId) {
            notifyUpdateReactionListeners(postId, reactionId);
        }
    }
}
