/*
 * Loads one post by id and owner, stores the post and its banner in cachePost, then tells the
 * single listener whether the load succeeded. The listener is held weakly and replaced by each
 * setListener, so once it is collected, results are still cached but notifications are dropped
 * silently.
 */
package org.alrirex.post.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponsePost;
import org.alrirex.post.controller.data.repository.listener.IRepositoryPostListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPost implements IRepositoryPost {

    @Inject
    ICachePost cachePost;
    @Inject
    IApiPost apiPost;
    @Inject
    WeakReference<ILibPostListener> refLibListener;

    /**
     * Only one listener at a time; setListener overwrites it.
     */
    private WeakReference<IRepositoryPostListener> refListener;

    public RepositoryPost(String postName) {
        LibPost.getPostSingleComponent(postName).inject(this);
    }

    @Override
    public void request(long postId, long userId) {
        // Ids are converted to strings because the API declares these fields as String.
        apiPost.requestPost(
                getToken(),
                ApiEnum.REQUEST_POST.getAction(),
                String.valueOf(postId),
                String.valueOf(userId))
                .enqueue(new ListenerRequest(postId, userId));
    }

    @Override
    public void setListener(IRepositoryPostListener listener) {
        refListener = new WeakReference<>(listener);
    }

    /**
     * Returns null when the library listener was never injected or has been collected.
     */
    private String getToken() {
        if (refLibListener == null || refLibListener.get() == null) {
            return null;
        }
        return refLibListener.get().getToken();
    }

    private void notifyError() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().onError();
    }

    private void notifySuccess() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().onSuccess();
    }

    private class ListenerRequest implements Callback<ResponsePost> {

        private final long postId;
        private final long userId;

        ListenerRequest(long postId, long userId) {
            this.postId = postId;
            this.userId = userId;
        }

        @Override
        public void onResponse(Call<ResponsePost> call, Response<ResponsePost> response) {

            // The cache is written only on full success; on any error it keeps its previous
            // contents.
            if (!response.isSuccessful() || !response.body().isSuccess()) {
                notifyError();
                return;
            }
            // The cache is filled before notifySuccess so the listener can read the new post from
            // cachePost right away.
            cachePost.setData(response.body().getData(), response.body().getBanner());
            notifySuccess();
        }

        @Override
        public void onFailure(Call<ResponsePost> call, Throwable t) {
            notifyError();
        }
    }
}
