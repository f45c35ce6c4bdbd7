/*
 * Loads friends pages from the network into the cache. request reads the filter, query and cursor
 * from the cache and lets the library listener build the call. The callback then writes the page
 * and the next cursor back. Only one call is tracked at a time: a new request cancels the tracked
 * call, while a paging request is skipped if one is still pending.
 */
package org.alrirex.friendlist.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFriendListFilter implements IRepositoryFriendListFilter {

    @Inject
    ICacheFriendListFilter cacheFriendList;
    @Inject
    WeakReference<ILibFriendlistListener> refLibListener;

    private Call<ResponseFriendList> request;

    public RepositoryFriendListFilter() {
        // Fills the injected fields that request relies on.
        LibFriendlist.getComponent().inject(this);
    }

    @Override
    public void request(boolean newRequest) {

        if(cacheFriendList.isAllLoaded()) return;

        if(newRequest && null!=request) {
            request.cancel();
            request = null;
        }

        if(!newRequest && null!=request) return;

        request = refLibListener.get().requestFriends(
                refLibListener.get().POST_SHARE_FRIEND_LIST(),
                refLibListener.get().getAppAccessToken(),
                cacheFriendList.getLastId(),
                cacheFriendList.getFilter().getValue(),
                cacheFriendList.getQuery()
                );
        request.enqueue(new RequestListener());
    }

    private class RequestListener implements Callback<ResponseFriendList> {

        @Override
        public void onResponse(Call<ResponseFriendList> call, Response<ResponseFriendList> response) {

            if(response.isSuccessful() && response.body().isSuccess()) {
                cacheFriendList.addData(response.body().getData());
                // addData notifies listeners before the new cursor is stored, so during onUpdate
                // they still see the old lastId and allLoaded.
                cacheFriendList.setLastId(response.body().getPage());
            }

            request = null;
        }

        @Override
        public void onFailure(Call<ResponseFriendList> call, Throwable t) {

            // A cancelled call also ends here; the check keeps it from clearing the field that now
            // holds a newer call.
            if(call == request) request = null;
        }
    }
}
