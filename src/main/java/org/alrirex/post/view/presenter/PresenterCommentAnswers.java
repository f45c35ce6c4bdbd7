/*
 * Drives a screen that shows one post and the answers under one of its comments. set stores the
 * post, author and comment ids, keeps the view listener weakly and asks the post repository for
 * the post. The repository's success callback runs updateComments, which empties the answers
 * cache, logs the answer event once and requests the answers. Cache callbacks then push the post
 * text, the answer-control state and the answer list to the view listener, each only while that
 * listener is still reachable. set has to run before updateComments, since the answers request
 * uses the ids it stores.
 */
package org.alrirex.post.view.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.INavigatorPost;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.listener.ICacheCommentAnswersListener;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostListener;
import org.alrirex.post.controller.data.repository.IRepositoryPost;
import org.alrirex.post.controller.data.repository.listener.IRepositoryPostListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.listener.IPresenterCommentAnswerListener;
import org.alrirex.post.view.ui.activity.ActivityCommentAnswers;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;
import org.alrirex.post.view.utils.IListenerCommentsUpdate;

public class PresenterCommentAnswers implements IPresenterCommentAnswer {
    @Inject
    INavigatorPost navigator;
    @Inject
    ICachePost cachePost;
    @Inject
    ICacheCommentAnswers cacheCommentAnswers;
    @Inject
    IRepositoryPost repositoryPost;
    @Inject
    IRepositoryPostCommentsAnswer repositoryPostCommentsAnswer;
    @Inject
    WeakReference<ILibPostListener> refLibListener;
    /**
     * Held weakly so the presenter does not keep the view alive; it stays null until set runs,
     * which is why every view update checks it first.
     */
    private WeakReference<IPresenterCommentAnswerListener> refListener;
    private final ListenerCache listenerCache;
    private final ListenerCacheAnswers listenerCacheAnswers;
    private final ListenerRepositoryPost listenerRepositoryPost;
    private IListenerCommentsUpdate listenerCommentsUpdate;
    private long post_id;
    private String comment_id;
    private long author_id;
    /**
     * Guards logCommentAnswer so it fires at most once per presenter, however many times the
     * answers are reloaded.
     */
    private boolean commentAnswerTracked;
    private String comment_parent_id;

    public PresenterCommentAnswers(String component_id) {
        // Injection must come first: the lines below call methods on the injected cache and
        // repository fields, which are null until this returns.
        LibPost.getPostSingleComponent(component_id).inject(this);

        // Each listener is also kept in a final field, so the presenter holds the same instance it
        // registered.
        cachePost.addListener( listenerCache = new ListenerCache());
        cacheCommentAnswers.addListener( listenerCacheAnswers = new ListenerCacheAnswers());

        listenerCommentsUpdate = new ListenerCommentsUpdate();

        repositoryPost.setListener(listenerRepositoryPost = new ListenerRepositoryPost());

        commentAnswerTracked = false;
    }

    @Override
    public void onClickPost() {
        navigator.showPost(author_id, post_id);
    }

    @Override
    public void set(Context context, long post_id, long author_id, String comment_id, String comment_parent_id, IPresenterCommentAnswerListener listener) {
        refLibListener.get().notifyActivityOpen(context);
        this.post_id = post_id;
        this.comment_id = comment_id;
        this.comment_parent_id = comment_parent_id;
        this.author_id = author_id;
        refListener = new WeakReference<>(listener);
        // The answers are not requested here; they follow from ListenerRepositoryPost.onSuccess
        // once the post has loaded.
        repositoryPost.request(post_id, author_id);
    }

    @Override
    public void updateComments() {
        cacheCommentAnswers.clearCache();

        if(!commentAnswerTracked) {
            // Only a real parent id counts: null, empty or "0" skip the log and leave the flag
            // false, so a later call can still log; a value such as "15" logs and sets the flag.
            if(!TextUtils.isEmpty(comment_parent_id) && !comment_parent_id.equals("0")) {
                refLibListener.get().logCommentAnswer();
                commentAnswerTracked = true;
            }
        }

        repositoryPostCommentsAnswer.request(post_id, comment_id, comment_parent_id);
    }

    @Override
    public void updateComment(ModelComment comment) {
        cacheCommentAnswers.updateComment( comment);
    }

    @Override
    public void onResume(ActivityCommentAnswers activity) {
        refLibListener.get().notifyActivityOpen(activity);
    }

    @Override
    public void onCreateViewAd(View view) {
        refLibListener.get().requestAd((ViewGroup) view);
    }

    @Override
    public IHelperAnswerCommentsProvider getCommentsHelper() {
        // Hands out the answers cache itself, so the view reads comments straight from the same
        // store this presenter clears and refills.
        return cacheCommentAnswers;
    }

    @Override
    public IListenerCommentsUpdate getListenerCommentsUpdate() {
        return listenerCommentsUpdate;
    }

    private class ListenerCache implements ICachePostListener {

        @Override
        public void onUpdate() {
            setViewState();
        }

        @Override
        public void onUpdateReaction(long postId, int reaction) {

        }

        @Override
        public void onAnswerChange() {
            setViewAnswer();
        }
    }

    private class ListenerCacheAnswers implements ICacheCommentAnswersListener {

        @Override
        public void onDataUpdate() {
            setViewComments();
        }
    }

    private void setViewState() {
        if(refListener != null && refListener.get() != null) {
            // With no post cached the view gets an empty string; otherwise title and text are
            // joined by one space, so "Hi" and "all" give "Hi all".
            String post_text = cachePost.getPost() == null ? "": cachePost.getPost().getTitle() + " " + cachePost.getPost().getText();
            refListener.get().showPost(post_text);
        }
    }

    private void setViewComments() {
        if(refListener != null && refListener.get() != null) {
            refListener.get().showComments(cacheCommentAnswers.getComments());
        }
    }

    private class ListenerRepositoryPost implements IRepositoryPostListener {

        @Override
        public void onSuccess() {
            // A loaded post is what starts the answers request, so a failed load never requests
            // answers and only shows the error message.
            updateComments();
        }

        @Override
        public void onError() {
            if(refListener != null && refListener.get() != null) {
                refListener.get().showMessage(R.string.post_load_error);
            }
        }
    }

    private void setViewAnswer() {
        if(refListener != null && refListener.get() != null) {
            // The answer control is shown for any answer comment id other than 0 and hidden for 0.
            refListener.get().setAnswerVisible(cachePost.getAnswerCommentId() != 0);
        }
    }
    private class ListenerCommentsUpdate implements IListenerCommentsUpdate {

        @Override
        public void onCommentAdded(ModelComment comment, long data_id) {
            // A new answer is not in the cached thread yet, so the thread is loaded again.
            updateComments();
        }

    }
}
