/*
 * Entry point that builds an Injector from a context, URL set and two host callbacks, then exposes
 * chat screens, socket control and event forwarding through it. with() must run before
 * getInstance() can return this object, since only with() registers it and stores the session
 * token. Open methods write the chosen user or chat into the Injector's caches, then ask its
 * navigator for a screen. The notify methods pass events straight to the host or analytics
 * callback held by the Injector.
 */
package org.alrirex.chat;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.Injector;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.model.IChatAnalyticsCallback;

public class ChatLib {

    /**
     * Held weakly, so getInstance() yields null once the host drops every strong reference and the
     * ChatLib is collected; the host must keep its own reference.
     */
    private static WeakReference<ChatLib> instance;

    private final Injector injector;

    public ChatLib(Context context, IUrls urls, IChatLibCallback chatLibCallback, IChatAnalyticsCallback chatAnalyticsCallback) {
        injector = new Injector(context);
        injector.init(urls);
        injector.setCallback(chatLibCallback);
        injector.setAnalyticsCallback(chatAnalyticsCallback);
    }

    /**
     * Returns null both before the first with() call and after the weakly held instance has been
     * collected.
     */
    public static ChatLib getInstance() {
        return instance == null ? null : instance.get();
    }

    /**
     * Re-registers this object as the instance on every call, stores the context and token, resets
     * the cached chat list and then subscribes to unread counts; returns this so it can be chained
     * after the constructor.
     */
    public ChatLib with(Context context, String token) {
        instance = new WeakReference<>(this);
        getInjector().setContext(context);
        getInjector().getCacheToken().setToken(token);
        getInjector().getCacheChatList().reset();
        getInjector().getPresenterUnreadMessagesNum().subscribeUnreadMessages();
        return this;
    }

    public void open(FragmentManager fragmentManager, int containerId) {
        getInjector().getNavigator().openChatCategories(fragmentManager, containerId);
    }

    /**
     * Both chat openers call the same navigator.openChat(); only the cache setter differs, a user
     * id for a one-to-one chat here and a chat id for a group chat below.
     */
    public void openChat(long userId) {
        getInjector().getCacheChatSelected().setUserIdSelected(userId);
        getInjector().getNavigator().openChat();
    }

    public void openGroupChat(long chatId) {
        getInjector().getCacheChatSelected().setChatSelected(chatId);
        getInjector().getNavigator().openChat();
    }

    public void openChatCreate() {
        getInjector().getNavigator().createChat();
    }

    public void notifyCallbackUserProfileClick(Context context, long userId) {
        injector.getCallback().onUserProfileClick(context, userId);
    }

    public void notifyCallbackNotificationsUpdateNum(int num) {
        injector.getCallback().onNotificationsUpdateNum(num);
    }

    public void notifyFindFriends() {
        injector.getCallback().onFindFriends();
    }

    public void notifyLinkOpen(String link) {
        injector.getCallback().onLinkOpen(link);
    }

    /**
     * Requests the chat list through its presenter rather than calling the socket object, which
     * only disconnectSocket() below does.
     */
    public void connectSocket() {
        getInjector().getPresenterChatList().requestChatList();
    }

    public void disconnectSocket() {
        getInjector().getSocketChat().disconnect();
    }

    public void notifyAnalyticsMessageSend() {
        injector.getLibTrackingCallback().sendMessage();
    }

    public void notifyAnalyticsChatRemove() {
        injector.getLibTrackingCallback().chatRemove();
    }

    public void notifyAnalyticsChatAbuse() {
        injector.getLibTrackingCallback().chatAbuse();
    }

    public void notifyAnalyticsChatCreate() {
        injector.getLibTrackingCallback().chatCreate();
    }

    public void notifyAnalyticsGroupChatConstruct() {
        injector.getLibTrackingCallback().groupChatConstruct();
    }

    public void notifyAnalyticsGroupChatCreate(int membersNum) {
        injector.getLibTrackingCallback().groupChatCreate(membersNum);
    }

    public void notifyAnalyticsGroupChatMessageSend() {
        injector.getLibTrackingCallback().groupChatMessageSend();
    }

    public void notifyAnalyticsGroupChatRemove() {
        injector.getLibTrackingCallback().groupChatRemove();
    }

    public void notifyAnalyticsGroupChatAbuse() {
        injector.getLibTrackingCallback().groupChatAbuse();
    }

    /**
     * Unlike open(), first tells the categories presenter to show the interesting-chats category,
     * then opens the same categories screen.
     */
    public void openChatsInteresting(FragmentManager fragmentManager, int containerId) {
        getInjector().getPresenterChatCategories().showCategoryChatsInteresting();
        getInjector().getNavigator().openChatCategories(fragmentManager, containerId);
    }

    public Injector getInjector() {
        return injector;
    }

}
