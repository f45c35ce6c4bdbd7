/*
 * Runs paged friend searches. Each request reads the cursor, filter and query from the shared
 * cache, and each successful reply appends its users and stores the next cursor. At most one call
 * is tracked in the request field, and the callbacks clear it when that call finishes.
 */
package org.alrirex.libfriendsfind.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFriendsFind implements IRepositoryFriendsFind {

    @Inject
    ICacheFriendsFind cacheUserList;

    @Inject
    WeakReference<ILibFriendsFindListener> refLibListener;

    private Call<ResponseFriendList> request;

    public RepositoryFriendsFind() {
        LibFriendsFind.getComponent().inject(this);
    }

    @Override
    public void request(boolean reset) {
        // Nothing is sent once the cache is all loaded, whether after a -1 cursor or after
        // setData, until resetData clears the flag.
        if (cacheUserList.isAllLoaded()) {
            return;
        }
        // reset replaces a pending call; without it a pending call is left to finish, so calling
        // request(false) twice before a reply fetches the page only once.
        if (reset && request != null) {
            request.cancel();
            request = null;
        }
        if (!reset && request != null) {
            return;
        }

        request = refLibListener.get().requestUserSearch(
                cacheUserList.getLastId(),
                cacheUserList.getCityId(),
                cacheUserList.getAge(),
                cacheUserList.getPlanning(),
                cacheUserList.getPregnant(),
                cacheUserList.getMother(),
                cacheUserList.getQuery());

        request.enqueue(new RequestListener());
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    private class RequestListener implements Callback<ResponseFriendList> {

        @Override
        public void onResponse(Call<ResponseFriendList> pCall, Response<ResponseFriendList> pResponse) {
            if (pResponse.isSuccessful() && pResponse.body().isSuccess()) {
                // addData runs before setLastId, so the listener is notified while the cursor and
                // all-loaded flag still hold their old values.
                cacheUserList.addData(pResponse.body().getData());
                cacheUserList.setLastId(pResponse.body().getPage());
            }
            request = null;
        }

        @Override
        public void onFailure(Call<ResponseFriendList> call, Throwable pT) {
            // Only the tracked call clears the field, so a call cancelled by request(true) cannot
            // clear its replacement.
            if (call == request) request = null;
        }
    }
}
