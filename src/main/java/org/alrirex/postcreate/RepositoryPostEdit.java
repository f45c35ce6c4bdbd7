/*
 * Sends a post's new title, text and photo to the server and reports either the returned post id
 * or an error message to a weakly held listener. The constructor fills the injected fields from
 * the LibPostCreate component, and the token comes from the library listener when request runs.
 * The call is enqueued asynchronously, and ListenerRequest decides between the success and error
 * paths. Notifications are dropped when no listener is set or it has been collected.
 */
package org.alrirex.postcreate;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;
import org.alrirex.postcreate.controller.data.network.Urls;
import org.alrirex.postcreate.controller.data.network.response.ResponsePost;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostEdit;
import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostEditListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RepositoryPostEdit implements IRepositoryPostEdit {
    @Inject
    IApiPostCreate apiPostCreate;

    @Inject
    ICachePostCreate cachePostCreate;

    @Inject
    WeakReference<ILibPostCreateListener> refLibListener;

    /**
     * Replaced on each setListener call and read only through the two notify helpers below.
     */
    private WeakReference<IRepositoryPostEditListener> refListener;

    public RepositoryPostEdit() {
        LibPostCreate
                .getPostComponent()
                .inject(this);
    }

    @Override
    public void request(long postId,
                        long userId,
                        String title,
                        String text,
                        String photo) {
        apiPostCreate
                .requestPostEdit(Urls.POST_EDIT.action(),
                        refLibListener.get().requestToken(),
                        postId,
                        title,
                        text,
                        photo)
                .enqueue(new ListenerRequest());
    }

    @Override
    public void setListener(IRepositoryPostEditListener listener) {
        refListener = new WeakReference<>(listener);
    }

    /**
     * Both helpers skip the callback when setListener was never called or the listener has been
     * garbage collected.
     */
    private void notifySuccess(long postId) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onSuccess(postId);
        }
    }

    private void notifyError(String message) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onError(message);
        }
    }

    private class ListenerRequest implements Callback<ResponsePost> {

        @Override
        public void onResponse(Call<ResponsePost> call, Response<ResponsePost> response) {
            // Success needs all four: a 2xx status, a body, a non-zero post id and the body's
            // success flag; for example a 200 response with postId 0 still goes to the error path.
            if (response.isSuccessful()
                    && response.body() != null
                    && response
                    .body()
                    .getPostId() != 0
                    && response
                    .body()
                    .isSuccess()) {
                notifySuccess(response
                        .body()
                        .getPostId());
            } else {
                // Retrofit leaves body() null for non-2xx responses, so in that case the listener
                // receives a null message and must accept it.
                notifyError(response.body() == null ? null : response.body().getMessage());
            }
        }

        @Override
        public void onFailure(Call<ResponsePost> call, Throwable t) {
            // The exception's own message is forwarded, and it may itself be null.
            notifyError(t.getMessage());
        }

    }
}
