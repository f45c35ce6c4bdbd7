/*
 * Sends a new comment for the current post as a multipart form through IApiPost and reports the
 * outcome to a weakly held IRepositoryCommentListener. request builds the form from the library
 * token, the action name, the parent and answer ids, and the post and user ids from the cache;
 * makeRequest adds the image files and enqueues the call. ListenerRequest turns the Retrofit
 * callbacks into notifySuccess or notifyError. When there is no token, no request is made and the
 * error is posted to the main looper instead.
 */
package org.alrirex.post.view.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponsePostComment;
import org.alrirex.post.controller.data.repository.IRepositoryComment;
import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentListener;
import org.alrirex.post.model.ModelComment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryComment implements IRepositoryComment {

    public RepositoryComment(String id) {
        LibPost.getPostSingleComponent(id)
                .inject(this);
    }

    @Inject
    IApiPost apiPost;
    @Inject
    WeakReference<ILibPostListener> refLibListener;


    @Inject
    ICachePost cachePost;
    @Inject
    ICachePostComments cachePostComments;

    /**
     * Weak, so the repository does not keep its listener alive; results are dropped once the
     * listener is collected or if it was never set.
     */
    private WeakReference<IRepositoryCommentListener> refListener;


    @Override
    public void request(String content, List<String> imgs, long answerId, long parentId) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives the body the multipart/form-data content type.
        builder.setType(MultipartBody.FORM);
        String token = getToken();
        if (token == null) {
            // Reported later, as a server answer would be: the caller shows its progress after
            // this call returns.
            new Handler(Looper.getMainLooper()).post(this::notifyError);
            return;
        }
        // The keys are the literal names the API call receives: p carries parentId, a carries
        // answerId, i the post id and o the user id, the last two taken from the post cache.
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("action", ApiEnum.REQUEST_COMMENT_ADD.getAction());
        builder.addFormDataPart("p", String.valueOf(parentId));
        builder.addFormDataPart("a", String.valueOf(answerId));
        builder.addFormDataPart("i", String.valueOf(cachePost.getPostId()));
        builder.addFormDataPart("o", String.valueOf(cachePost.getUserId()));
        builder.addFormDataPart("s", "Post");
        builder.addFormDataPart("comment_content", content);
        // answerId goes along only so that it can be reported back with the result.
        makeRequest(builder, imgs, answerId);
    }

    private void makeRequest(MultipartBody.Builder builder, List<String> imgs,
                             long answerId) {
        if (imgs != null && imgs.size() > 0) {
            // Only the first path is checked: if it is empty, no file is attached at all, even
            // when later paths are set.
            if (!TextUtils.isEmpty(imgs.get(0))) {
                for (int i = 0; i < imgs.size(); i++) {

                    File file = new File(imgs.get(i));
                    RequestBody filePart = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file);

                    // Parts are numbered by list index, so ["/d/x.jpg", "/d/y.png"] gives file[0]
                    // named x.jpg and file[1] named y.png.
                    builder.addFormDataPart("file[" + i + "]", file.getName(), filePart);
                }
            }
        }
        // The call runs asynchronously, and its outcome reaches the listener only through
        // ListenerRequest.
        apiPost.requestCommentAdd(builder.build())
                .enqueue(new ListenerRequest(answerId));

    }

    private String getToken() {
        // Returns null when the library listener was never injected or has been collected; request
        // turns that into an error.
        if (refLibListener != null && refLibListener.get() != null) {
            return refLibListener.get().getToken();
        }

        return null;
    }


    @Override
    public void setListener(IRepositoryCommentListener listener) {
        this.refListener = new WeakReference<>(listener);
    }


    private void notifySuccess(ModelComment commentData, long commentId) {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onSuccess(commentData, commentId);
        }
    }

    private void notifyError() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onError();
        }
    }


    private class ListenerRequest implements Callback<ResponsePostComment> {

        /**
         * Holds the answer id passed to request, not an id from the server; onSuccess passes it on
         * as commentId.
         */
        private final long commentId;


        private ListenerRequest(long commentId) {
            this.commentId = commentId;

        }

        @Override
        public void onResponse(Call<ResponsePostComment> call,
                               Response<ResponsePostComment> response) {

            // Success needs an HTTP 2xx status, a parsed body and the body's own success flag.
            // Anything else, including a 2xx whose body reports failure, goes to notifyError.
            if (response.isSuccessful() && response.body() != null
                    && response.body().isSuccess()) {
                notifySuccess(response.body().getData(), commentId);
            } else {
                notifyError();
            }
        }


        @Override
        public void onFailure(Call<ResponsePostComment> call, Throwable t) {
            // Network failures and Retrofit errors in sending or reading the call end here, and
            // are reported the same way as a rejected comment.
            notifyError();
        }
    }


}
