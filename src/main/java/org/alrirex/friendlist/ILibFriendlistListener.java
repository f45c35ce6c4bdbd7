/*
 * Callbacks the library needs from whoever embeds it: navigation, chat and user dialogs, a filter
 * dialog, friend removal, the access token and event tracking. The friends and status requests
 * come back as Retrofit Calls for the caller to execute or enqueue. The library reaches the
 * listener through the WeakReference supplied by FriendlistModule.
 */
package org.alrirex.friendlist;

import org.alrirex.friendlist.controller.data.network.response.ResponseFriendList;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendsStatus;
import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;

import retrofit2.Call;

public interface ILibFriendlistListener {
    void navigateFriends();

    void navigateUser(long userId);
    void navigateMore();

    void showChat(long userId);

    Call<ResponseFriendList> requestFriends(String action, String token, long page, int online, String name);

    String FRIENDS_STATUS();
    Call<ResponseFriendsStatus> requestFriendsStatus(String action, String token);

    void removeFriend(long friend_id);

    String getAppAccessToken();
    String POST_SHARE_FRIEND_LIST();

    void showDialogFriendsFilter(int onlineCount, int offlineCount, FriendListFilter curFilter, IDialogFilterListener listener);

    void track(int action, int label, int category);

    void showDialogUser(long userId, IDialogUserListener listener);
}
