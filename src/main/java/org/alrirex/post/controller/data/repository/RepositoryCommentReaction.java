/*
 * Sends add-reaction and remove-reaction requests for a comment and reports the result to a
 * listener supplied with each call. Unlike the other repositories, the caller supplies the token.
 * Each request gets its own ListenerRequest wrapping that call's listener, so requests in flight
 * share no state and every request ends in exactly one callback.
 */
package org.alrirex.post.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCommentReaction implements IRepositoryCommentReaction {

    /**
     * Static, so it holds no reference to the repository, only to the caller's listener.
     */
    private static class ListenerRequest implements Callback<ResponseBase> {

        private final IRepositoryCommentReaction.RequestListener requestListener;

        private ListenerRequest(RequestListener requestListener) {
            this.requestListener = requestListener;
        }

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // Success needs all three: an HTTP success code, a parsed body, and error == 0 in that
            // body. A 200 with a non-zero error still reports onError.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                requestListener.onSuccess();
            } else {
                requestListener.onError();
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            // A network failure is reported like a rejected request; the listener cannot tell the
            // two apart.
            requestListener.onError();
        }
    }

    @Inject
    IApiPost apiPost;

    public RepositoryCommentReaction(String postName) {
        LibPost.getPostSingleComponent(postName).inject(this);
    }

    @Override
    public void requestAdd(String token,
                           long commentId,
                           long categoryId,
                           long postId,
                           int type,
                           IRepositoryCommentReaction.RequestListener listener) {
        // type is forwarded unchanged as the reaction kind; categoryId is sent as parent_id.
        apiPost.requestCommentLike(
                token,
                ApiEnum.REQUEST_COMMENT_LIKE.getAction(),
                commentId,
                categoryId,
                postId,
                type)
                .enqueue(new ListenerRequest(listener));

    }

    @Override
    public void requestRemove(String token, long commentId, long categoryId, long postId, RequestListener listener) {
        apiPost.requestCommentUnlike(
                token,
                ApiEnum.REQUEST_COMMENT_UNLIKE.getAction(),
                commentId,
                categoryId,
                postId)
                .enqueue(new ListenerRequest(listener));
    }
}
