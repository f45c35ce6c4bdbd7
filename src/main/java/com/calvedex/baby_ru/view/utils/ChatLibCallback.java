/*
 * Answers the chat library's requests with app services. Navigation goes either to a weakly held
 * navigator listener or to ActivityBase pending events. Notification counts go to the memory cache
 * and auth errors go to the auth error helper, while tokens and file URIs come from app config.
 * The two injected fields are filled by the application component in the constructor.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.utils.callback.IChatLibNavigatorListener;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.chat.IChatLibCallback;

public class ChatLibCallback implements IChatLibCallback {

    @Inject IHelperAuthError helperAuthError;
    @Inject ICacheNotificationsNum cacheNotificationsNum;

    /**
     * Weak so this callback does not keep the navigator alive; setNavigatorListener must run
     * first, because the two navigation methods dereference it without a check.
     */
    private WeakReference<IChatLibNavigatorListener> refNavigatorListener;

    public ChatLibCallback() {
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public void onUserProfileClick(Context context, long userId) {
        refNavigatorListener.get().navigateUser(userId);
    }

    @Override
    public void requestLogin() {
        refNavigatorListener.get().showWelcome();
    }

    @Override
    public void onNotificationsUpdateNum(int notificationsNum) {
        cacheNotificationsNum.setMessages(notificationsNum);
    }

    @Override
    public void onFindFriends() {
        // Handed to ActivityBase as a pending event instead of being posted to EventBus now.
        ActivityBase.setPendingEvent(new EventNavigation(NavigationItem.FIND_FRIENDS_ITEM_TYPE));
    }

    @Override
    public void onLinkOpen(String url) {
        Bundle bundle = new Bundle();
        // The target url travels under the "url" key for the URL navigation item.
        bundle.putString("url", url);
        ActivityBase.setPendingEvent(new EventNavigation(NavigationItem.URL_ITEM_TYPE, bundle));
    }

    @Override
    public Uri requestFileUri(File file) {
        BabyApplication.getInstance();
        return BabyApplication.getFileUri(file);
    }

    @Override
    public void checkErrorAuth(int errCode, String errMsg) {
        helperAuthError.checkError(errCode, errMsg);
    }

    @Override
    public String requestToken() {
        // Read from Config on each call, not cached here.
        return Config.getAppAccessToken();
    }

    public void setNavigatorListener(IChatLibNavigatorListener chatLibNavigatorListener) {
        this.refNavigatorListener = new WeakReference<>(chatLibNavigatorListener);
    }
}
