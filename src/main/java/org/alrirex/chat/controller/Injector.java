/*
 * Builds and hands out the chat library's object graph: presenters, interactors, repositories,
 * in-memory caches, the HTTP service and the socket. Each getter creates its object on the first
 * call, keeps it in a field and returns that same instance on every later call. As a result, every
 * consumer that asks for a given cache shares one object and its state. Dependencies are obtained
 * by calling other getters inside a constructor call, so asking for a top-level presenter builds
 * the whole chain beneath it on demand. init must supply the URL set, and setCallback and
 * setAnalyticsCallback must register their callbacks, before any getter that reads them is first
 * called.
 */
package org.alrirex.chat.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.alrirex.chat.IChatLibCallback;
import org.alrirex.chat.controller.data.memorycache.CacheChatCategories;
import org.alrirex.chat.controller.data.memorycache.CacheChatInfo;
import org.alrirex.chat.controller.data.memorycache.CacheChatInteresting;
import org.alrirex.chat.controller.data.memorycache.CacheChatInterestingAll;
import org.alrirex.chat.controller.data.memorycache.CacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.CacheFriendList;
import org.alrirex.chat.controller.data.memorycache.CacheGroupInfo;
import org.alrirex.chat.controller.data.memorycache.CacheGroupInfoEdit;
import org.alrirex.chat.controller.data.memorycache.CacheGroupUsersAdd;
import org.alrirex.chat.controller.data.memorycache.CacheHelperChatSelected;
import org.alrirex.chat.controller.data.memorycache.CacheMessages;
import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.CacheUnreadNum;
import org.alrirex.chat.controller.data.memorycache.CacheUserSearchList;
import org.alrirex.chat.controller.data.memorycache.ChatListCache;
import org.alrirex.chat.controller.data.memorycache.ICacheChatCategories;
import org.alrirex.chat.controller.data.memorycache.ICacheChatInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheChatInteresting;
import org.alrirex.chat.controller.data.memorycache.ICacheChatInterestingAll;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheFriendList;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfoEdit;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupUsersAdd;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.memorycache.ICacheUnreadNum;
import org.alrirex.chat.controller.data.memorycache.ICacheUserSearchList;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.ISocketChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.InterceptorAuthError;
import org.alrirex.chat.controller.data.network.ServiceChat;
import org.alrirex.chat.controller.data.network.SocketChat;
import org.alrirex.chat.controller.data.repository.IRepositoryChatId;
import org.alrirex.chat.controller.data.repository.IRepositoryChatInfo;
import org.alrirex.chat.controller.data.repository.IRepositoryChatInteresting;
import org.alrirex.chat.controller.data.repository.IRepositoryChatInterestingAll;
import org.alrirex.chat.controller.data.repository.IRepositoryChatJoin;
import org.alrirex.chat.controller.data.repository.IRepositoryChatList;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListAdapter;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListItem;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListItemAbuse;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListItemRemove;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListNetwork;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListSocket;
import org.alrirex.chat.controller.data.repository.IRepositoryChatListStorage;
import org.alrirex.chat.controller.data.repository.IRepositoryFriendList;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupChatEdit;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupCreate;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfo;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoInvite;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoLeave;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoNotifications;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupInfoUserRemove;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupUsersAdd;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupUsersAddList;
import org.alrirex.chat.controller.data.repository.IRepositoryImageSend;
import org.alrirex.chat.controller.data.repository.IRepositoryMarkChatAsRead;
import org.alrirex.chat.controller.data.repository.IRepositoryMessageRemove;
import org.alrirex.chat.controller.data.repository.IRepositoryMessageSend;
import org.alrirex.chat.controller.data.repository.IRepositoryMessages;
import org.alrirex.chat.controller.data.repository.IRepositoryMessagesNetwork;
import org.alrirex.chat.controller.data.repository.IRepositoryMessagesPagination;
import org.alrirex.chat.controller.data.repository.IRepositorySocketErrorTracking;
import org.alrirex.chat.controller.data.repository.IRepositoryUserListSearch;
import org.alrirex.chat.controller.data.repository.RepositoryChatId;
import org.alrirex.chat.controller.data.repository.RepositoryChatInfo;
import org.alrirex.chat.controller.data.repository.RepositoryChatInteresting;
import org.alrirex.chat.controller.data.repository.RepositoryChatInterestingAll;
import org.alrirex.chat.controller.data.repository.RepositoryChatJoin;
import org.alrirex.chat.controller.data.repository.RepositoryChatList;
import org.alrirex.chat.controller.data.repository.RepositoryChatListAdapter;
import org.alrirex.chat.controller.data.repository.RepositoryChatListItem;
import org.alrirex.chat.controller.data.repository.RepositoryChatListItemAbuse;
import org.alrirex.chat.controller.data.repository.RepositoryChatListItemRemove;
import org.alrirex.chat.controller.data.repository.RepositoryChatListNetwork;
import org.alrirex.chat.controller.data.repository.RepositoryChatListSocket;
import org.alrirex.chat.controller.data.repository.RepositoryChatListStorage;
import org.alrirex.chat.controller.data.repository.RepositoryFriendList;
import org.alrirex.chat.controller.data.repository.RepositoryGroupChatEdit;
import org.alrirex.chat.controller.data.repository.RepositoryGroupCreate;
import org.alrirex.chat.controller.data.repository.RepositoryGroupInfo;
import org.alrirex.chat.controller.data.repository.RepositoryGroupInfoLeave;
import org.alrirex.chat.controller.data.repository.RepositoryGroupInfoSettingsInvite;
import org.alrirex.chat.controller.data.repository.RepositoryGroupInfoSettingsNotifications;
import org.alrirex.chat.controller.data.repository.RepositoryGroupInfoUserRemove;
import org.alrirex.chat.controller.data.repository.RepositoryGroupUserAdd;
import org.alrirex.chat.controller.data.repository.RepositoryGroupUsersAddList;
import org.alrirex.chat.controller.data.repository.RepositoryImageSend;
import org.alrirex.chat.controller.data.repository.RepositoryMarkChatAsRead;
import org.alrirex.chat.controller.data.repository.RepositoryMessageRemove;
import org.alrirex.chat.controller.data.repository.RepositoryMessageSend;
import org.alrirex.chat.controller.data.repository.RepositoryMessages;
import org.alrirex.chat.controller.data.repository.RepositoryMessagesNetwork;
import org.alrirex.chat.controller.data.repository.RepositoryMessagesPagination;
import org.alrirex.chat.controller.data.repository.RepositorySocketErrorTracking;
import org.alrirex.chat.controller.data.repository.RepositoryUserListSearch;
import org.alrirex.chat.controller.interactor.IInteractorChatList;
import org.alrirex.chat.controller.interactor.IInteractorChatListAdapter;
import org.alrirex.chat.controller.interactor.IInteractorChatListItem;
import org.alrirex.chat.controller.interactor.IInteractorDialogCreate;
import org.alrirex.chat.controller.interactor.IInteractorGroupCreate;
import org.alrirex.chat.controller.interactor.IInteractorMessageSend;
import org.alrirex.chat.controller.interactor.IInteractorMessages;
import org.alrirex.chat.controller.interactor.IInteractorMessagesAdapter;
import org.alrirex.chat.controller.interactor.IInteractorMessagesItem;
import org.alrirex.chat.controller.interactor.IInteractorMessagesPagination;
import org.alrirex.chat.controller.interactor.IInteractorUsersSearchAdapter;
import org.alrirex.chat.controller.interactor.IInteractorUsersSearchItem;
import org.alrirex.chat.controller.interactor.InteractorChatList;
import org.alrirex.chat.controller.interactor.InteractorChatListAdapter;
import org.alrirex.chat.controller.interactor.InteractorChatListItem;
import org.alrirex.chat.controller.interactor.InteractorDialogCreate;
import org.alrirex.chat.controller.interactor.InteractorGroupCreate;
import org.alrirex.chat.controller.interactor.InteractorMessageSend;
import org.alrirex.chat.controller.interactor.InteractorMessages;
import org.alrirex.chat.controller.interactor.InteractorMessagesAdapter;
import org.alrirex.chat.controller.interactor.InteractorMessagesItem;
import org.alrirex.chat.controller.interactor.InteractorMessagesPagination;
import org.alrirex.chat.controller.interactor.InteractorUsersSearchAdapter;
import org.alrirex.chat.controller.interactor.InteractorUsersSearchItem;
import org.alrirex.chat.model.IChatAnalyticsCallback;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.IPresenterChatCategories;
import org.alrirex.chat.view.presenter.IPresenterChatInfo;
import org.alrirex.chat.view.presenter.IPresenterChatInteresting;
import org.alrirex.chat.view.presenter.IPresenterChatInterestingAdapter;
import org.alrirex.chat.view.presenter.IPresenterChatInterestingAll;
import org.alrirex.chat.view.presenter.IPresenterChatList;
import org.alrirex.chat.view.presenter.IPresenterChatListAdapter;
import org.alrirex.chat.view.presenter.IPresenterChatListItem;
import org.alrirex.chat.view.presenter.IPresenterDialogCreate;
import org.alrirex.chat.view.presenter.IPresenterGroupCreate;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapterItem;
import org.alrirex.chat.view.presenter.IPresenterGroupInfo;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapterItem;
import org.alrirex.chat.view.presenter.IPresenterGroupUsersAdd;
import org.alrirex.chat.view.presenter.IPresenterGroupUsersAddAdapter;
import org.alrirex.chat.view.presenter.IPresenterImageSend;
import org.alrirex.chat.view.presenter.IPresenterMessageItemPhotoItem;
import org.alrirex.chat.view.presenter.IPresenterMessageSend;
import org.alrirex.chat.view.presenter.IPresenterMessages;
import org.alrirex.chat.view.presenter.IPresenterMessagesAdapter;
import org.alrirex.chat.view.presenter.IPresenterMessagesItem;
import org.alrirex.chat.view.presenter.IPresenterMessagesPagination;
import org.alrirex.chat.view.presenter.IPresenterUnreadMessagesNum;
import org.alrirex.chat.view.presenter.IPresenterUsersSearchAdapter;
import org.alrirex.chat.view.presenter.IPresenterUsersSearchItem;
import org.alrirex.chat.view.presenter.PresenterChatCategories;
import org.alrirex.chat.view.presenter.PresenterChatInfo;
import org.alrirex.chat.view.presenter.PresenterChatInteresting;
import org.alrirex.chat.view.presenter.PresenterChatInterestingAdapter;
import org.alrirex.chat.view.presenter.PresenterChatInterestingAll;
import org.alrirex.chat.view.presenter.PresenterChatList;
import org.alrirex.chat.view.presenter.PresenterChatListAdapter;
import org.alrirex.chat.view.presenter.PresenterChatListItem;
import org.alrirex.chat.view.presenter.PresenterDialogCreate;
import org.alrirex.chat.view.presenter.PresenterGroupCreate;
import org.alrirex.chat.view.presenter.PresenterGroupFriendsAdapter;
import org.alrirex.chat.view.presenter.PresenterGroupFriendsAdapterItem;
import org.alrirex.chat.view.presenter.PresenterGroupInfo;
import org.alrirex.chat.view.presenter.PresenterGroupInfoAdapter;
import org.alrirex.chat.view.presenter.PresenterGroupInfoAdapterItem;
import org.alrirex.chat.view.presenter.PresenterGroupUsersAdd;
import org.alrirex.chat.view.presenter.PresenterGroupUsersAddAdapter;
import org.alrirex.chat.view.presenter.PresenterGroupUsersAddAdapterItem;
import org.alrirex.chat.view.presenter.PresenterImageSend;
import org.alrirex.chat.view.presenter.PresenterMessageItemPhotoItem;
import org.alrirex.chat.view.presenter.PresenterMessageSend;
import org.alrirex.chat.view.presenter.PresenterMessages;
import org.alrirex.chat.view.presenter.PresenterMessagesAdapter;
import org.alrirex.chat.view.presenter.PresenterMessagesItem;
import org.alrirex.chat.view.presenter.PresenterMessagesPagination;
import org.alrirex.chat.view.presenter.PresenterUnreadMessagesNum;
import org.alrirex.chat.view.presenter.PresenterUsersSearchAdapter;
import org.alrirex.chat.view.presenter.PresenterUsersSearchItem;
import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.storage.ICacheStorage;
import org.alrirex.storage.LibStorage;

/**
 * All cached objects live in instance fields, so each Injector owns a separate graph. Two
 * injectors would produce two chat-list caches, two token caches and two sockets that share no
 * state with each other.
 */
public class Injector {

    /**
     * Held weakly so the injector does not keep the context alive. getImageSelectLib and
     * getStorageHelper read it with get(), which returns null once the context has been collected.
     */
    private final WeakReference<Context> refContext;
    private ImageSelectLib imageSelectLib;
    private Navigator chatNavigator;
    private IPresenterChatListAdapter presenterChatListAdapter;
    private IPresenterChatList presenterChatList;
    private IInteractorChatListAdapter interactorChatListAdapter;
    private IInteractorChatList interactorChatList;
    private IRepositoryChatList repositoryChatList;
    private IRepositoryChatListStorage repositoryChatListStorage;
    private IRepositoryChatListNetwork repositoryChatListNetwork;
    /**
     * The most widely shared cache. The chat-list presenter and adapter, the list, socket, chat
     * id, join, group-create and group-edit repositories, the unread-count presenter and the
     * selected-chat helper all receive this one instance.
     */
    private ICacheChatList chatListCache;
    /**
     * Only the service is cached here. getApiChat asks it for the api object on each call, and the
     * service keeps the base URL it was built with.
     */
    private ServiceChat serviceChat;
    private Gson gson;
    private InterceptorAuthError interceptorAuthError;
    /**
     * Bound to the main looper, so work posted through it runs on the Android main thread whatever
     * thread posts it. The auth-error interceptor and the socket share this one handler.
     */
    private Handler handler;
    /**
     * Null until setCallback runs. getCallback calls get() on it without a null check, so
     * getNavigator and the auth-error interceptor can only be built after setCallback.
     */
    private WeakReference<IChatLibCallback> refLibCallback;
    /**
     * Besides being returned by getCacheToken, this field is read directly by
     * getRepositoryMarkChatAsRead. There it is only non-null because getCacheToken has already
     * run.
     */
    private CacheToken cacheToken;
    private IPresenterUnreadMessagesNum presenterUnreadMessagesNum;
    private IPresenterChatListItem presenterChatListItem;
    private IInteractorChatListItem interactorChatListItem;
    private IRepositoryChatListItem repositoryChatListItem;
    private ISocketChat socketChat;
    private ICacheChatSelected cacheChatSelected;
    private IRepositoryChatListSocket repositoryChatListSocket;
    private IPresenterMessages presenterMessages;
    private IInteractorMessages interactorMessages;
    private IRepositoryMessages repositoryMessages;
    private ICacheMessages cacheMessages;
    private IRepositoryMessagesNetwork repositoryMessagesNetwork;
    private IRepositoryChatId repositoryChatId;
    private IPresenterMessagesAdapter presenterMessagesAdapter;
    private IInteractorMessagesAdapter interactorMessagesAdapter;
    private IPresenterMessagesItem presenterMessagesItem;
    private IInteractorMessagesItem interactorMessagesItem;
    private IPresenterDialogCreate presenterDialogCreate;
    private IPresenterUsersSearchAdapter presenterUsersSearchAdapter;
    private IInteractorDialogCreate interactorDialogCreate;
    private IRepositoryUserListSearch repositoryUserListSearch;
    private IInteractorUsersSearchAdapter interactorUsersSearchAdapter;
    private ICacheUserSearchList cacheUserSearchList;
    private IPresenterUsersSearchItem presenterUsersSearchItem;
    private IInteractorUsersSearchItem interactorUsersSearchItem;
    private IPresenterMessageSend presenterMessageSend;
    private IInteractorMessageSend interactorMessageSend;
    private IRepositoryMessageSend repositoryMessageSend;
    private IRepositorySocketErrorTracking repositorySocketErrorTracking;
    /**
     * Null until setAnalyticsCallback runs. getLibTrackingCallback and getSocketChat both call
     * get() on it, so every presenter that takes the analytics callback, and the socket, must be
     * built after that setter.
     */
    private WeakReference<IChatAnalyticsCallback> refLibTrackingCallback;
    private IPresenterChatInfo presenterChatInfo;
    private IRepositoryChatInfo repositoryChatInfo;
    private ICacheChatInfo cacheChatInfo;
    private IRepositoryChatJoin repositoryChatJoin;
    private ICacheUnreadNum cacheUnreadNum;
    private ICacheHelperChatSelected cacheHelperChatSelected;
    private IRepositoryChatListItemRemove repositoryChatListItemRemove;
    private IRepositoryChatListItemAbuse repositoryChatListItemAbuse;
    private ICacheChatInterestingAll cacheChatInterestingAll;
    private IRepositoryChatInterestingAll repositoryChatInterestingAll;
    private IPresenterMessagesPagination presenterMessagesPagination;
    private IInteractorMessagesPagination interactorMessagesPagination;
    private IRepositoryMessagesPagination repositoryMessagesPagination;
    private IPresenterImageSend presenterImageSend;
    private IRepositoryImageSend repositoryImageSend;
    private IPresenterGroupCreate presenterGroupCreate;
    private IInteractorGroupCreate interactorGroupCreate;
    private IRepositoryFriendList repositoryFriendList;
    private IRepositoryGroupCreate repositoryGroupCreate;
    private IPresenterGroupFriendsAdapter presenterGroupFriendsAdapter;
    private IPresenterGroupFriendsAdapterItem presenterGroupFriendsAdapterItem;
    private ICacheFriendList cacheFriendList;
    private IPresenterGroupInfoAdapter presenterGroupInfoAdapter;
    private IRepositoryGroupInfoLeave repositoryGroupInfoLeave;
    private IRepositoryGroupInfoInvite repositoryGroupInfoInvite;
    private IRepositoryGroupInfoNotifications repositoryGroupInfoNotifications;
    private IRepositoryChatInteresting repositoryChatInteresting;
    private ICacheChatInteresting cacheChatInteresting;
    private IRepositoryGroupInfoUserRemove repositoryGroupInfoUserRemove;
    private IRepositoryGroupInfo repositoryGroupInfo;
    private ICacheGroupInfo cacheGroupInfo;
    private IPresenterGroupInfoAdapterItem presenterGroupInfoAdapterItem;
    private IPresenterGroupInfo presenterGroupInfo;
    private ICacheGroupInfoEdit cacheGroupInfoEdit;
    private IRepositoryGroupChatEdit repositoryGroupChatEdit;
    private IPresenterGroupUsersAddAdapter presenterGroupUsersAddAdapter;
    /**
     * Holds the list repository that feeds the add-users screen. It is distinct from
     * repositoryGroupUserAdd below, which holds the single-add repository; both share the same
     * CacheGroupUsersAdd.
     */
    private IRepositoryGroupUsersAddList repositoryGroupUsersAdd;
    private ICacheGroupUsersAdd cacheGroupUsersAdd;
    /**
     * Declared with the friends-item presenter interface but filled with a
     * PresenterGroupUsersAddAdapterItem, so that class has to keep implementing
     * IPresenterGroupFriendsAdapterItem.
     */
    private IPresenterGroupFriendsAdapterItem presenterGroupUsersAddAdapterItem;
    private IRepositoryGroupUsersAdd repositoryGroupUserAdd;
    private IPresenterGroupUsersAdd presenterGroupUserAdd;
    private IPresenterChatInteresting presenterChatInteresting;
    private IPresenterChatInterestingAdapter presenterChatInterestingAdapter;
    private IPresenterMessageItemPhotoItem presenterMessageItemPhotoItem;
    private ICacheChatCategories cacheChatCategories;
    private IPresenterChatCategories presenterChatCategories;
    private IPresenterChatInterestingAll presenterChatInterestingAll;
    private IRepositoryChatListAdapter repositoryChatListAdapter;
    private IRepositoryMessageRemove repositoryMessageRemove;
    private IRepositoryMarkChatAsRead repositoryMarkChatAsRead;
    /**
     * Never created lazily; only init assigns it. Several getters pass this field directly instead
     * of calling getUrls, which gives the same value.
     */
    private IUrls urls;

    /**
     * Only stores the context. Nothing else is built here, so every dependency waits for its first
     * getter and may be built long after construction.
     */
    public Injector(Context context) {
        refContext = new WeakReference<>(context);
    }

    /**
     * The navigator receives the ImageSelectLib and whatever getCallback returns at this first
     * call. A callback registered later through setCallback is not handed to an already built
     * navigator by this class.
     */
    public Navigator getNavigator() {
        if (chatNavigator == null) {
            chatNavigator = new Navigator(getImageSelectLib(), getCallback());
        }
        return chatNavigator;
    }

    /**
     * Receives the context as the weak reference holds it at the first call. If the context was
     * already collected, null is passed, and that value stays inside the cached library.
     */
    private ImageSelectLib getImageSelectLib() {
        if (imageSelectLib == null) {
            imageSelectLib = new ImageSelectLib(refContext.get());
        }
        return imageSelectLib;
    }

    /**
     * Both arguments are used only on the first call. Later calls return the cached presenter and
     * ignore whatever interactor or navigator is passed. The chat-list cache and analytics
     * callback come from this injector's own getters.
     */
    public IPresenterChatListAdapter getPresenterChatListAdapter(IInteractorChatListAdapter interactorChatListAdapter, Navigator navigator) {
        if (presenterChatListAdapter == null) {
            presenterChatListAdapter = new PresenterChatListAdapter(interactorChatListAdapter, navigator, getCacheChatList(), getLibTrackingCallback());
        }
        return presenterChatListAdapter;
    }

    /**
     * First call builds the whole list chain. getInteractorChatList leads to
     * getRepositoryChatList, which builds the storage, network and socket repositories. The
     * presenter then shares the unread-count, messages and selected-chat caches with those
     * repositories, because each comes from the same cached getter.
     */
    public IPresenterChatList getPresenterChatList() {
        if (presenterChatList == null) {
            presenterChatList = new PresenterChatList(getInteractorChatList(), getCacheUnreadNum(), getCacheMessages(), getCacheChatSelected());
        }
        return presenterChatList;
    }

    /**
     * The three repositories are taken from the arguments only when the interactor does not exist
     * yet. Once built, later arguments are ignored, so callers should pass the instances from this
     * injector's getters to avoid two different repositories in circulation.
     */
    public IInteractorChatListAdapter getInteractorChatListAdapter(IRepositoryChatListAdapter repositoryChatListAdapter,
                                                                   IRepositoryChatListItemRemove repositoryChatListItemRemove,
                                                                   IRepositoryChatListItemAbuse repositoryChatListItemAbuse) {
        if (interactorChatListAdapter == null) {
            interactorChatListAdapter = new InteractorChatListAdapter(repositoryChatListAdapter, repositoryChatListItemRemove, repositoryChatListItemAbuse);
        }
        return interactorChatListAdapter;
    }

    /**
     * Built with the shared list repository, so anything the socket or network repository writes
     * into the chat-list cache is seen through this interactor's repository too.
     */
    public IInteractorChatList getInteractorChatList() {
        if (interactorChatList == null) {
            interactorChatList = new InteractorChatList(getRepositoryChatList());
        }
        return interactorChatList;
    }

    /**
     * Arguments are evaluated left to right, so storage is built first, then network, then socket,
     * then the list cache. The network step calls getApiChat, so init must have supplied the URLs
     * by this point.
     */
    public IRepositoryChatList getRepositoryChatList() {
        if (repositoryChatList == null) {
            repositoryChatList = new RepositoryChatList(getRepositoryChatListStorage(), getRepositoryChatListNetwork(), getRepositoryChatListSocket(), getCacheChatList());
        }
        return repositoryChatList;
    }

    /**
     * Java evaluates these arguments left to right, so getCacheToken() runs before
     * getRepositoryMarkChatAsRead(). That order is what leaves the cacheToken field non-null when
     * the mark-as-read repository reads it directly; moving getRepositoryMarkChatAsRead ahead of
     * getCacheToken would hand it null.
     */
    public IRepositoryChatListSocket getRepositoryChatListSocket() {
        if (repositoryChatListSocket == null) {
            repositoryChatListSocket = new RepositoryChatListSocket(getSocketChat(), getCacheMessages(), getCacheToken(),
                    getCacheChatList(), urls, getCacheUnreadNum(), getRepositoryMarkChatAsRead());
        }
        return repositoryChatListSocket;
    }

    /**
     * Takes the cacheToken field rather than getCacheToken(). It therefore relies on its only
     * caller, getRepositoryChatListSocket, having evaluated getCacheToken() earlier in the same
     * argument list. getApiChat also dereferences urls, so init must have run.
     */
    private IRepositoryMarkChatAsRead getRepositoryMarkChatAsRead() {
        if (repositoryMarkChatAsRead == null) {
            repositoryMarkChatAsRead = new RepositoryMarkChatAsRead(getApiChat(), cacheToken, urls);
        }
        return repositoryMarkChatAsRead;
    }

    /**
     * The two caches are used only on the first call; afterwards the cached repository is returned
     * regardless of the arguments.
     */
    public IRepositoryChatListAdapter getRepositoryChatListAdapter(ICacheChatList cacheChatList, ICacheChatSelected cacheChatSelected) {
        if (repositoryChatListAdapter == null) {
            repositoryChatListAdapter = new RepositoryChatListAdapter(cacheChatList, cacheChatSelected);
        }
        return repositoryChatListAdapter;
    }

    /**
     * Receives the storage object LibStorage returns for the context at this moment.
     * getStorageHelper itself is not cached, so this repository keeps the one it got here.
     */
    public IRepositoryChatListStorage getRepositoryChatListStorage() {
        if (repositoryChatListStorage == null) {
            repositoryChatListStorage = new RepositoryChatListStorage(getStorageHelper());
        }
        return repositoryChatListStorage;
    }

    /**
     * getApiChat is evaluated before the urls argument and dereferences urls. If init has not run,
     * this call throws instead of storing a null URL set.
     */
    public IRepositoryChatListNetwork getRepositoryChatListNetwork() {
        if (repositoryChatListNetwork == null) {
            repositoryChatListNetwork = new RepositoryChatListNetwork(getApiChat(), getCacheToken(), urls);
        }
        return repositoryChatListNetwork;
    }

    /**
     * Plain in-memory list cache with no dependencies; safe to call early because it reads neither
     * URLs nor callbacks.
     */
    public ICacheChatList getCacheChatList() {
        if (chatListCache == null) {
            chatListCache = new ChatListCache();
        }
        return chatListCache;
    }

    /**
     * The ServiceChat is created with the base URL read at the first call. For example, if init is
     * called again with a different IUrls, the cached service keeps the first base URL.
     * Repositories built afterwards would receive the new urls, while their api object still
     * targets the old base.
     */
    public ApiChat getApiChat() {
        if (serviceChat == null) {
            serviceChat = new ServiceChat(urls.getApiUrlBase(), getInterceptorAuthError());
        }
        return serviceChat.getApi();
    }

    /**
     * Not cached: every call asks LibStorage with the context the weak reference currently holds.
     * Once that context has been collected, null is what is passed.
     */
    public ICacheStorage getStorageHelper() {
        return LibStorage.getCacheStorage(refContext.get());
    }

    /**
     * Receives the shared Gson, the callback returned at this moment and the main-thread handler.
     * Because getCallback dereferences refLibCallback, the first getApiChat call requires
     * setCallback to have run.
     */
    private InterceptorAuthError getInterceptorAuthError() {
        if (interceptorAuthError == null) {
            interceptorAuthError = new InterceptorAuthError(getGson(), getCallback(), getHandler());
        }
        return interceptorAuthError;
    }

    /**
     * One Gson instance is kept for the injector; currently only the auth-error interceptor is
     * given it.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Created on first use with Looper.getMainLooper(), so it can be built from any thread and
     * still delivers to the main thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Depends only on the chat-list cache, so unread counts are read from the same list instance
     * that the network and socket repositories maintain.
     */
    public IPresenterUnreadMessagesNum getPresenterUnreadMessagesNum() {
        if (presenterUnreadMessagesNum == null) {
            presenterUnreadMessagesNum = new PresenterUnreadMessagesNum(getCacheChatList());
        }
        return presenterUnreadMessagesNum;
    }

    /**
     * Returned as the concrete CacheToken because several getters take that type as a parameter.
     * Every network repository shares this instance, so a token stored once is visible to all of
     * them.
     */
    public CacheToken getCacheToken() {
        if (cacheToken == null) {
            cacheToken = new CacheToken();
        }
        return cacheToken;
    }

    /**
     * The interactor argument is used only when the presenter does not exist yet; one presenter
     * instance then serves every later caller.
     */
    public IPresenterChatListItem getPresenterChatListItem(IInteractorChatListItem interactorChatListItem) {
        if (presenterChatListItem == null) {
            presenterChatListItem = new PresenterChatListItem(interactorChatListItem);
        }
        return presenterChatListItem;
    }

    /**
     * The repository argument is used only on the first call; later arguments are ignored.
     */
    public IInteractorChatListItem getInteractorChatListItem(IRepositoryChatListItem repositoryChatListItem) {
        if (interactorChatListItem == null) {
            interactorChatListItem = new InteractorChatListItem(repositoryChatListItem);
        }
        return interactorChatListItem;
    }

    /**
     * The cache argument is used only on the first call; passing a different cache later has no
     * effect.
     */
    public IRepositoryChatListItem getRepositoryChatListItem(ICacheChatList cacheChatList) {
        if (repositoryChatListItem == null) {
            repositoryChatListItem = new RepositoryChatListItem(cacheChatList);
        }
        return repositoryChatListItem;
    }

    /**
     * Shared selection state. CacheMessages, CacheHelperChatSelected, the chat-list presenter and
     * several repositories all receive this instance, so selecting a chat through any of them
     * changes what the others read.
     */
    public ICacheChatSelected getCacheChatSelected() {
        if (cacheChatSelected == null) {
            cacheChatSelected = new CacheChatSelected();
        }
        return cacheChatSelected;
    }

    /**
     * Building this presenter pulls in the messages interactor, repository, message cache and
     * network repository in one chain.
     */
    public IPresenterMessages getPresenterMessages() {
        if (presenterMessages == null) {
            presenterMessages = new PresenterMessages(getInteractorMessages());
        }
        return presenterMessages;
    }

    public IInteractorMessages getInteractorMessages() {
        if (interactorMessages == null) {
            interactorMessages = new InteractorMessages(getRepositoryMessages());
        }
        return interactorMessages;
    }

    /**
     * The cache argument is evaluated before the network repository. The network repository in
     * turn builds the chat id repository, so this call also requires init and a usable ApiChat.
     */
    public IRepositoryMessages getRepositoryMessages() {
        if (repositoryMessages == null) {
            repositoryMessages = new RepositoryMessages(getCacheMessages(), getRepositoryMessagesNetwork());
        }
        return repositoryMessages;
    }

    /**
     * Built around the shared selected-chat cache, so the message cache and every holder of
     * CacheChatSelected observe the same selection.
     */
    public ICacheMessages getCacheMessages() {
        if (cacheMessages == null) {
            cacheMessages = new CacheMessages(getCacheChatSelected());
        }
        return cacheMessages;
    }

    /**
     * Needs six collaborators. getApiChat runs first, so the URL precondition from init applies
     * here as well.
     */
    public IRepositoryMessagesNetwork getRepositoryMessagesNetwork() {
        if (repositoryMessagesNetwork == null) {
            repositoryMessagesNetwork = new RepositoryMessagesNetwork(getApiChat(), getCacheToken(), getCacheChatSelected(),
                    getCacheHelperChatSelected(), getRepositoryChatId(), getUrls());
        }
        return repositoryMessagesNetwork;
    }

    /**
     * Combines the selected-chat and chat-list caches with the network api, so a chat id resolved
     * here can be stored in the same caches the list and messages code read.
     */
    public IRepositoryChatId getRepositoryChatId() {
        if (repositoryChatId == null) {
            repositoryChatId = new RepositoryChatId(getApiChat(), getCacheToken(), getCacheChatSelected(), getCacheChatList(), getUrls());
        }
        return repositoryChatId;
    }

    /**
     * The interactor argument is used only on the first call.
     */
    public IPresenterMessagesAdapter getPresenterMessagesAdapter(IInteractorMessagesAdapter interactorMessagesAdapter) {
        if (presenterMessagesAdapter == null) {
            presenterMessagesAdapter = new PresenterMessagesAdapter(interactorMessagesAdapter);
        }
        return presenterMessagesAdapter;
    }

    /**
     * The message cache comes from the caller on the first call only. The remove repository always
     * comes from this injector's own getter.
     */
    public IInteractorMessagesAdapter getInteractorMessagesAdapter(ICacheMessages cacheMessages) {
        if (interactorMessagesAdapter == null) {
            interactorMessagesAdapter = new InteractorMessagesAdapter(cacheMessages, getRepositoryMessageRemove());
        }
        return interactorMessagesAdapter;
    }

    /**
     * Uses the urls field directly; getApiChat is evaluated before it and needs init to have run.
     */
    private IRepositoryMessageRemove getRepositoryMessageRemove() {
        if (repositoryMessageRemove == null) {
            repositoryMessageRemove = new RepositoryMessageRemove(getApiChat(), getCacheToken(), urls);
        }
        return repositoryMessageRemove;
    }

    /**
     * Separate cached instance from getPresenterMessagesItemPhoto, even when both are given the
     * same interactor.
     */
    public IPresenterMessagesItem getPresenterMessagesItem(IInteractorMessagesItem interactorMessagesItem) {
        if (presenterMessagesItem == null) {
            presenterMessagesItem = new PresenterMessagesItem(interactorMessagesItem);
        }
        return presenterMessagesItem;
    }

    /**
     * Has its own field, so the photo-item presenter and the plain message-item presenter are two
     * objects. Each keeps the interactor it received on its own first call.
     */
    public IPresenterMessageItemPhotoItem getPresenterMessagesItemPhoto(IInteractorMessagesItem interactorMessagesItem) {
        if (presenterMessageItemPhotoItem == null) {
            presenterMessageItemPhotoItem = new PresenterMessageItemPhotoItem(interactorMessagesItem);
        }
        return presenterMessageItemPhotoItem;
    }

    /**
     * The cache argument is used only on the first call.
     */
    public IInteractorMessagesItem getInteractorMessagesItem(ICacheMessages cacheMessages) {
        if (interactorMessagesItem == null) {
            interactorMessagesItem = new InteractorMessagesItem(cacheMessages);
        }
        return interactorMessagesItem;
    }

    public IPresenterDialogCreate getPresenterDialogCreate(IInteractorDialogCreate interactorDialogCreate) {
        if (presenterDialogCreate == null) {
            presenterDialogCreate = new PresenterDialogCreate(interactorDialogCreate);
        }
        return presenterDialogCreate;
    }

    public IPresenterUsersSearchAdapter getPresenterUsersSearchAdapter(IInteractorUsersSearchAdapter interactorUsersSearchAdapter) {
        if (presenterUsersSearchAdapter == null) {
            presenterUsersSearchAdapter = new PresenterUsersSearchAdapter(interactorUsersSearchAdapter);
        }
        return presenterUsersSearchAdapter;
    }

    /**
     * The search repository argument is used only on the first call.
     */
    public IInteractorDialogCreate getInteractorDialogCreate(IRepositoryUserListSearch repositoryUserListSearch) {
        if (interactorDialogCreate == null) {
            interactorDialogCreate = new InteractorDialogCreate(repositoryUserListSearch);
        }
        return interactorDialogCreate;
    }

    /**
     * The api and token arguments are used only on the first call. The search-list cache comes
     * from getCacheUserSearchList, not a parameter, so it is the same instance that getter hands
     * to every other caller.
     */
    public IRepositoryUserListSearch getRepositoryUserListSearch(ApiChat apiChat, CacheToken cacheToken) {
        if (repositoryUserListSearch == null) {
            repositoryUserListSearch = new RepositoryUserListSearch(apiChat, cacheToken, urls, getCacheUserSearchList());
        }
        return repositoryUserListSearch;
    }

    /**
     * The cache argument is used only on the first call.
     */
    public IInteractorUsersSearchAdapter getInteractorUsersSearchAdapter(ICacheUserSearchList cacheUserSearchList) {
        if (interactorUsersSearchAdapter == null) {
            interactorUsersSearchAdapter = new InteractorUsersSearchAdapter(cacheUserSearchList);
        }
        return interactorUsersSearchAdapter;
    }

    /**
     * Both the interactor and the navigator are captured on the first call; a navigator passed
     * later is ignored.
     */
    public IPresenterUsersSearchItem getPresenterUsersSearchItem(IInteractorUsersSearchItem interactorUsersSearchItem, Navigator navigator) {
        if (presenterUsersSearchItem == null) {
            presenterUsersSearchItem = new PresenterUsersSearchItem(interactorUsersSearchItem, navigator);
        }
        return presenterUsersSearchItem;
    }

    /**
     * Both caches are captured on the first call only.
     */
    public IInteractorUsersSearchItem getInteractorUsersSearchItem(ICacheChatSelected cacheChatSelected, ICacheUserSearchList searchList) {
        if (interactorUsersSearchItem == null) {
            interactorUsersSearchItem = new InteractorUsersSearchItem(cacheChatSelected, searchList);
        }
        return interactorUsersSearchItem;
    }

    public ICacheUserSearchList getCacheUserSearchList() {
        if (cacheUserSearchList == null) {
            cacheUserSearchList = new CacheUserSearchList();
        }
        return cacheUserSearchList;
    }

    /**
     * Needs the analytics callback, so setAnalyticsCallback must have run. It shares the
     * selected-chat helper and message cache with the messages and image-send code.
     */
    public IPresenterMessageSend getPresenterMessageSend() {
        if (presenterMessageSend == null) {
            presenterMessageSend = new PresenterMessageSend(getInteractorMessageSend(), getLibTrackingCallback(),
                    getCacheHelperChatSelected(), getCacheMessages());
        }
        return presenterMessageSend;
    }

    public IInteractorMessageSend getInteractorMessageSend() {
        if (interactorMessageSend == null) {
            interactorMessageSend = new InteractorMessageSend(getRepositoryMessageSend());
        }
        return interactorMessageSend;
    }

    /**
     * The helper is evaluated after the token cache and api, so building this repository can also
     * create the five caches the helper aggregates.
     */
    public IRepositoryMessageSend getRepositoryMessageSend() {
        if (repositoryMessageSend == null) {
            repositoryMessageSend = new RepositoryMessageSend(getCacheToken(), getApiChat(), getCacheHelperChatSelected(), getUrls());
        }
        return repositoryMessageSend;
    }

    /**
     * Calls refLibTrackingCallback.get() directly, so setAnalyticsCallback must have run before
     * the first socket request. The socket keeps the callback value current at that moment and
     * shares the main-thread handler with the auth-error interceptor.
     */
    public ISocketChat getSocketChat() {
        if (socketChat == null) {
            socketChat = new SocketChat(getRepositorySocketErrorTracking(), refLibTrackingCallback.get(), getHandler());
        }
        return socketChat;
    }

    /**
     * Needs the token cache, api and urls; getApiChat runs second here and dereferences urls.
     */
    private IRepositorySocketErrorTracking getRepositorySocketErrorTracking() {
        if (repositorySocketErrorTracking == null) {
            repositorySocketErrorTracking = new RepositorySocketErrorTracking(getCacheToken(), getApiChat(), getUrls());
        }
        return repositorySocketErrorTracking;
    }

    /**
     * Ties the chat screen together with ten collaborators. It gets the messages presenter, the
     * socket repository, the socket itself and the navigator. The socket is the same instance the
     * chat-list socket repository holds, so both operate on one connection object. Requires init,
     * setCallback and setAnalyticsCallback because of the getters it reaches.
     */
    public IPresenterChatInfo getPresenterChatInfo() {
        if (presenterChatInfo == null) {
            presenterChatInfo = new PresenterChatInfo(getPresenterMessages(), getCacheHelperChatSelected(), getCacheChatList(),
                    getRepositoryChatListSocket(), getRepositoryChatJoin(), getRepositoryChatInfo(), getCacheMessages(), getCacheUnreadNum(), getSocketChat(), getNavigator());
        }
        return presenterChatInfo;
    }

    /**
     * Stores fetched chat details in the cache from getCacheChatInfo. The selected-chat helper
     * reads that same cache, so details loaded here are visible through the helper.
     */
    private IRepositoryChatInfo getRepositoryChatInfo() {
        if (repositoryChatInfo == null) {
            repositoryChatInfo = new RepositoryChatInfo(getCacheHelperChatSelected(), getCacheChatInfo(), getCacheChatSelected(), getRepositoryChatId(), getApiChat(), getCacheToken(), getUrls());
        }
        return repositoryChatInfo;
    }

    private ICacheChatInfo getCacheChatInfo() {
        if (cacheChatInfo == null) {
            cacheChatInfo = new CacheChatInfo();
        }
        return cacheChatInfo;
    }

    /**
     * Shares the chat-list and selected-chat caches, so the result of a join can be reflected in
     * the same list the chat-list screen reads.
     */
    private IRepositoryChatJoin getRepositoryChatJoin() {
        if (repositoryChatJoin == null) {
            repositoryChatJoin = new RepositoryChatJoin(getApiChat(), getCacheToken(), getCacheChatList(), getCacheChatSelected(), getUrls());
        }
        return repositoryChatJoin;
    }

    /**
     * One unread-count cache is shared by the chat-list presenter, the socket repository and the
     * chat info presenter.
     */
    private ICacheUnreadNum getCacheUnreadNum() {
        if (cacheUnreadNum == null) {
            cacheUnreadNum = new CacheUnreadNum();
        }
        return cacheUnreadNum;
    }

    /**
     * The api and token arguments are used only on the first call; urls comes from the field.
     */
    public IRepositoryChatListItemRemove getRepositoryChatListItemRemove(ApiChat apiChat, CacheToken cacheToken) {
        if (repositoryChatListItemRemove == null) {
            repositoryChatListItemRemove = new RepositoryChatListItemRemove(apiChat, cacheToken, urls);
        }
        return repositoryChatListItemRemove;
    }

    /**
     * Same first-call-only rule as the remove repository: later arguments are ignored.
     */
    public IRepositoryChatListItemAbuse getRepositoryChatListItemAbuse(ApiChat apiChat, CacheToken cacheToken) {
        if (repositoryChatListItemAbuse == null) {
            repositoryChatListItemAbuse = new RepositoryChatListItemAbuse(apiChat, cacheToken, urls);
        }
        return repositoryChatListItemAbuse;
    }

    /**
     * Writes into the cache returned by getCacheChatInterestingAll, which
     * PresenterChatInterestingAll and the selected-chat helper also receive.
     */
    private IRepositoryChatInterestingAll getRepositoryChatInterestingAll() {
        if (repositoryChatInterestingAll == null) {
            repositoryChatInterestingAll = new RepositoryChatInterestingAll(getApiChat(), getCacheToken(), getUrls(),
                    getCacheChatInterestingAll());
        }
        return repositoryChatInterestingAll;
    }

    /**
     * First call builds the pagination interactor and repository beneath it.
     */
    public IPresenterMessagesPagination getPresenterMessagePagination() {
        if (presenterMessagesPagination == null) {
            presenterMessagesPagination = new PresenterMessagesPagination(getInteractorMessagesPagination());
        }
        return presenterMessagesPagination;
    }

    private IInteractorMessagesPagination getInteractorMessagesPagination() {
        if (interactorMessagesPagination == null) {
            interactorMessagesPagination = new InteractorMessagesPagination(getRepositoryMessagesPagination());
        }
        return interactorMessagesPagination;
    }

    /**
     * Shares CacheMessages with RepositoryMessages, PresenterMessageSend, PresenterImageSend and
     * PresenterChatInfo. It also shares the selected-chat cache and helper, so pages are requested
     * for the chat those caches currently hold.
     */
    private IRepositoryMessagesPagination getRepositoryMessagesPagination() {
        if (repositoryMessagesPagination == null) {
            repositoryMessagesPagination = new RepositoryMessagesPagination(getCacheMessages(), getApiChat(), getUrls(),
                    getCacheToken(), getCacheChatSelected(), getCacheHelperChatSelected());
        }
        return repositoryMessagesPagination;
    }

    /**
     * Requires setCallback because getNavigator may build the navigator here. The presenter shares
     * the message cache with the send and pagination code.
     */
    public IPresenterImageSend getPresenterImageSend() {
        if (presenterImageSend == null) {
            presenterImageSend = new PresenterImageSend(getRepositoryImageSend(), getNavigator(), getCacheMessages());
        }
        return presenterImageSend;
    }

    /**
     * Uses the helper to reach the selected chat, like the text-message repository, so images go
     * to whichever chat the shared caches hold.
     */
    private IRepositoryImageSend getRepositoryImageSend() {
        if (repositoryImageSend == null) {
            repositoryImageSend = new RepositoryImageSend(getCacheToken(), getApiChat(), getUrls(), getCacheHelperChatSelected());
        }
        return repositoryImageSend;
    }

    /**
     * Builds the group-create interactor with its two repositories and the friend-list cache, plus
     * the navigator.
     */
    public IPresenterGroupCreate getPresenterGroupCreate() {
        if (presenterGroupCreate == null) {
            presenterGroupCreate = new PresenterGroupCreate(getInteractorGroupCreate(), getNavigator());
        }
        return presenterGroupCreate;
    }

    /**
     * The friend-list cache passed here is the same instance the two repositories receive, so
     * friends loaded by one are visible to the interactor.
     */
    private IInteractorGroupCreate getInteractorGroupCreate() {
        if (interactorGroupCreate == null) {
            interactorGroupCreate = new InteractorGroupCreate(getRepositoryGroupCreate(), getRepositoryFriendList(), getCacheFriendList());
        }
        return interactorGroupCreate;
    }

    private IRepositoryFriendList getRepositoryFriendList() {
        if (repositoryFriendList == null) {
            repositoryFriendList = new RepositoryFriendList(getApiChat(), getCacheFriendList(), getUrls(), getCacheToken());
        }
        return repositoryFriendList;
    }

    /**
     * Also gets the selected-chat and chat-list caches, so a newly created group can be placed
     * into the same list and selection the rest of the library reads.
     */
    private IRepositoryGroupCreate getRepositoryGroupCreate() {
        if (repositoryGroupCreate == null) {
            repositoryGroupCreate = new RepositoryGroupCreate(getApiChat(), getUrls(), getCacheToken(),
                    getCacheFriendList(), getCacheChatSelected(), getCacheChatList());
        }
        return repositoryGroupCreate;
    }

    /**
     * Reads the shared friend-list cache; nothing else is needed to build it.
     */
    public IPresenterGroupFriendsAdapter getPresenterGroupFriendsAdapter() {
        if (presenterGroupFriendsAdapter == null) {
            presenterGroupFriendsAdapter = new PresenterGroupFriendsAdapter(getCacheFriendList());
        }
        return presenterGroupFriendsAdapter;
    }

    /**
     * Separate instance from the adapter presenter but backed by the same friend-list cache, so
     * item and list stay consistent.
     */
    public IPresenterGroupFriendsAdapterItem getPresenterGroupFriendsAdapterItem() {
        if (presenterGroupFriendsAdapterItem == null) {
            presenterGroupFriendsAdapterItem = new PresenterGroupFriendsAdapterItem(getCacheFriendList());
        }
        return presenterGroupFriendsAdapterItem;
    }

    /**
     * One friend-list cache per injector, shared by the group-create chain and both
     * friends-adapter presenters.
     */
    private ICacheFriendList getCacheFriendList() {
        if (cacheFriendList == null) {
            cacheFriendList = new CacheFriendList();
        }
        return cacheFriendList;
    }

    /**
     * Calling this first builds most of the group-info subtree. It creates the five group
     * repositories and, through getPresenterGroupInfo, the group-edit repository, chat info
     * presenter, adapter-item presenter and navigator. The two caches and helper are the same
     * instances the repositories and item presenter hold.
     */
    public IPresenterGroupInfoAdapter getPresenterGroupInfoAdapter() {
        if (presenterGroupInfoAdapter == null) {
            presenterGroupInfoAdapter = new PresenterGroupInfoAdapter(getRepositoryGroupInfo(),
                    getRepositoryGroupInfoLeave(), getRepositoryGroupInfoUserRemove(),
                    getRepositoryGroupInfoInvite(), getRepositoryGroupInfoNotifications(),
                    getPresenterGroupInfo(), getCacheGroupInfo(), getCacheGroupInfoEdit(),
                    getCacheHelperChatSelected(), getNavigator());
        }
        return presenterGroupInfoAdapter;
    }


    /**
     * Needs the helper to know which chat the notification settings apply to.
     */
    private IRepositoryGroupInfoNotifications getRepositoryGroupInfoNotifications() {
        if (repositoryGroupInfoNotifications == null) {
            repositoryGroupInfoNotifications = new RepositoryGroupInfoSettingsNotifications(getApiChat(), getCacheToken(),
                    getUrls(), getCacheHelperChatSelected());
        }
        return repositoryGroupInfoNotifications;
    }

    /**
     * Same construction pattern as the notification repository: api, token, urls and the
     * selected-chat helper.
     */
    private IRepositoryGroupInfoInvite getRepositoryGroupInfoInvite() {
        if (repositoryGroupInfoInvite == null) {
            repositoryGroupInfoInvite = new RepositoryGroupInfoSettingsInvite(getApiChat(), getCacheToken(), getUrls(),
                    getCacheHelperChatSelected());
        }
        return repositoryGroupInfoInvite;
    }

    /**
     * Also receives the group-info cache, so removing a user can update the member data other
     * group-info code reads from it.
     */
    private IRepositoryGroupInfoUserRemove getRepositoryGroupInfoUserRemove() {
        if (repositoryGroupInfoUserRemove == null) {
            repositoryGroupInfoUserRemove = new RepositoryGroupInfoUserRemove(getApiChat(), getCacheToken(), getUrls(),
                    getCacheHelperChatSelected(), getCacheGroupInfo());
        }
        return repositoryGroupInfoUserRemove;
    }

    private IRepositoryGroupInfoLeave getRepositoryGroupInfoLeave() {
        if (repositoryGroupInfoLeave == null) {
            repositoryGroupInfoLeave = new RepositoryGroupInfoLeave(getApiChat(), getCacheToken(), getUrls(),
                    getCacheHelperChatSelected());
        }
        return repositoryGroupInfoLeave;
    }

    /**
     * Fills the cache from getCacheChatInteresting, which PresenterChatInterestingAdapter and the
     * selected-chat helper also receive.
     */
    private IRepositoryChatInteresting getRepositoryChatInteresting() {
        if (repositoryChatInteresting == null) {
            repositoryChatInteresting = new RepositoryChatInteresting(getApiChat(), getCacheToken(), getUrls(),
                    getCacheChatInteresting());
        }
        return repositoryChatInteresting;
    }

    private ICacheChatInteresting getCacheChatInteresting() {
        if (cacheChatInteresting == null) {
            cacheChatInteresting = new CacheChatInteresting();
        }
        return cacheChatInteresting;
    }

    /**
     * One edit cache shared by the group-info adapter, its item presenter, the group-info
     * presenter and the group-edit repository.
     */
    private ICacheGroupInfoEdit getCacheGroupInfoEdit() {
        if (cacheGroupInfoEdit == null) {
            cacheGroupInfoEdit = new CacheGroupInfoEdit();
        }
        return cacheGroupInfoEdit;
    }

    /**
     * Gets both the chat-list cache and the edit cache, so saved group edits can be reflected in
     * the chat list through the shared instance.
     */
    private IRepositoryGroupChatEdit getRepositoryGroupInfoEdit() {
        if (repositoryGroupChatEdit == null) {
            repositoryGroupChatEdit = new RepositoryGroupChatEdit(getApiChat(), getCacheToken(), getUrls(),
                    getCacheChatList(), getCacheHelperChatSelected(), getCacheGroupInfoEdit());
        }
        return repositoryGroupChatEdit;
    }

    /**
     * Stores into the group-info cache that the item presenter, user-remove and user-add
     * repositories also hold.
     */
    private IRepositoryGroupInfo getRepositoryGroupInfo() {
        if (repositoryGroupInfo == null) {
            repositoryGroupInfo = new RepositoryGroupInfo(getApiChat(), getUrls(), getCacheToken(), getCacheGroupInfo(),
                    getCacheChatSelected());
        }
        return repositoryGroupInfo;
    }

    /**
     * Built on the selected-chat helper, so the helper and its five caches exist once this cache
     * exists.
     */
    private ICacheGroupInfo getCacheGroupInfo() {
        if (cacheGroupInfo == null) {
            cacheGroupInfo = new CacheGroupInfo(getCacheHelperChatSelected());
        }
        return cacheGroupInfo;
    }

    /**
     * Shares the group-info cache, helper and edit cache, so each item sees the same member data
     * and pending edits as the adapter.
     */
    public IPresenterGroupInfoAdapterItem getPresenterGroupInfoAdapterItem() {
        if (presenterGroupInfoAdapterItem == null) {
            presenterGroupInfoAdapterItem = new PresenterGroupInfoAdapterItem(getCacheGroupInfo(), getCacheHelperChatSelected(),
                    getCacheGroupInfoEdit());
        }
        return presenterGroupInfoAdapterItem;
    }

    /**
     * Argument order builds the edit repository before the chat info presenter, then the
     * adapter-item presenter. getPresenterChatInfo reaches the socket and the navigator, so
     * setCallback and setAnalyticsCallback must have run.
     */
    public IPresenterGroupInfo getPresenterGroupInfo() {
        if (presenterGroupInfo == null) {
            presenterGroupInfo = new PresenterGroupInfo(getCacheHelperChatSelected(), getCacheGroupInfoEdit(),
                    getRepositoryGroupInfoEdit(), getPresenterChatInfo(), getPresenterGroupInfoAdapterItem(),
                    getNavigator());
        }
        return presenterGroupInfo;
    }

    /**
     * Aggregates five caches. Because each comes from its cached getter, the helper sees the same
     * selection, list, interesting, interesting-all and chat-info state as every other holder of
     * those instances.
     */
    private ICacheHelperChatSelected getCacheHelperChatSelected() {
        if (cacheHelperChatSelected == null) {
            cacheHelperChatSelected = new CacheHelperChatSelected(getCacheChatSelected(), getCacheChatList(),
                    getCacheChatInteresting(), getCacheChatInterestingAll(), getCacheChatInfo());
        }
        return cacheHelperChatSelected;
    }

    /**
     * The presenter and the list repository both get the same add-users cache, so users loaded by
     * the repository are what the presenter lists.
     */
    public IPresenterGroupUsersAddAdapter getPresenterGroupUsersAddAdapter() {
        if (presenterGroupUsersAddAdapter == null) {
            presenterGroupUsersAddAdapter = new PresenterGroupUsersAddAdapter(getCacheGroupUsersAdd(),
                    getRepositoryGroupUsersAdd());
        }
        return presenterGroupUsersAddAdapter;
    }

    /**
     * Loads candidate users into the shared add-users cache for the chat the helper points to.
     */
    private IRepositoryGroupUsersAddList getRepositoryGroupUsersAdd() {
        if (repositoryGroupUsersAdd == null) {
            repositoryGroupUsersAdd = new RepositoryGroupUsersAddList(getApiChat(), getCacheToken(), getUrls(),
                    getCacheHelperChatSelected(), getCacheGroupUsersAdd());
        }
        return repositoryGroupUsersAdd;
    }

    /**
     * One add-users cache shared by the adapter presenter, its item presenter and both add-users
     * repositories.
     */
    private ICacheGroupUsersAdd getCacheGroupUsersAdd() {
        if (cacheGroupUsersAdd == null) {
            cacheGroupUsersAdd = new CacheGroupUsersAdd();
        }
        return cacheGroupUsersAdd;
    }

    /**
     * Built from the dependency-free PresenterGroupUsersAdd, the shared add-users cache and the
     * single-add repository.
     */
    public IPresenterGroupFriendsAdapterItem getPresenterGroupUsersAddAdapterItem() {
        if (presenterGroupUsersAddAdapterItem == null) {
            presenterGroupUsersAddAdapterItem = new PresenterGroupUsersAddAdapterItem(getPresenterGroupUserAdd(),
                    getCacheGroupUsersAdd(), getRepositoryGroupUserAdd());
        }
        return presenterGroupUsersAddAdapterItem;
    }

    /**
     * Also holds the group-info cache, so an added member can be written where the group-info
     * screens read members.
     */
    private IRepositoryGroupUsersAdd getRepositoryGroupUserAdd() {
        if (repositoryGroupUserAdd == null) {
            repositoryGroupUserAdd = new RepositoryGroupUserAdd(getApiChat(), getCacheToken(), getUrls(),
                    getCacheGroupUsersAdd(), getCacheHelperChatSelected(), getCacheGroupInfo());
        }
        return repositoryGroupUserAdd;
    }

    /**
     * Has no dependencies, so it can be built at any time, before init or either callback.
     */
    public IPresenterGroupUsersAdd getPresenterGroupUserAdd() {
        if (presenterGroupUserAdd == null) {
            presenterGroupUserAdd = new PresenterGroupUsersAdd();
        }
        return presenterGroupUserAdd;
    }

    /**
     * Needs only the interesting-chats repository, which still requires init through getApiChat.
     */
    public IPresenterChatInteresting getPresenterChatInteresting() {
        if (presenterChatInteresting == null) {
            presenterChatInteresting = new PresenterChatInteresting(getRepositoryChatInteresting());
        }
        return presenterChatInteresting;
    }

    /**
     * Replaces the weak reference. Objects already built keep the callback value they received.
     * For example, a PresenterMessageSend built before a second call still holds the first
     * callback. The referent can also be collected if no other code keeps it strongly.
     */
    public void setAnalyticsCallback(IChatAnalyticsCallback callback) {
        refLibTrackingCallback = new WeakReference<>(callback);
    }

    /**
     * Returns null once the registered callback has been collected, and throws if setCallback was
     * never called because the field is still null.
     */
    public IChatLibCallback getCallback() {
        return refLibCallback.get();
    }

    /**
     * Like setAnalyticsCallback, this affects only objects built after it; the navigator and
     * interceptor keep what they got at their first build.
     */
    public void setCallback(IChatLibCallback callback) {
        refLibCallback = new WeakReference<>(callback);
    }

    /**
     * Returns null after the analytics callback is collected, and throws if setAnalyticsCallback
     * never ran.
     */
    public IChatAnalyticsCallback getLibTrackingCallback() {
        return refLibTrackingCallback.get();
    }

    /**
     * Builds or reuses the categories presenter and the navigator. The interesting cache and
     * selected-chat cache it gets are the same instances the helper aggregates.
     */
    public IPresenterChatInterestingAdapter getPresenterChatInterestingAdapter() {
        if (presenterChatInterestingAdapter == null) {
            presenterChatInterestingAdapter = new PresenterChatInterestingAdapter(getCacheChatInteresting(),
                    getCacheChatSelected(), getPresenterChatCategories(), getNavigator(), getLibTrackingCallback());
        }
        return presenterChatInterestingAdapter;
    }

    /**
     * Shares the interesting-all cache with its repository, so chats the repository loads are the
     * ones this presenter reads.
     */
    public IPresenterChatInterestingAll getPresenterChatInterestingAll() {
        if (presenterChatInterestingAll == null) {
            presenterChatInterestingAll = new PresenterChatInterestingAll(getCacheChatInterestingAll(),
                    getCacheChatSelected(), getRepositoryChatInterestingAll(),
                    getNavigator(), getLibTrackingCallback());
        }
        return presenterChatInterestingAll;
    }

    /**
     * One cache for the full interesting list, shared by its repository, presenter and the
     * selected-chat helper.
     */
    private ICacheChatInterestingAll getCacheChatInterestingAll() {
        if (cacheChatInterestingAll == null) {
            cacheChatInterestingAll = new CacheChatInterestingAll();
        }
        return cacheChatInterestingAll;
    }

    /**
     * Built with the categories cache and the analytics callback current at the first call.
     */
    public IPresenterChatCategories getPresenterChatCategories() {
        if (presenterChatCategories == null) {
            presenterChatCategories = new PresenterChatCategories(getCacheChatCategories(), getLibTrackingCallback());
        }
        return presenterChatCategories;
    }

    /**
     * Only the categories presenter receives this cache in the shown code.
     */
    private ICacheChatCategories getCacheChatCategories() {
        if (cacheChatCategories == null) {
            cacheChatCategories = new CacheChatCategories();
        }
        return cacheChatCategories;
    }

    /**
     * Only the navigator gets the new context; refContext is untouched, so ImageSelectLib and
     * storage still use the constructor's context. If no navigator exists yet, one is built here,
     * which requires setCallback to have run.
     */
    public void setContext(Context context) {
        getNavigator().setContext(context);
    }

    /**
     * Returns null until init has been called.
     */
    public IUrls getUrls() {
        return urls;
    }

    /**
     * Only stores the URL set. Objects built earlier keep the urls they were given, and the
     * ServiceChat base URL is fixed at the first getApiChat call, so init belongs before any
     * network-backed getter.
     */
    public void init(IUrls urls) {
        this.urls = urls;
    }
}
