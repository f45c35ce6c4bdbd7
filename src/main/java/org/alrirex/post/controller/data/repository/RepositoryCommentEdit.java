/*
 * Sends a comment edit to the server and passes the result to every registered listener. The
 * constructor injects the API and the library listener from the component named by postName, so
 * they are set before any request. requestCommentEdit enqueues the call with a ListenerRequest
 * that remembers the id, timestamp and text. On success each live listener receives a ModelComment
 * built from those values; on a server error or a network failure each gets onError. In both cases
 * the library listener logs the outcome first.
 */
package org.alrirex.post.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponseBase;
import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentEditListener;
import org.alrirex.post.model.ModelComment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RepositoryCommentEdit implements IRepositoryCommentEdit {

    @Inject
    IApiPost apiPost;
    @Inject
    WeakReference<ILibPostListener> refLibListener;

    /**
     * Keyed by listener class name, so there is one listener per class: adding a second instance
     * of the same class replaces the first. Values are weak, so a listener is not kept alive here,
     * and cleared ones are skipped when notifying. The map stays null until the first addListener,
     * and both notify methods return early in that case.
     */
    private WeakHashMap<String,WeakReference<IRepositoryCommentEditListener>> listeners;

    public RepositoryCommentEdit(String postName) {
        LibPost.getPostSingleComponent(postName).inject(this);
    }

    @Override
    public void addListener(IRepositoryCommentEditListener listener) {
        if (listeners == null) {
            listeners = new WeakHashMap<>();
        }
        listeners.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    @Override
    public void requestCommentEdit(String text,
                                   long postId,
                                   long userId,
                                   long commentId,
                                   long categoryId,
                                   long timestamp) {

        // The token is read from the library listener at the time of the call, not stored.
        apiPost.requestCommentEdit(ApiEnum.REQUEST_COMMENT_EDIT.getAction(),
                refLibListener.get().getToken(),
                commentId,
                categoryId,
                postId,
                text)
                .enqueue(new ListenerRequest(commentId, timestamp, text));
    }

    /**
     * Non-static so it can reach the enclosing repository's listeners and refLibListener.
     */
    private class ListenerRequest implements Callback<ResponseBase> {

        private final long id;
        private final long timestamp;
        private final String text;

        private ListenerRequest(long id,
                                long timestamp,
                                String text) {
            this.id = id;
            this.timestamp = timestamp;
            this.text = text;
        }

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {

            if (response.isSuccessful() && response.body().isSuccess()) {
                notifySuccess();
            }
            else {
                // The server's message is logged when a body was parsed; otherwise null is passed
                // on.
                notifyError(response.body() != null ? response.body().getMessage() : null);
            }
        }

        private void notifyError(String message) {

            refLibListener.get().logCommentEditError(message);
            if (listeners == null) {
                return;
            }
            for (String key: listeners.keySet()) {
                IRepositoryCommentEditListener listener = listeners.get(key).get();
                if (listener != null) {
                    listener.onError();
                }
            }
        }

        private void notifySuccess() {

            refLibListener.get().logCommentEditSuccess();
            if (listeners == null) {
                return;
            }
            for (String key: listeners.keySet()) {
                IRepositoryCommentEditListener listener = listeners.get(key).get();
                if (listener != null) {
                    // Each listener gets its own ModelComment built from the values captured when
                    // the request was made, not from the response.
                    listener.onSuccess(new ModelComment(id, timestamp, text));
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            // Network failures take the same error path, logging the throwable's message.
            notifyError(t.getMessage());
        }
    }
}
