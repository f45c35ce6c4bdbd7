package org.alrirex.chat.view.presenter;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.memorycache.ICacheUnreadNum;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheUnreadNumCallback;
import org.alrirex.chat.controller.data.memorycache.callback.IChatListCacheCallback;
import org.alrirex.chat.controller.data.network.ICallbackSocketConnect;
import org.alrirex.chat.controller.data.network.ISocketChat;
import org.alrirex.chat.controller.data.repository.IRepositoryChatInfo;
import org.alrirex.chat.controller.data.repository.IRepositoryChatJoin;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListSocket;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatInfoCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterChatInfoCallback;

/**
 * Presenter for the chat header: title, subtitle, avatar, whether the user can write, and unread
 * counts of other chats. All collaborators are held through weak references, so the owner must
 * keep them strongly reachable. Every get() that is not checked throws if its target has been
 * collected.
 */
public class PresenterChatInfo implements IPresenterChatInfo {

    private WeakReference<IPresenterChatInfoCallback> refCallback;
    private WeakReference<ISocketChat> refSocketChat;
    private WeakReference<ICacheChatList> refCacheChatList;
    private WeakReference<IPresenterMessages> refPresenterMessages;
    private WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private WeakReference<IRepositoryChatListSocket> refRepositoryChatListSocket;
    private WeakReference<IRepositoryChatJoin> refRepositoryChatJoin;
    private WeakReference<IRepositoryChatInfo> refRepositoryChatInfo;
    private WeakReference<ICacheMessages> refCacheMessages;
    private WeakReference<ICacheUnreadNum> refCacheUnreadNum;
    private WeakReference<AppCompatActivity> refActivity;
    private WeakReference<Navigator> refNavigator;

    /**
     * These fields keep the registered callback objects reachable for as long as the presenter is,
     * however the caches and repositories store them.
     */
    private CacheChatListCallback cacheCallback;
    private CacheUnreadNumCallback cacheUnreadNumCallback;
    private CallbackConnect callbackConnect;
    private RepositoryChatInfoCallback repositoryChatInfoCallback;

    /**
     * The unread-count, socket-connect and chat-info callbacks are registered here. The chat-list
     * callback waits for setCallback, so chat-list updates before that are not observed.
     */
    public PresenterChatInfo(IPresenterMessages presenterMessages,
                             ICacheHelperChatSelected cacheHelperChatSelected,
                             ICacheChatList cacheChatList,
                             IRepositoryChatListSocket repositoryChatListSocket,
                             IRepositoryChatJoin repositoryChatJoin,
                             IRepositoryChatInfo repositoryChatInfo,
                             ICacheMessages cacheMessages,
                             ICacheUnreadNum cacheUnreadNum,
                             ISocketChat socketChat,
                             Navigator navigator) {
        refPresenterMessages = new WeakReference<>(presenterMessages);
        refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
        refCacheChatList = new WeakReference<>(cacheChatList);
        refRepositoryChatListSocket = new WeakReference<>(repositoryChatListSocket);
        refRepositoryChatJoin = new WeakReference<>(repositoryChatJoin);
        refCacheMessages = new WeakReference<>(cacheMessages);
        refCacheUnreadNum = new WeakReference<>(cacheUnreadNum);
        refNavigator = new WeakReference<>(navigator);

        // set callback for cache unread number
        cacheUnreadNumCallback = new CacheUnreadNumCallback();
        cacheUnreadNum.setCallback(cacheUnreadNumCallback);

        // set callback for socket connection
        callbackConnect = new CallbackConnect();
        socketChat.setCallbackConnect(callbackConnect);

        // set callback for repository
        repositoryChatInfoCallback = new RepositoryChatInfoCallback();
        refRepositoryChatInfo = new WeakReference<>(repositoryChatInfo);
        repositoryChatInfo.setCallback(repositoryChatInfoCallback);

        refSocketChat = new WeakReference<>(socketChat);
    }

    @Override
    public void setActivity(AppCompatActivity activity) {
        refActivity = new WeakReference<>(activity);
    }

    @Override
    public void setCallback(IPresenterChatInfoCallback callback) {
        refCallback = new WeakReference<>(callback);
        // Each call registers a fresh CacheChatListCallback and replaces the one held in
        // cacheCallback.
        refCacheChatList.get().setCallback(cacheCallback = new CacheChatListCallback());
    }

    @Override
    public void onStart() {
        // Requires setCallback to have run, since refCallback is dereferenced unchecked. The
        // loading state set here is cleared only by CallbackConnect.onConnect.
        if (refCallback.get() != null) {
            refCallback.get().setLoading(true);
        }
        // The chat-list request can come back through CacheChatListCallback and call updateData
        // again. The direct updateData call covers the case where the list does not change.
        refRepositoryChatListSocket.get().requestData();
        updateData();
    }

    @Override
    public void analyticsCheckNewChat() {
        // An empty message cache is taken to mean the chat is being created, so analytics get a
        // create event.
        if(refCacheMessages.get().isEmpty()){
            // notify analytics about creating new chat
            ChatLib.getInstance().notifyAnalyticsChatCreate();
        }
    }

    @Override
    public void finish() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().finish();
        }
    }

    @Override
    public void onClickChatJoin() {
        refRepositoryChatJoin.get().requestJoin();
    }

    @Override
    public void clearUnreadCache() {
        refCacheUnreadNum.get().resetCache();
    }

    @Override
    public void updateData() {
        refRepositoryChatInfo.get().requestData();
    }

    //
    // Helpers
    //
    private void checkWriteable(ChatInfo chatInfo) {
        // Writing needs membership, write permission and a live socket. This is called both on
        // chat info updates and on socket connect, so the state is correct whichever arrives last.
        // Callers must ensure the view is still alive.
        refCallback.get().setWriteable(chatInfo.isMember() && chatInfo.isCanWrite() && refSocketChat.get().isSocketConnected());
    }

    @Override
    public void chatLogoClicked() {
        ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
        if(chatInfo == null)
            return;


        // The two checks are independent, not else-branches. A chat reporting both single and
        // group or promo triggers both navigations.
        if(chatInfo.isSingle()){
            openUserProfile();
        }

        if(chatInfo.isGroup() || chatInfo.isPromo()){
            openGroupProfile();
        }

    }

    private void openGroupProfile() {
        refNavigator.get().openGroupInfo();
    }

    private void openUserProfile() {
        // Does nothing when no user is cached for the current messages, so a single chat's logo
        // click can be a no-op.
        if(refCallback != null && refCallback.get() != null && refCacheMessages != null && refCacheMessages.get() != null && refCacheMessages.get().getUser() != null){
            long userId = refCacheMessages.get().getUser().getId();
            refCallback.get().onUserAvatarClicked(userId);
        }
    }

    //
    // Inner Classes
    //
    private class CacheChatListCallback implements IChatListCacheCallback {

        @Override
        public void onDataUpdated(boolean isEmpty) {
            // Ignores chat-list updates until setActivity has supplied a live activity.
            if (refActivity == null || refActivity.get() == null)
                return;

            // update data for this class if chat list is not empty
            if (!isEmpty) {
                updateData();
            }
        }
    }

    private class CacheUnreadNumCallback implements ICacheUnreadNumCallback {

        @Override
        public void onUpdate(int num) {
            // Assumes setCallback has run; only a view that has been collected is skipped.
            if (refCallback.get() == null)
                return;

            refCallback.get().setOtherChatsUnreadNum(num);
        }
    }

    private class CallbackConnect implements ICallbackSocketConnect {

        // on connected
        @Override
        public void onConnect() {
            // A connect event with no attached view is dropped. The loading flag stays set until
            // the next connect.
            if (refCallback == null || refCallback.get() == null)
                return;

            // tell a view it can show data
            refCallback.get().setLoading(false);

            // check chat selected
            ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();
            // With no selected chat, loading is cleared but the writeable state is left unchanged.
            if (chatInfo == null)
                return;

            // check writeable
            checkWriteable(chatInfo);

        }
    }

    private class RepositoryChatInfoCallback implements IRepositoryChatInfoCallback {

        @Override
        public void onUpdate(ChatInfo chatInfo) {
            // A null ChatInfo is ignored, so the views keep their previous values.
            if (refCallback == null || refCallback.get() == null || chatInfo == null)
                return;

            // update views with actual data
            refCallback.get().setChatTitle(chatInfo.getTitle());
            // Groups show the member count followed by a fixed word, e.g. 12 users gives "12 "
            // plus that word. Every other chat type gets one fixed string.
            refCallback.get().setChatSubTitle(chatInfo.isGroup() ? (chatInfo.getUsersNum() + " участников") : "Была в сети 12:35");
            refCallback.get().setAvatar(chatInfo.getAvatar());

            // set writeable state
            checkWriteable(chatInfo);

            // show greetings for non-members
            refCallback.get().setVisibilityGreetings(!chatInfo.isMember());

            // The greeting image is only set for non-members. For members the greeting view is
            // hidden and its image is left as it was.
            if (!chatInfo.isMember()) {
                refCallback.get().setImageGreeting(chatInfo.getBackground());
            }

            // update presenter messages
            refPresenterMessages.get().requestData();
        }
    }
}
