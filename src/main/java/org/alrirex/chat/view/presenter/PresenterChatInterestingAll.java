/*
 * Backs the full list of interesting chats with loading on scroll: onCreate clears the cache and
 * requests data, and onScrolled requests more whenever the list is scrolled to its end. Item
 * count, image and title come from the interesting-all cache by position, whose updates are passed
 * on to the view callback. Clicking an item tracks it, stores the chat as selected and opens it
 * through the navigator.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatInterestingAll;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheChatInterestingAllCallback;
import org.alrirex.chat.controller.data.repository.IRepositoryChatInterestingAll;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterChatInterestingAllCallback;

public class PresenterChatInterestingAll implements IPresenterChatInterestingAll {

    private WeakReference<IPresenterChatInterestingAllCallback> refCallback;
    private WeakReference<ICacheChatInterestingAll> refCacheChatInterestingAll;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<IRepositoryChatInterestingAll> refRepositoryChatInterestingAll;
    private WeakReference<Navigator> refNavigator;
    private WeakReference<IChatAnalyticsCallback> refTrackingCallback;

    /**
     * Strong field keeps the registered cache callback reachable for the presenter's lifetime.
     */
    private CacheCallback cacheCallback;

    public PresenterChatInterestingAll(ICacheChatInterestingAll cacheChatInterestingAll, ICacheChatSelected cacheChatSelected, IRepositoryChatInterestingAll repositoryChatInterestingAll, Navigator navigator, IChatAnalyticsCallback trackingCallback) {
        refCacheChatInterestingAll = new WeakReference<>(cacheChatInterestingAll);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        refRepositoryChatInterestingAll = new WeakReference<>(repositoryChatInterestingAll);
        refTrackingCallback = new WeakReference<>(trackingCallback);
        refNavigator = new WeakReference<>(navigator);

        refCacheChatInterestingAll.get().setCallback(cacheCallback = new CacheCallback());
    }

    @Override
    public int getItemsNum() {
        return refCacheChatInterestingAll.get().getDataSize();
    }

    @Override
    public String getItemImageUrl(int position) {
        return refCacheChatInterestingAll.get().getImageUri(position);
    }

    @Override
    public String getItemtitle(int position) {
        return refCacheChatInterestingAll.get().getItemTitle(position);
    }

    @Override
    public void onClickItem(int position) {
        long chatId = refCacheChatInterestingAll.get().getChatId(position);
        // Id 0 means there is no chat at that position, so nothing is tracked or opened.
        if (chatId == 0)
            return;

        // track click event
        refTrackingCallback.get().trackChatInterstingFromAll(chatId);

        refCacheChatSelected.get().setChatSelected(chatId);
        refNavigator.get().openChat();
    }

    @Override
    public void onCreate() {
        // reset cache
        refCacheChatInterestingAll.get().resetCache();
        // The cache is cleared before the request so data from an earlier visit is not mixed with
        // the fresh results.
        refRepositoryChatInterestingAll.get().request();
    }

    @Override
    public void setCallback(IPresenterChatInterestingAllCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requests more once the last visible row reaches the end: with firstVisibleItem 10,
        // visibleItemCount 5 and totalItemCount 15, 15 >= 15 triggers a request. A total of 0
        // never triggers, leaving the initial load to onCreate. Each scroll event at the end
        // issues another request.
        if ((visibleItemCount + firstVisibleItem) >= totalItemCount && totalItemCount > 0) {
            refRepositoryChatInterestingAll.get().request();
        }
    }

    private class CacheCallback implements ICacheChatInterestingAllCallback {

        @Override
        public void onUpdate() {
            // Updates are dropped when no view callback is set or it has been collected.
            if (refCallback == null || refCallback.get() == null)
                return;

            refCallback.get().onUpdate();
        }
    }
}
