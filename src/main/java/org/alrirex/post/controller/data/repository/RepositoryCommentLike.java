/*
 * Sends comment likes to the post API asynchronously. The constructor fills apiPost from the
 * component found for the given post UUID, then request enqueues a Retrofit call whose outcome is
 * ignored.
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

public class RepositoryCommentLike implements IRepositoryCommentLike {

    @Inject
    IApiPost apiPost;

    public RepositoryCommentLike(String postUUID)
    {
        // apiPost is set only by this injection, and request depends on it being set.
        LibPost.getPostSingleComponent(postUUID).inject(this);
    }

    @Override
    public void request(boolean liked, String session, long like_id, long object_id, long post_id) {
        // Only a like is sent. When liked is false, nothing is enqueued.
        if (liked) {
            this.apiPost.requestCommentLike(session, ApiEnum.REQUEST_COMMENT_LIKE.getAction(), like_id, object_id, post_id).enqueue(new ListenerRequest());
        }
    }

    /**
     * Both callbacks are empty, so callers get neither the response nor the error.
     */
    private class ListenerRequest implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {}

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {}
    }
}
