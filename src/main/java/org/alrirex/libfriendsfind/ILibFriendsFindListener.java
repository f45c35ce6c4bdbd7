/*
 * Contract the host app implements so the library can navigate, show popups, obtain Retrofit calls
 * for user search and mutual friends, ask for a friend add, report tracking events and get a
 * Context.
 */
package org.alrirex.libfriendsfind;

import android.content.Context;

import org.alrirex.libfriendsfind.data.network.response.ResponseFriendList;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendListMutual;
import org.alrirex.libfriendsfind.model.FindFilter;
import org.alrirex.libfriendsfind.view.util.listener.IFindFilterListener;

import retrofit2.Call;

public interface ILibFriendsFindListener {

    void navigateUser(long userId);

    void navigateMore();

    void navigateFindFilter(FindFilter findFilterData, IFindFilterListener callback);

    void showPopup(int resource);

    /**
     * Returns a Retrofit Call rather than results, so the caller chooses when to execute or
     * enqueue it and can cancel it.
     */
    Call<ResponseFriendList> requestUserSearch(
        long page, String cityId, String age, boolean planning,
        boolean pregnant, boolean mother, String query);

    Call<ResponseFriendListMutual> requestUsersFriendsMutual();

    void requestFriendAdd(long userId);

    void track(int categoryId, int labelId, int eventId);

    Context getContext();

}
