/*
 * Fetches one post over the network and reports its title, text, type and background URL to a
 * single registered listener. The constructor asks the component from LibPostCreate to fill the
 * three injected fields, so request can be called right after construction. The token is read from
 * the library listener each time request runs. Retrofit's enqueue runs the call asynchronously,
 * and ListenerRequest turns each outcome into one success or error notification. Results are
 * dropped silently when no listener is set or it has been garbage collected.
 */
package org.alrirex.postcreate;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;
import org.alrirex.postcreate.controller.data.network.Urls;
import org.alrirex.postcreate.controller.data.network.response.ResponsePost;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPost;
import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RepositoryPost implements IRepositoryPost {
    @Inject
    IApiPostCreate apiPostCreate;

    @Inject
    ICachePostCreate cachePostCreate;

    @Inject
    WeakReference<ILibPostCreateListener> refLibListener;

    /**
     * Held weakly so this repository does not keep its listener alive, and each setListener call
     * replaces the previous one.
     */
    private WeakReference<IRepositoryPostListener> refListener;

    /**
     * Field injection happens here, so the component returned by LibPostCreate must exist before
     * any RepositoryPost is built.
     */
    public RepositoryPost() {
        LibPostCreate
                .getPostComponent()
                .inject(this);
    }

    @Override
    public void request(long postId, long userId) {
        // Each call enqueues a new request with its own ListenerRequest, so overlapping calls all
        // notify the current listener in whatever order the responses arrive.
        apiPostCreate
                .requestPost(Urls.POST_GET.action(),
                        refLibListener.get().requestToken(),
                        postId,
                        userId)
                .enqueue(new ListenerRequest());
    }

    @Override
    public void setListener(IRepositoryPostListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    private void notifyError() {
        // Both checks are needed: refListener stays null until setListener runs, and get() returns
        // null once the listener is collected.
        if (refListener != null && refListener.get() != null) {
            refListener.get().onError();
        }
    }

    private void notifySuccess(String title, String text, int type, String backgroundUrl) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onSuccess(title, text, type, backgroundUrl);
        }
    }

    private class ListenerRequest implements Callback<ResponsePost> {

        @Override
        public void onResponse(Call<ResponsePost> call, Response<ResponsePost> response) {
            // Only a 2xx status with a parsed body counts as success, and the body's fields are
            // passed on unchecked, so a null title reaches the listener as null.
            if (response.isSuccessful() && response.body() != null) {
                notifySuccess(
                        response
                                .body()
                                .getTitle(),
                        response
                                .body()
                                .getText(),
                        response
                                .body()
                                .getType(),
                        response
                                .body()
                                .getBackgroundUrl()
                );
            } else {
                // A non-2xx status or a missing body gives the same argument-less onError as a
                // network failure, so the listener cannot tell them apart.
                notifyError();
            }
        }

        @Override
        public void onFailure(Call<ResponsePost> call, Throwable t) {
            notifyError();
        }

    }
}
