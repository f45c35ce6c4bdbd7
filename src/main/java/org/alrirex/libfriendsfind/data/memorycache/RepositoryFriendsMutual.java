/*
 * Fetches the mutual-friend list in a single call and writes it into the shared cache with
 * setData, which puts it behind a TYPE_LINK entry and ends paging. request replaces any call still
 * in flight. The callback maps each UserMutual to a UserFindFriend whose city text shows the
 * mutual count, and the request field is shared between request, cancel and the callbacks.
 */
package org.alrirex.libfriendsfind.data.memorycache;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.appshareddata.R;
import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendListMutual;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsMutual;
import org.alrirex.model.UserFindFriend;
import org.alrirex.model.UserMutual;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFriendsMutual implements IRepositoryFriendsMutual {

    @Inject
    ICacheFriendsFind cacheUserList;

    @Inject
    WeakReference<ILibFriendsFindListener> refLibListener;

    private Call<ResponseFriendListMutual> request;

    public RepositoryFriendsMutual() {
        LibFriendsFind.getComponent().inject(this);
    }

    @Override
    public void request() {
        // Cancelling first means only the newest call is tracked; because onFailure checks
        // identity, the cancelled call's failure does not clear the new one.
        if (request != null) {
            request.cancel();
            request = null;
        }

        request = refLibListener.get().requestUsersFriendsMutual();

        request.enqueue(new RequestListener());
    }

    @Override
    public void cancel() {
        // Cancels the current call, whether or not it has been enqueued; the field is kept.
        if (request != null) {
            request.cancel();
        }
    }

    private class RequestListener implements Callback<ResponseFriendListMutual> {

        @Override
        public void onResponse(Call<ResponseFriendListMutual> pCall, Response<ResponseFriendListMutual> pResponse) {
            // An HTTP error or a body whose success flag is false leaves the cache untouched; an
            // empty list reaches setData as null and shows the TYPE_EMPTY_MUTUAL placeholder.
            if (pResponse.isSuccessful() && pResponse.body().isSuccess()) {
                cacheUserList.setData(mapFriends(pResponse.body().getData()));
            }
            request = null;
        }

        @Override
        public void onFailure(Call<ResponseFriendListMutual> call, Throwable pT) {
            if (call == request) {
                request = null;
            }
        }
    }

    private ArrayList<UserFindFriend> mapFriends(ArrayList<UserMutual> mutualFriends) {
        if (mutualFriends == null || mutualFriends.isEmpty()) {
            return null;
        }
        ArrayList<UserFindFriend> data = new ArrayList<>();
        for (UserMutual item : mutualFriends) {
            data.add(mapCityAsMutual(item));
        }
        return data;
    }

    private UserFindFriend mapCityAsMutual(UserMutual pItem) {
        Gson gson = new Gson();
        // Copies the fields the two types share by round-tripping through JSON, then overwrites
        // city with the mutual count formatted by the friends_mutual_format string resource.
        UserFindFriend user = gson.fromJson(gson.toJson(pItem), UserFindFriend.class);
        user.setCity(String.format(refLibListener.get().getContext().getString(R.string.friends_mutual_format), pItem.getMutualCount()));
        return user;
    }
}
