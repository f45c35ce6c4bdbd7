/*
 * Pages comments into cachePostComments. Each request sends the last cached comment id as a
 * cursor, along with the post and owner ids from cachePost, and addData appends each page with the
 * total count and show-more value. The request field is both an in-flight guard and an identity
 * check: only one page loads at a time, and responses from superseded calls are dropped.
 * changeSortOrder saves the new order, clears the cache, cancels any call in flight, and starts
 * again from the first page.
 */
package org.alrirex.post.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponsePostComments;
import org.alrirex.post.model.PostCommentsSort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostComments implements IRepositoryPostComments {

    @Inject
    ICachePost cachePost;
    @Inject
    IApiPost apiPost;
    @Inject
    ICachePostComments cachePostComments;
    @Inject
    WeakReference<ILibPostListener> refLibListener;

    private Call<ResponsePostComments> request;

    public RepositoryPostComments(String postName) {
        LibPost.getPostSingleComponent(postName).inject(this);
    }

    @Override
    public void changeSortOrder(PostCommentsSort sort) {
        // Choosing the current order again is a no-op, keeping the loaded pages.
        if (sort == refLibListener.get().getCommentsSortType()) {
            return;
        }

        // Save sort order
        refLibListener.get().saveCommentsSortType(sort);
        // The cache must be cleared before request(), so getLastComment no longer points into the
        // old order and isAllLoaded does not block the reload.
        cachePostComments.clearCache();
        // Cancelling and nulling lets the new request() pass its in-flight guard; the cancelled
        // call's callback then fails the call == request check and is ignored.
        if (request != null) {
            request.cancel();
            request = null;
        }

        request();
    }

    @Override
    public boolean isNewCommentsOrder() {
        return refLibListener.get().getCommentsSortType() == PostCommentsSort.New;
    }

    @Override
    public void request() {
        // Once the cache reports everything loaded, further calls send nothing.
        if (cachePostComments.isAllLoaded()) {
            return;
        }

        // Calls made while a page is loading are ignored rather than queued.
        if (request != null) {
            return;
        }

        // Logs how many comments are already cached before each page request.
        refLibListener.get().logComments(cachePostComments.getCommentsNum());

        request = apiPost.requestPostComments(
                refLibListener.get().getToken(),
                ApiEnum.REQUEST_POST_COMMENTS.getAction(),
                refLibListener.get().getCommentsSortType() == PostCommentsSort.New ? "old" : "new",
                cachePost.getPostId(),
                cachePost.getUserId(),
                cachePostComments.getLastComment()
        );

        request.enqueue(new CallbackComments());
    }

    private class CallbackComments implements Callback<ResponsePostComments> {

        @Override
        public void onResponse(Call<ResponsePostComments> call, Response<ResponsePostComments> response) {
            // Drops the response of a call that is no longer current, so a page in the old order
            // cannot be added after a sort change.
            if (call != request) {
                return;
            }

            if (response.isSuccessful() && response.body().isSuccess()) {
                // here is loaded data
                cachePostComments.addData(
                        response.body().getData(),
                        response.body().getItemsCount(),
                        response.body().getShowMore(),
                        refLibListener.get().getCommentsSortType());
            }
            // Reset even when the response was unsuccessful, so a later request() can retry the
            // same page.
            request = null;
        }

        @Override
        public void onFailure(Call<ResponsePostComments> call, Throwable t) {
            // Cleared only for the current call, so a stale failure cannot release the guard of a
            // newer request.
            if (call == request) {
                request = null;
            }
        }
    }
}
