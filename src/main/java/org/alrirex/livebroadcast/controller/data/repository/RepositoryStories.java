/*
 * Reports to a listener the outcome of one story-watched request for a story id. request(id)
 * cancels any previous call, then builds a new one from the feed cache token, the STORY_WATCHED
 * action and the id, and enqueues it with a fresh callback. The listener can be set or replaced at
 * any time. The callbacks read it when they fire and do nothing while it is null.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.network.ApiEnum;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.network.response.ResponseBase;
import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryStoriesListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryStories implements IRepositoryStories {

    private final IApiFeed mApiFeed;
    private final ICacheFeed mCacheFeed;
    private Call<ResponseBase> request;
    /**
     * Null until setListener is called; setting it back to null silences later results.
     */
    private IRepositoryStoriesListener mListener;

    public RepositoryStories(IApiFeed apiFeed, ICacheFeed cacheFeed) {
        mApiFeed = apiFeed;
        mCacheFeed = cacheFeed;
    }

    @Override
    public void request(long id) {
        if (request != null) {
            request.cancel();
        }
        request = mApiFeed.requestStoryDisplay(
                mCacheFeed.getToken(),
                ApiEnum.STORY_WATCHED.getAction(),
                id);
        request.enqueue(new RequestCallback());
    }

    @Override
    public void setListener(IRepositoryStoriesListener listener) {
        mListener = listener;
    }

    private class RequestCallback implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // Any HTTP response counts as success here; neither the status nor the body is
            // inspected.
            if (mListener != null) {
                mListener.onSuccess();
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            if (mListener != null) {
                // getLocalizedMessage can be null when the throwable has no message.
                mListener.onError(t.getLocalizedMessage());
            }
        }
    }
}
