/*
 * Callbacks a host app implements for the chat code: tokens, file URIs, auth errors, login
 * requests, and profile, notification, friend and link events.
 */
package org.alrirex.chat;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface IChatLibCallback {

    String requestToken();

    void checkErrorAuth(int statusCode, String errorBody);

    Uri requestFileUri(File image);

    void requestLogin();

    void onUserProfileClick(Context context, long userId);

    void onNotificationsUpdateNum(int num);

    void onFindFriends();

    void onLinkOpen(String link);

}
