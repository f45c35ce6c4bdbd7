/*
 * Adds or removes a user's like on a post through the shared-post API. The constructor takes the
 * API object. request chooses the add or remove endpoint from liked and enqueues the call,
 * discarding its outcome.
 */
package org.alrirex.postshared.controller.data.repository;

import org.alrirex.postshared.controller.data.network.ApiEnum;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostLike implements IRepositoryPostLike {

    private final IApiPostShared api;

    public  RepositoryPostLike(IApiPostShared api)
    {
        this.api = api;
    }


    @Override
    public void request(String session, boolean liked, long post_id, long user_id) {
        Call<ResponseBase> call;

        // True maps to likeAdd with the LIKE_ADD action and false to likeRemove with LIKE_REMOVE.
        // Both get the same session, post_id and user_id.
        if (liked)
        {
            call = this.api.likeAdd(session, ApiEnum.LIKE_ADD.getAction(), post_id, user_id);
        }
        else {
            call = this.api.likeRemove(session, ApiEnum.LIKE_REMOVE.getAction(), post_id, user_id);
        }

        // enqueue returns at once; the call runs in the background and reports to RequestCallback.
        call.enqueue(new RequestCallback());
    }

    /**
     * Both methods are empty, so server responses and network failures never reach the caller.
     */
    private class RequestCallback implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {

        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {

        }
    }

}
