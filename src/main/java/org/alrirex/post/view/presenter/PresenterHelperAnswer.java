/*
 * Manages the comment input area of one post: it sends typed text and picked images through the
 * comment repository, tracks which comment the user is replying to through the post cache, and
 * pushes progress, visibility and message updates to a weakly held view listener. The constructor
 * injects the repository, cache and library listener for the post id, registers the presenter as
 * listener on the repository and the cache, then calls getPost. Cache changes come back through
 * ListenerCachePost. A send runs onClickSend, then repositoryComment.request, then
 * ListenerRepositoryComment.onSuccess or onError, which restore the view. setCommentsProvider must
 * be called before a reply is sent or onAnswerChange fires, because both read commentsHelper.
 */
package org.alrirex.post.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostListener;
import org.alrirex.post.controller.data.repository.IRepositoryComment;
import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.listener.IPresenterHelperAnswerListener;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;
import org.alrirex.post.view.utils.IListenerCommentsUpdate;
import org.alrirex.post.view.utils.IListenerImageRequest;

public class PresenterHelperAnswer implements IPresenterHelperAnswer {

    @Inject
    IRepositoryComment repositoryComment;
    @Inject
    ICachePost cachePost;
    @Inject
    WeakReference<ILibPostListener> refLibListener;

    /**
     * Held weakly so the presenter does not keep the view alive. Every notify helper below checks
     * both that setListener has run and that the view has not been collected, and drops the call
     * otherwise.
     */
    private WeakReference<IPresenterHelperAnswerListener> refListener;
    /**
     * Set by setCommentsProvider. onClickSend reads it when sending a reply and onAnswerChange
     * reads it each time, so it must be set before either runs.
     */
    private IHelperAnswerCommentsProvider commentsHelper;
    /**
     * Also set by setCommentsProvider; the repository success handler hands the new comment to it.
     */
    private IListenerCommentsUpdate listenerCommentsUpdate;

    private final IRepositoryCommentListener listenerRepositoryComment;
    private final IListenerImageRequest listenerImages;
    private ListenerCachePost listenerCache;


    public PresenterHelperAnswer(String id) {
        // Injection must come first: repositoryComment and cachePost stay null until it runs, and
        // the next lines use both.
        LibPost.getPostSingleComponent(id)
                .inject(this);

        this.listenerRepositoryComment = new ListenerRepositoryComment();
        repositoryComment.setListener(listenerRepositoryComment);

        this.listenerImages = new ListenerImages();

        listenerCache = new ListenerCachePost();
        // The cache listener is attached before getPost, so any update that request produces
        // reaches onUpdate.
        cachePost.addListener(listenerCache);

        cachePost.getPost();
    }

    @Override
    public void onClickSend(String comment, List<String> imgs) {
        // TextUtils.isEmpty treats null and "" alike, so a send is dropped only when there is
        // neither text nor an image; images alone are enough.
        if (TextUtils.isEmpty(comment) && (imgs == null || imgs.isEmpty())) {
            return;
        }

        long answerCommentId = 0L;
        long parentCommentId = 0L;

        // An answer id of 0 means a top-level comment, and both ids are sent as 0. Otherwise, for
        // example when replying to comment 42, the parent id is the one commentsHelper returns for
        // 42.
        if (cachePost.getAnswerCommentId() != 0) {
            answerCommentId = cachePost.getAnswerCommentId();
            parentCommentId = commentsHelper.getCommentParentId(answerCommentId);
        }

        repositoryComment.request(comment, imgs, answerCommentId, parentCommentId);
        // Progress shows and the input hides until the repository answers. Both the success and
        // error handlers hide progress and restore the input from isPostCanComment.
        notifyShowProgress();
        notifyListenerShowComment(false);
    }

    @Override
    public void onClickImageAdd(int maxCount) {
        if (refLibListener != null && refLibListener.get() != null) {
            // The picked paths come back later through listenerImages, which forwards them to the
            // view as addImages.
            refLibListener.get().requestImages(maxCount, listenerImages);
        }
    }

    @Override
    public void onClickCancelAnswer() {
        cachePost.resetUserAnswer();
        notifyAnswerVisible(false);
    }

    @Override
    public void onClickClosePrivacyPolicy() {
        refLibListener.get().notifyClosePrivacyPolicy();
        notifyPrivacyPolicyVisible(false);
    }

    @Override
    public void setCommentsProvider(IHelperAnswerCommentsProvider commentsHelper,
                                    IListenerCommentsUpdate listenerCommentsUpdate) {
        this.listenerCommentsUpdate = listenerCommentsUpdate;
        this.commentsHelper = commentsHelper;
    }

    @Override
    public void setListener(IPresenterHelperAnswerListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    private void clearComment() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().clearCommentAndImages();
        }
    }

    private void notifyMessage(int msgId) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().showMessage(msgId);
        }
    }

    private void notifyImagesAdded(String[] path) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().addImages(path);
        }
    }

    private void notifyAnswerVisible(boolean visiblitiy) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().setAnswerVisibility(visiblitiy);
        }
    }

    private void notifyPrivacyPolicyVisible(boolean visiblitiy) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().setPrivacyPolicyVisibility(visiblitiy);
        }
    }

    private void notifyListenerShowComment(boolean visibility) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().setCommentVisiblity(visibility);
        }
    }

    private void notifyListenerUserAnswer(String userName) {
        if (refListener != null && refListener.get() != null) {
            // Prefixes the name with @, so user1 becomes @user1.
            refListener.get().setAnswerUsername(String.format("@%s", userName));
        }
    }

    private void notifyShowProgress() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().showProgress();
        }
    }

    private void notifyHideProgress() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().hideProgress();
        }
    }

    private void notifyHideKeyboard() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().hideKeyboard();
        }
    }

    /**
     * Passes image picker results from the library listener on to the view.
     */
    private class ListenerImages implements IListenerImageRequest {
        @Override
        public void onImagesSelect(String[] pathImage) {
            notifyImagesAdded(pathImage);
        }
    }

    private class ListenerCachePost implements ICachePostListener {


        @Override
        public void onUpdate() {
            // The comment input is shown only when the post allows comments. Privacy policy
            // visibility is asked of the library listener on every cache update.
            notifyListenerShowComment(cachePost.isPostCanComment());
            notifyPrivacyPolicyVisible(refLibListener.get().needShowPrivacyPolicy());
        }

        /**
         * Reaction changes do not affect the answer area, so nothing happens here.
         */
        @Override
        public void onUpdateReaction(long id, int result) {
        }


        @Override
        public void onAnswerChange() {
            notifyListenerUserAnswer(commentsHelper.getUsername(cachePost.getAnswerCommentId()));
            // An answer id of 0 hides the reply bar; any other id shows it with the username set
            // just above.
            notifyAnswerVisible(cachePost.getAnswerCommentId() != 0);
            notifyPrivacyPolicyVisible(refLibListener.get().needShowPrivacyPolicy());
        }
    }

    private class ListenerRepositoryComment implements IRepositoryCommentListener {

        @Override
        public void onSuccess(ModelComment data, long commentId) {
            // The log reads the answer id before resetUserAnswer is called, so it carries the id
            // the comment was sent as a reply to.
            refLibListener.get().logComment(cachePost.getPostId(), cachePost.getAnswerCommentId());
            cachePost.resetUserAnswer();
            // commentId is the answer id that RepositoryComment kept with the request, and it is 0
            // for a top-level comment.
            listenerCommentsUpdate.onCommentAdded(data, commentId);
            clearComment();
            notifyHideProgress();
            notifyHideKeyboard();
            notifyMessage(R.string.comment_added);
            notifyListenerShowComment(cachePost.isPostCanComment());
            notifyPrivacyPolicyVisible(refLibListener.get().needShowPrivacyPolicy());
        }

        @Override
        public void onError() {
            // Typed text and images are not cleared on failure, so the user can send again.
            notifyHideProgress();
            notifyMessage(R.string.error_comment_add);
            notifyListenerShowComment(cachePost.isPostCanComment());
            notifyPrivacyPolicyVisible(refLibListener.get().needShowPrivacyPolicy());
        }
    }
}
