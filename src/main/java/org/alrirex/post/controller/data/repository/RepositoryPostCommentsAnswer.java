/*
 * Fetches one comment branch and puts its root comment and answers into cacheCommentAnswers.
 * Nothing is returned to the caller: whoever needs the data learns of it through the cache, and
 * failures are silent.
 */
package org.alrirex.post.controller.data.repository;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponseCommentAnswers;
import org.alrirex.post.view.presenter.IRepositoryPostCommentsAnswer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostCommentsAnswer implements IRepositoryPostCommentsAnswer {

    @Inject
    IApiPost apiPost;
    @Inject
    ICacheCommentAnswers cacheCommentAnswers;
    @Inject
    WeakReference<ILibPostListener> refLibListener;

    public RepositoryPostCommentsAnswer(String postName) {
        LibPost.getPostSingleComponent(postName).inject(this);
    }

    /**
     * Branch selection example: commentId "42" and categoryId "7" send parent_id "42"; commentId
     * "0" or empty sends "7".
     */
    @Override
    public void request(long postId, String categoryId, String commentId) {
        apiPost.requestCommentAnswers(
                getToken(),
                ApiEnum.REQUEST_COMMENT_ANSWERS.getAction(),
                postId,
                !TextUtils.isEmpty(commentId) && !commentId.equals("0") ? commentId  :  categoryId)
                .enqueue(new ListenerRequest());
    }

    /**
     * Returns null when the library listener is missing or has been collected.
     */
    private String getToken() {
        if (refLibListener == null || refLibListener.get() == null) {
            return null;
        }
        return refLibListener.get().getToken();
    }

    private class ListenerRequest implements Callback<ResponseCommentAnswers> {

        @Override
        public void onResponse(Call<ResponseCommentAnswers> call, Response<ResponseCommentAnswers> response) {

            // Only a fully successful response replaces the cache; otherwise the cache keeps its
            // earlier branch.
            if (response.isSuccessful() && response.body().isSuccess()) {
                cacheCommentAnswers.setData(response.body().getRoot(), response.body().getAnswers());
            }
        }

        @Override
        public void onFailure(Call<ResponseCommentAnswers> call, Throwable t) {
            // nothing to do here
        }
    }
}
