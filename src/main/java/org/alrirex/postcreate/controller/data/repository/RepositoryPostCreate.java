/*
 * Uploads the post draft as a multipart form and reports the outcome to one weakly held listener.
 * request reads type, background, visibility, feed and pin flags and photo paths from the post
 * cache, adds the given title, body, community and anonsId, and enqueues the call. Each repository
 * runs one upload at a time: request is ignored while a call is pending, and both callback
 * branches clear it. After a response the listener hears success or error and the uploaded photo
 * files are deleted.
 */
package org.alrirex.postcreate.controller.data.repository;

import android.util.Log;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;
import org.alrirex.postcreate.controller.data.network.Urls;
import org.alrirex.postcreate.controller.data.network.response.ResponsePost;
import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostCreateListener;
import org.alrirex.postcreate.view.presenter.PresenterPostCreate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostCreate implements IRepositoryPostCreate {

    // dependency
    @Inject IApiPostCreate apiPostCreate;
    @Inject WeakReference<ILibPostCreateListener> refLibListener;
    @Inject ICachePostCreate cachePostCreate;
    // data
    private Call<ResponsePost> request;
    /**
     * Weak so the repository does not keep its listener alive; notifications stop once it is
     * collected.
     */
    private WeakReference<IRepositoryPostCreateListener> refListener;
    private long uploadStartTime;

    public RepositoryPostCreate() {
        LibPostCreate.getPostComponent().inject(this);
    }

    private void notifyError(String error) {
        if (refListener == null) {
            return;
        }

        if (refListener.get() == null) {
            return;
        }

        refListener.get().onError(error);
    }

    private void notifySuccess(long postId) {
        if (refListener == null) {
            return;
        }

        if (refListener.get() == null) {
            return;
        }

        refListener.get().onSuccess(postId);
    }

    @Override
    public void request(String title, String body, String community, int anonsId) {
        // A pending call turns further requests into no-ops until its callback clears the field,
        // so one draft is not sent twice.
        if (request != null) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("token", refLibListener.get().requestToken());

        builder.addFormDataPart("action", Urls.POST_CREATE.action());

        // Card posts send background_id and no photos; text posts send photos and no
        // background_id.
        builder.addFormDataPart("type", cachePostCreate.isTypeCard() ? "card" : "text");

        // anonsId 0 means none, so anons_id is left out of the form.
        if (anonsId != 0) {
            builder.addFormDataPart("anons_id", String.valueOf(anonsId));
        }

        if (cachePostCreate.isTypeCard()) {
            builder.addFormDataPart("background_id", String.valueOf(cachePostCreate.getCardBackgroundId()));
        }

        // String.valueOf turns a null title or body into the text "null".
        builder.addFormDataPart("title", String.valueOf(title));

        builder.addFormDataPart("text", String.valueOf(body));

        builder.addFormDataPart("community", community);

        // access is 1 when the post is visible to all and 3 otherwise.
        builder.addFormDataPart("access", String.valueOf(cachePostCreate.isPostVisibleAll() ? 1 : 3));

        // no_timeline inverts the feed flag: a feed-visible post sends 0, a hidden one sends 1.
        builder.addFormDataPart("no_timeline", String.valueOf(!cachePostCreate.isPostFeedVisible() ? 1 : 0));

        builder.addFormDataPart("post_top", String.valueOf(cachePostCreate.isPostPinned() ? 1 : 0));

        // One slot per photo, listing the files to delete once the response arrives.
        String[] paths = new String[cachePostCreate.getPhotosNum()];

        if (!cachePostCreate.isTypeCard()) {
            // Each photo becomes a file part named file[0], file[1] and so on, reading the stored
            // url as a local path.
            for (int i = 0; i < cachePostCreate.getPhotosNum(); i++) {
                paths[i] = cachePostCreate.getPhotoUrl(i);
                File file = new File(cachePostCreate.getPhotoUrl(i));
                RequestBody fileBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);
                String format = String.format(Locale.US, "file[%d]", i);
                builder.addFormDataPart(format, file.getName(), fileBody);
            }
        }

        request = apiPostCreate.requestPostCreate(builder.build());
        request.enqueue(new ListenerRequest(paths));

        // logging
        uploadStartTime = System.currentTimeMillis();
        Log.i("RepositoryPostCreate", "uploadStart");
    }

    @Override
    public void setListener(IRepositoryPostCreateListener listener) {
        refListener = new WeakReference<>(listener);
    }

    // analytics

    private void notifyAnalyticsSuccess(boolean typeCard) {
        if (refLibListener == null) {
            return;
        }

        if (refLibListener.get() == null) {
            return;
        }

        refLibListener.get().notifyPostCreate(
                typeCard,
                cachePostCreate.isPostVisibleAll(),
                cachePostCreate.isPostFeedVisible());
    }

    /**
     * Carries the photo paths of its own upload so they can be deleted after its response.
     */
    private class ListenerRequest implements Callback<ResponsePost> {
        private final String[] fileNames;

        private ListenerRequest(String[] fileNames) {
            this.fileNames = fileNames;
        }

        @Override
        public void onResponse(
                Call<ResponsePost> call,
                Response<ResponsePost> response) {

            // Cleared first so a new request can start, even from inside the listener callbacks.
            request = null;

            // A post id of 0 counts as failure even on an HTTP success with a success flag, for
            // example when the data object is missing.
            if (!response.isSuccessful() ||
                    response.body() == null ||
                    response.body().getPostId() == 0 ||
                    !response.body().isSuccess()) {
                // With no body the listener gets the fixed text "unknown error"; otherwise the
                // server's message.
                notifyError(response.body() == null
                        ? "unknown error"
                        : response.body().getMessage());
            } else {
                notifySuccess(response.body().getPostId());
                // Card status comes from the type the server returns, while visibility and feed
                // flags are read from the cache at response time.
                notifyAnalyticsSuccess(response.body().getType() == PresenterPostCreate.TYPE_CARD);
            }

            // logging
            Log.i("RepositoryPostCreate", "uploadStop[" + (System.currentTimeMillis() - uploadStartTime) + "]");

            // Runs after both the success and the error branch.
            for (String name : fileNames) {
                // card posts upload no photos, so their slots stay empty
                if (name == null) {
                    continue;
                }
                //noinspection ResultOfMethodCallIgnored
                new File(name).delete();
            }
        }

        @Override
        public void onFailure(Call<ResponsePost> call, Throwable t) {
            request = null;

            // A cancelled call clears the pending request but reports nothing.
            if (!call.isCanceled()) {
                notifyError(t.getMessage());
            }
        }
    }
}
