/*
 * Fetches the total and online friend counts and stores them in the cache, which then notifies its
 * listener. Each request cancels the previous call before the library listener builds a new one.
 * All calls share one callback, created in the constructor. Failed or unsuccessful responses leave
 * the cached counts as they were.
 */
package org.alrirex.friendlist.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendsStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFriendsFilter implements IRepositoryFriendsFilter {

    @Inject
    ICacheFriendsFilter cacheFriendFilter;
    @Inject
    WeakReference<ILibFriendlistListener> refLibListener;

    private Call<ResponseFriendsStatus> request;
    private Callback<ResponseFriendsStatus> listenerRequest;

    public RepositoryFriendsFilter() {
        LibFriendlist.getComponent().inject(this);

        listenerRequest = new ListenerRequest();
    }

    @Override
    public void request() {

        // The cancelled call ends through onFailure, which does nothing with it.
        if(request!=null) request.cancel();


        request = refLibListener.get().requestFriendsStatus(
                refLibListener.get().FRIENDS_STATUS(),
                refLibListener.get().getAppAccessToken());
        request.enqueue(listenerRequest);
    }

    private class ListenerRequest implements Callback<ResponseFriendsStatus> {
        @Override
        public void onResponse(Call<ResponseFriendsStatus> call, Response<ResponseFriendsStatus> response) {

            if(response.isSuccessful() && response.body().isSuccess()) {

                // Argument order matters here: the total comes first, then the online count.
                cacheFriendFilter.setData(response.body().getTotal_friends(), response.body().getOnline_friends());
            }
        }

        @Override
        public void onFailure(Call<ResponseFriendsStatus> call, Throwable t) {

        }
    }
}
