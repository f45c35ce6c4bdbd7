/*
 * Receives callbacks from the notifications library and turns each into an app action. Depending
 * on the callback, it opens a chat through ChatLib, navigates with INavigator, posts an
 * EventNavigation on the default EventBus, or updates the cached unread-notifications count. The
 * constructor fills the three fields from the application component, so each callback can rely on
 * them.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.INavigator;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.alrirex.chat.ChatLib;
import org.alrirex.notifications.INotificationsLibCallback;

public class NotificationsLibCallback implements INotificationsLibCallback {

    @Inject INavigator navigator;
    @Inject ChatLib chatLib;
    @Inject ICacheNotificationsNum cacheNotificationsNum;

    public NotificationsLibCallback() {
        // Injection runs here, so an instance created with new is ready before the library calls
        // it.
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public void onClickUserChat(Context context, int userId) {
        chatLib.with(context, Config.getAppAccessToken()).openChat(userId);
    }

    @Override
    public void openPost(Context context, long postId, long sectionId, long topicId, long blockId) {
        // Post and section ids are narrowed from long to int, and the block id is passed as its
        // decimal string.
        navigator.navigatePost((int) postId, (int) sectionId, topicId, String.valueOf(blockId));
    }

    @Override
    public void openPhoto(Context context, long photoId, long postId) {

    }

    @Override
    public void openProfile(Context context, int userId) {
        navigator.navigateUser(userId);
    }

    @Override
    public void openCalendar(Context context) {
        EventBus.getDefault().post(new EventNavigation(NavigationItem.CALENDAR_ITEM_TYPE));
    }

    @Override
    public void onNotificationMarkAsRead() {
        // Each single mark-as-read lowers the cached unread count by one.
        cacheNotificationsNum.minusEvent();
    }

    @Override
    public void onNotificationMarkAsReadAll(int count) {
        cacheNotificationsNum.clearEvents();
    }

    @Override
    public void onClickBack() {
        navigator.navigateFeed();
    }

}
