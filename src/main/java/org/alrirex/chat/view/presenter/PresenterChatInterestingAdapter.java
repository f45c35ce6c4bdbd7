/*
 * Serves the interesting-chats list view: item count, type, image URL, title and member count are
 * read straight from the interesting-chats cache by position, and cache updates are forwarded to
 * the view callback. Clicks go out through the navigator: the more button opens the full list,
 * while an item click records the chat as selected, switches categories to the interesting ones
 * and opens that chat, reporting each click to analytics first. All collaborators are held by weak
 * reference.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatInteresting;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheChatInterestingCallback;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterChatInterestingAdapterCallback;

public class PresenterChatInterestingAdapter implements IPresenterChatInterestingAdapter {

    private WeakReference<IPresenterChatInterestingAdapterCallback> refCallback;

    private WeakReference<ICacheChatInteresting> refCacheChatInteresting;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<Navigator> refNavigator;
    private WeakReference<IPresenterChatCategories> refPresnterChatCategories;
    private WeakReference<IPresenterChatCategories> refPresenterChatCategories;

    /**
     * Kept as a strong field so the cache callback stays reachable for as long as the presenter
     * does, whatever the cache itself holds.
     */
    private CacheCallback cacheCallback;
    private WeakReference<IChatAnalyticsCallback> refTrackingCallback;

    public PresenterChatInterestingAdapter(ICacheChatInteresting cacheChatInteresting, ICacheChatSelected cacheChatSelected, IPresenterChatCategories presenterChatCategories, Navigator navigator, IChatAnalyticsCallback trackingCallback) {
        refCacheChatInteresting = new WeakReference<>(cacheChatInteresting);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        refNavigator = new WeakReference<>(navigator);
        refPresenterChatCategories = new WeakReference<>(presenterChatCategories);

        // Registered in the constructor, so updates can arrive before setCallback is called;
        // CacheCallback drops them until then.
        refCacheChatInteresting.get().addCallback(cacheCallback = new CacheCallback());

        // get tracking callback
        refTrackingCallback = new WeakReference<>(trackingCallback);
    }

    @Override
    public void setCallback(IPresenterChatInterestingAdapterCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public int getItemType(int position) {
        return refCacheChatInteresting.get().getItemType(position);
    }

    @Override
    public int getItemsNum() {
        return refCacheChatInteresting.get().getDataSize();
    }

    @Override
    public String getItemImageUrl(int position) {
        return refCacheChatInteresting.get().getItemImageUrl(position);
    }

    @Override
    public String getItemTitle(int position) {
        return refCacheChatInteresting.get().getItemTitle(position);
    }

    @Override
    public int getItemMembersCount(int position) {
        return refCacheChatInteresting.get().getItemMembersCount(position);
    }

    @Override
    public void onClickButtonMore() {
        // track chats interesting
        refTrackingCallback.get().trackChatsInterstingAll();

        refNavigator.get().openChatInteresingAll();
    }

    @Override
    public void onClickItem(int position) {
        long chatId = refCacheChatInteresting.get().getChatId(position);
        // A chat id of 0 is treated as no chat at that position: the click is ignored with no
        // tracking, category switch or navigation.
        if(chatId == 0)
            return;

        // track chats interesting
        refTrackingCallback.get().trackChatIntersting(chatId);

        refPresenterChatCategories.get().showCategoryChatsInteresting();

        // open chat
        refCacheChatSelected.get().setChatSelected(chatId);
        // The selected id is stored in the shared selected-chat cache before openChat, so it is
        // already set when navigation starts.
        refNavigator.get().openChat();
    }

    private class CacheCallback implements ICacheChatInterestingCallback {

        @Override
        public void onUpdate() {
            // The view callback is optional and weakly held; if none was set or it has been
            // collected, the update is dropped.
            if (refCallback == null || refCallback.get() == null)
                return;

            refCallback.get().onUpdate();
        }
    }


}
