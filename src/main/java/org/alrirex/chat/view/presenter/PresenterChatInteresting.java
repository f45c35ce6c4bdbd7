/*
 * Drives the interesting-chats screen: on start it asks the repository to load data, and on resume
 * it reports a view to the analytics callback. Both are held only weakly, so they must stay
 * reachable elsewhere.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.repository.IRepositoryChatInteresting;
import org.alrirex.chat.model.IChatAnalyticsCallback;

public class PresenterChatInteresting implements IPresenterChatInteresting {

    private WeakReference<IRepositoryChatInteresting> refRepositoryChatInteresting;
    private WeakReference<IChatAnalyticsCallback> refAnalytics;

    public PresenterChatInteresting(IRepositoryChatInteresting repositoryChatInteresting) {
        refRepositoryChatInteresting = new WeakReference<>(repositoryChatInteresting);

        // The analytics callback comes from the ChatLib injector once, at construction, rather
        // than being passed in.
        IChatAnalyticsCallback libTrackingCallback = ChatLib.getInstance().getInjector().getLibTrackingCallback();
        refAnalytics = new WeakReference<>(libTrackingCallback);
    }

    @Override
    public void onStart() {
        refRepositoryChatInteresting.get().request();
    }

    @Override
    public void onResume() {
        // track chats interesting
        refAnalytics.get().trackChatInterestingUserX();

    }
}
