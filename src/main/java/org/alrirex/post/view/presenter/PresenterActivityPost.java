/*
 * Coordinates the post screen. Construction injects dependencies from the component keyed by
 * componentKey and subscribes to the post repository. onCreateView requests the post using the ids
 * reported by the screen listener and notifies the library listener. When the repository succeeds,
 * the presenter logs the open, may show the new-post dialog, then requests comments; on error it
 * asks the screen to show a load error. New comments enter the shared comment cache through the
 * listener returned by getListenerCommentAdded.
 */
package org.alrirex.post.view.presenter;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.repository.IRepositoryPost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.controller.data.repository.listener.IRepositoryPostListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.listener.IPresenterActivityPostListener;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;
import org.alrirex.post.view.utils.IListenerCommentsUpdate;

public class PresenterActivityPost implements IPresenterActivityPost {
    /**
     * Screen state value for which checkPostState shows the new-post dialog.
     */
    private static final int STATE_NEW = 1;

    @Inject
    ICachePostComments cachePostComments;
    @Inject
    IRepositoryPost repositoryPost;
    @Inject
    IRepositoryPostComments repositoryComments;
    /**
     * Library callbacks held weakly; the calls that use get() without checking it require the
     * referent to still be alive.
     */
    @Inject
    WeakReference<ILibPostListener> refLibListener;
    @Inject
    IRepositoryPostComments repositoryPostComments;
    @Inject
    ICachePost cachePost;

    /**
     * Screen listener held weakly so the presenter does not keep it reachable; every use checks
     * both the reference and its target.
     */
    private WeakReference<IPresenterActivityPostListener> refListener;
    private IListenerCommentsUpdate listenerCommentAdded;
    private final IRepositoryPostListener listenerRepositoryPost;

    public PresenterActivityPost(String componentKey) {
        LibPost.getPostSingleComponent(componentKey).inject(this);

        listenerCommentAdded = new ListenerCommentAdded();
        listenerRepositoryPost = new ListenerRepositoryPost();

        // Registered in the constructor, so the results of any later request reach
        // ListenerRepositoryPost.
        repositoryPost.setListener(listenerRepositoryPost);
    }

    @Override
    public void onCreateView(Context context) {
        // Both ids come from the screen listener. If setListener has not been called, or its
        // target was collected, both are 0 and the request is still made.
        long postId = requestPostId();
        long postUserId = requestUserId();
        repositoryPost.request(postId, postUserId);

        refLibListener.get().notifyActivityOpen(context);
    }

    /**
     * Shows the new-post dialog only when the screen reports STATE_NEW and the library listener is
     * alive. The dialog gets the screen's post and user ids plus the cached text and URL; this
     * method is called only from onSuccess.
     */
    private void checkPostState() {
        if ((refListener != null) && (refListener.get() != null)
                && (refListener.get().getState() == STATE_NEW)) {
            if ((refLibListener != null) && (refLibListener.get() != null)) {
                refLibListener.get().showDialogPostNew(
                        refListener.get().getPostId(),
                        refListener.get().getUserId(),
                        cachePost.getText(),
                        cachePost.getPostUrl());
            }
        }
    }

    private long requestPostId() {
        return (refListener != null) && (refListener.get() != null)
                ? refListener.get().getPostId()
                : 0;
    }

    private long requestUserId() {
        return (refListener != null) && (refListener.get() != null)
                ? refListener.get().getUserId()
                : 0;
    }

    @Override
    public void setListener(IPresenterActivityPostListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onResume(ActivityPost activityPost) {
        refLibListener.get().notifyActivityOpen(activityPost);
    }

    @Override
    public void onReactionUpdate(long postId, int reactionId) {
        if ((refLibListener != null) && (refLibListener.get() != null)) {
            refLibListener.get().onUpdateReaction(postId, reactionId);
        }
    }

    @Override
    public IHelperAnswerCommentsProvider getCommentsHelper() {
        // Returns the injected comment cache itself, so callers read the same object that
        // ListenerCommentAdded writes to.
        return cachePostComments;
    }

    @Override
    public IListenerCommentsUpdate getListenerCommentAdded() {
        return listenerCommentAdded;
    }

    /**
     * Adds a new comment to the shared comment cache, passing the library listener's current sort
     * type along with it.
     */
    private class ListenerCommentAdded implements IListenerCommentsUpdate {

        @Override
        public void onCommentAdded(ModelComment comment, long commentId) {
            cachePostComments.addData(
                    comment,
                    commentId,
                    refLibListener.get().getCommentsSortType());
        }
    }

    /**
     * Receives the outcome of the post repository request started in onCreateView.
     */
    private class ListenerRepositoryPost implements IRepositoryPostListener {
        @Override
        public void onError() {
            if ((refListener != null) && (refListener.get() != null)) {
                refListener.get().showMessage(R.string.post_load_error);
            }
        }

        @Override
        public void onSuccess() {
            refLibListener.get().logOpen(cachePost.isPostText());
            checkPostState();
            repositoryComments.request();
        }
    }
}
