/*
 * Connects the friend-list library to the app. Navigation goes to the injected INavigator, filter,
 * user and remove-friend dialogs go to IHelperDialogs, friend-list and online-status requests go
 * to ApiHappymama, and tracking goes to StatTracker. Unlike LibFriendsFindListener, the network
 * methods here take the method name and token as parameters. This class also returns those values
 * through FRIENDS_STATUS, POST_SHARE_FRIEND_LIST and getAppAccessToken.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;

import javax.inject.Inject;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendList;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendsStatus;
import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;

import retrofit2.Call;

public class LibFriendsListener implements ILibFriendlistListener {


    @Inject INavigator navigator;
    @Inject ApiHappymama apiHappymama;
    @Inject IHelperDialogs helperDialog;



    public LibFriendsListener() {
        // Injection has to finish here, before the library calls any method that uses the injected
        // fields.
        BabyApplication.getComponent().inject(this);
    }


    @Override
    public void navigateUser(long uid) {

       navigator.navigateUser(uid);

    }


    @Override
    public void navigateFriends() {

        navigator.navigateFriends();

    }

    @Override
    public void navigateMore() {
        navigator.navigateMore();
    }




    @Override
    public void showDialogFriendsFilter(int onlineCount, int offlineCount, FriendListFilter friendListFilter, IDialogFilterListener dialogFilterListener) {

        helperDialog.showDialogFriendsFilter(onlineCount,offlineCount,friendListFilter,dialogFilterListener);

    }

    @Override
    public String getAppAccessToken() {
        return Config.getAppAccessToken();
    }




    @Override
    public Call<ResponseFriendList> requestFriends(java.lang.String action, java.lang.String token, long page, int online, java.lang.String name) {


        // Here the caller supplies the method name and the token. The Call is returned without
        // being enqueued.
        return apiHappymama.requestFriends(action,token,page,online,name);
    }



    @Override
    public String FRIENDS_STATUS() {
        // Returns a fixed method-name string, with no token or other data added.
        return "friends_online";
    }



    @Override
    public String POST_SHARE_FRIEND_LIST() {
        return "friends_fulllist";
    }


    @Override
    public Call<ResponseFriendsStatus> requestFriendsStatus(String action, String token) {
        // The action and token are passed through unchanged, and the Call is returned unexecuted.
        return apiHappymama.requestFriendsStatus(action,token);
    }


    @Override
    public void showDialogUser(long uid, IDialogUserListener dialogUserListener) {
        helperDialog.showDialogUser(uid,dialogUserListener);
    }


    @Override
    public void showChat(long uid) {
        navigator.showChat(uid);
    }


    @Override
    public void removeFriend(long friend_uid) {
        // Only opens a dialog for friend_uid; this class sends no request itself.
        helperDialog.showDialogFriendRemove(friend_uid);
    }

    @Override
    public void track(int action, int lable, int category) {
        StatTracker.trackYandex(action,lable,category);
    }
}
