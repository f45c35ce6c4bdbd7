/*
 * Keeps the chat-categories screen's selected tab in ICacheChatCategories and mirrors it onto the
 * view callback. onResume restores the tab from the cache. The two selection handlers act only
 * when the tab actually changes, and each change is reported to the analytics callback. The cache,
 * the view and the tracker are held weakly, and setCallback must run before the selection or
 * dialog methods are used.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheChatCategories;
import org.alrirex.chat.model.IChatAnalyticsCallback;

public class PresenterChatCategories implements IPresenterChatCategories {

    private WeakReference<IPresenterChatCategoriesCallback> refCallback;
    private WeakReference<ICacheChatCategories> refCacheChatCategories;
    private WeakReference<IChatAnalyticsCallback> refLibTrackingCallback;

    public PresenterChatCategories(ICacheChatCategories cacheChatCategories,
                                   IChatAnalyticsCallback libTrackingCallback) {

        this.refCacheChatCategories = new WeakReference<>(cacheChatCategories);
        this.refLibTrackingCallback = new WeakReference<>(libTrackingCallback);
    }

    @Override
    public void setCallback(IPresenterChatCategoriesCallback presenterCallback) {
        this.refCallback = new WeakReference<>(presenterCallback);
    }

    @Override
    public void onResume() {
        // Tracking fires on every resume, even when no view callback is attached.
        refLibTrackingCallback.get().trackChatCategories();

        if (refCallback != null && refCallback.get() != null) {
            // The cached tab is applied first and the cache is reset only afterwards, so the reset
            // cannot change which tab is shown on this resume.
            if(refCacheChatCategories.get().isTabInteresting()) {
                refCallback.get().setTabInteresting();
            } else {
                refCallback.get().setTabChatList();
            }

            this.refCacheChatCategories.get().resetCache();
        }
    }

    @Override
    public void onCreateView() {
        // nothing
    }

    @Override
    public void onSelectedChatsUser() {
        // This acts only when leaving the interesting tab, so reselecting the chat list neither
        // updates the view nor records tracking. On this path, resetCache is the cache call used
        // to leave the interesting tab.
        if(refCacheChatCategories.get().isTabInteresting()) {
            this.refCacheChatCategories.get().resetCache();
            refCallback.get().setTabChatList();
            refLibTrackingCallback.get().trackTabChatsUser();
        }
    }

    @Override
    public void onSelectedChatsInteresting() {
        // Mirrors onSelectedChatsUser: only a change from the chat list to the interesting tab
        // updates the cache, the view and analytics.
        if(!refCacheChatCategories.get().isTabInteresting()) {
            this.refCacheChatCategories.get().setTabInteresting();
            refCallback.get().setTabInteresting();
            refLibTrackingCallback.get().trackTabChatsIntersting();
        }
    }

    @Override
    public void showCategoryChatsInteresting() {
        // This only marks the cache, and the view changes at the next onResume. Until then,
        // onSelectedChatsInteresting sees the flag already set and does nothing.
        this.refCacheChatCategories.get().setTabInteresting();
    }

    @Override
    public void showChatsSwitchTypeDialog() {
        // Passes the cached flag, which is true when the interesting tab is current, to the view's
        // switch dialog.
        refCallback.get().showSwitchChatsTypeDialog(refCacheChatCategories.get().isTabInteresting());
    }
}
