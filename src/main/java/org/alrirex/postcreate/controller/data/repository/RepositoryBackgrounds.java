/*
 * Fetches card backgrounds from the server and stores them in the backgrounds cache. request
 * builds the call with the token from the library listener and enqueues it; the callback fills the
 * backgrounds cache and then preselects the first background in the post draft, so the backgrounds
 * listener fires before the draft listener. Unsuccessful responses and failures leave both caches
 * unchanged.
 */
package org.alrirex.postcreate.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;
import org.alrirex.postcreate.controller.data.network.Urls;
import org.alrirex.postcreate.controller.data.network.response.ResponsePostBackgrounds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryBackgrounds implements IRepositoryBackgrounds {

    // dependency
    @Inject IApiPostCreate apiPostCreate;
    /**
     * The token for every request is read from the library listener held here.
     */
    @Inject WeakReference<ILibPostCreateListener> refLibListener;
    @Inject ICachePostCreateBackgrounds cachePostCreateBackgrounds;
    @Inject ICachePostCreate cachePostCreate;
    // data
    private final ListenerRequest listenerRequest;

    public RepositoryBackgrounds() {
        // Fields are injected before anything else, since request needs the api and the token
        // source.
        LibPostCreate.getPostComponent().inject(this);

        listenerRequest = new ListenerRequest();
    }

    @Override
    public void request() {
        Call<ResponsePostBackgrounds> request = apiPostCreate.requestPostBackgrounds(
                Urls.POST_BACKGROUNDS.action(),
                refLibListener.get().requestToken());

        request.enqueue(listenerRequest);
    }

    private class ListenerRequest implements Callback<ResponsePostBackgrounds> {

        @Override
        public void onResponse(
                Call<ResponsePostBackgrounds> call,
                Response<ResponsePostBackgrounds> response) {

            if (!response.isSuccessful() || response.body() == null) {
                return;
            }

            cachePostCreateBackgrounds.setData(response.body().getBackgrounds());
            // preselect the first background when the list is not empty
            if (cachePostCreateBackgrounds.isDataExist()) {
                // Position 0 is the first item; its id becomes the draft's card background id, so
                // list ids [7, 3] select 7.
                cachePostCreate.setItemBackground(cachePostCreateBackgrounds.getItemId(0));
            }
        }

        @Override
        public void onFailure(Call<ResponsePostBackgrounds> call, Throwable t) {

        }
    }
}
