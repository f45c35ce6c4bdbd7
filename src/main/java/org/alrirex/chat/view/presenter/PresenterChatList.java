/*
 * Coordinates the chat list screen with its loader: requestChatList clears the unread counter and
 * cached messages, shows progress, then asks the interactor for the list, and the interactor
 * reports back through an inner callback that switches the view to data, empty or error. onStart
 * also clears the selected chat before loading. The analytics callback is fetched lazily from the
 * ChatLib injector on first resume.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.memorycache.ICacheUnreadNum;
import org.alrirex.chat.controller.interactor.IInteractorChatList;
import org.alrirex.chat.controller.interactor.callback.IInteractorChatListCallback;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterChatListCallback;

public class PresenterChatList implements IPresenterChatList {

    private WeakReference<IInteractorChatList> interactorChatList;
    private WeakReference<IPresenterChatListCallback> viewChatList;

    /**
     * Held strongly so the callback given to the interactor stays reachable while the presenter
     * lives.
     */
    private InteractorChatListCallback interactorChatListCallback;

    private WeakReference<ICacheUnreadNum> refCacheUnreadNum;
    private WeakReference<ICacheMessages> refCacheMessages;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private WeakReference<IChatAnalyticsCallback> refAnalytics;

    public PresenterChatList(IInteractorChatList interactorChatList, ICacheUnreadNum cacheUnreadNum, ICacheMessages cacheMessages, ICacheChatSelected cacheChatSelected) {
        this.interactorChatList = new WeakReference<IInteractorChatList>(interactorChatList);
        // The interactor callback is set in the constructor, before requestChatList can be called,
        // so every result has a listener.
        this.interactorChatList.get().setCallback(interactorChatListCallback = new InteractorChatListCallback());
        this.refCacheUnreadNum = new WeakReference<>(cacheUnreadNum);
        this.refCacheMessages = new WeakReference<>(cacheMessages);
        this.refCacheChatSelected = new WeakReference<>(cacheChatSelected);
    }

    @Override
    public void setCallback(IPresenterChatListCallback callback) {
        this.viewChatList = new WeakReference<>(callback);
    }

    @Override
    public void onStart() {
        // reset chat selected
        refCacheChatSelected.get().reset();

        // Clearing the selection first means no chat stays marked as selected while the list
        // reloads.
        requestChatList();
    }

    @Override
    public void requestChatList() {
        // reset unread number for notification
        refCacheUnreadNum.get().resetCache();

        // reset cached messages
        refCacheMessages.get().resetData();


        // tell views we are in loading state
        if (viewChatList != null && viewChatList.get() != null) {
            // The view is optional; if none is set yet, loading proceeds without a progress state.
            viewChatList.get().showProgress();
        }

        // send request for chat list
        interactorChatList.get().requestChatList();
    }

    @Override
    public void onResume() {
        // Fetched once on first resume rather than in the constructor; later resumes reuse the
        // same weak reference, and tracking is skipped if it has been collected.
        if(refAnalytics == null){
            IChatAnalyticsCallback callback = ChatLib.getInstance().getInjector().getLibTrackingCallback();
            refAnalytics = new WeakReference<>(callback);
        }

        if(refAnalytics.get() != null){
            refAnalytics.get().trackChatList();
        }
    }

    //
    // Implementations
    //

    private class InteractorChatListCallback implements IInteractorChatListCallback {

        @Override
        public void onDataLoaded(boolean notEmpty) {
            if (viewChatList == null || viewChatList.get() == null)
                return;

            // notEmpty picks the state: true shows the loaded data, false the empty view.
            if (notEmpty) {
                viewChatList.get().showData();
            }else{
                viewChatList.get().showEmpty();
            }
        }

        @Override
        public void onDataLoadError() {
            if (viewChatList == null || viewChatList.get() == null)
                return;

            viewChatList.get().showError();
        }
    }


}
