/*
 * Dagger module that assembles the app's object graph. It builds one Gson-configured Retrofit API,
 * in-memory and storage-backed caches, repositories on top of that API and those caches, helpers
 * and presenters above the repositories, and the external libraries paired with their listener
 * objects. Most providers are @Singleton, so each component creates their object once and hands
 * the same instance to every consumer, while the unscoped ones create a new object per injection.
 * Singleton caches shared between repositories and helpers are how those classes see each other's
 * data. The Application is held through a weak reference that many providers dereference when they
 * run, and that reference is also exposed as a binding of its own.
 */
package com.calvedex.baby_ru;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.api.PostObjectBaseDeserializer;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.device.AdvertisingIdClientFactory;
import com.calvedex.baby_ru.controllers.data.device.HelperFirebasePush;
import com.calvedex.baby_ru.controllers.data.device.IAdvertisingIdClientFactory;
import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheCityList;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheFriends;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheRateDialog;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheShareApps;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCityList;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentAbuse;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentDelete;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPostsSearch;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFeedNotifications;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFriendRemove;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryInterstitialAd;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPasswordSend;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostAbuse;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostBlock;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriend;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendList;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendsAll;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryShareApps;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCityList;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCommentAbuse;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCommentDelete;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCommunityPostsSearch;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryFeedNotifications;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryFriendRemove;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryInterstitialAd;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPasswordSend;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPostAbuse;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPostBlock;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPostShareFriend;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPostShareFriendList;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPostShareFriendsAll;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryShareApps;
import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.server.ChatUrls;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.server.PixelUrlTracker;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.util.RepositoryMenuServices;
import com.calvedex.baby_ru.util.UpdateUserStatusManager;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.Navigator;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterCity;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareApps;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterPageMore;
import com.calvedex.baby_ru.view.presenter.IPresenterAdsFullScreen;
import com.calvedex.baby_ru.view.presenter.IPresenterChangePassword;
import com.calvedex.baby_ru.view.presenter.IPresenterPostShare;
import com.calvedex.baby_ru.view.presenter.IPresenterSplashScreen;
import com.calvedex.baby_ru.view.presenter.IPresenterUserDataDialog;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterCity;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterPageMore;
import com.calvedex.baby_ru.view.presenter.PresenterAdsFullScreen;
import com.calvedex.baby_ru.view.presenter.PresenterChangePassword;
import com.calvedex.baby_ru.view.presenter.PresenterPostShare;
import com.calvedex.baby_ru.view.presenter.PresenterPostShareApps;
import com.calvedex.baby_ru.view.presenter.PresenterSplashScreen;
import com.calvedex.baby_ru.view.presenter.PresenterUserDataDialog;
import com.calvedex.baby_ru.view.utils.ChatLibAnalyticsCallback;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.HelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.HelperAuthError;
import com.calvedex.baby_ru.view.utils.HelperDebug;
import com.calvedex.baby_ru.view.utils.HelperDialog;
import com.calvedex.baby_ru.view.utils.HelperDialogPostShare;
import com.calvedex.baby_ru.view.utils.HelperDialogRate;
import com.calvedex.baby_ru.view.utils.HelperInterstitial;
import com.calvedex.baby_ru.view.utils.HelperPopup;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;
import com.calvedex.baby_ru.view.utils.IHelperDebug;
import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;
import com.calvedex.baby_ru.view.utils.IHelperDialogRate;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;
import com.calvedex.baby_ru.view.utils.IHelperPopup;
import com.calvedex.baby_ru.view.utils.IKeyboardUtil;
import com.calvedex.baby_ru.view.utils.KeyboardUtil;
import com.calvedex.baby_ru.view.utils.LibLivebroadcastListener;
import com.calvedex.baby_ru.view.utils.LibPostCreateListener;
import com.calvedex.baby_ru.view.utils.LibPostListener;
import com.calvedex.baby_ru.view.utils.ListenerAuthAnalytics;
import com.calvedex.baby_ru.view.utils.NotificationConverter;
import com.calvedex.baby_ru.view.utils.NotificationsLibAnalyticsCallback;
import com.calvedex.baby_ru.view.utils.NotificationsLibCallback;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.chat.ChatLib;
import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;
import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.controller.data.network.utils.FeedDeserializer;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.notifications.NotificationsLib;
import org.alrirex.post.LibPost;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.storage.ICacheStorage;
import org.alrirex.storage.LibStorage;

@dagger.Module
public class AppModule {

  /**
   * Dereferenced with get() inside providers, which returns null once the Application is no longer
   * strongly reachable, so those providers rely on it still being alive when they run. The same
   * reference object is handed out by getRefApplication and passed to PresenterSplashScreen.
   */
  private final WeakReference<Application> refApplication;
  /**
   * Assigned by getNotificationsLib to the callback it passes to NotificationsLib, so it stays
   * null until that provider has run.
   */
  private NotificationsLibCallback notificationsLibCallback;
  /**
   * Assigned in the same expression as notificationsLibCallback inside getNotificationsLib, and
   * null before that.
   */
  private NotificationsLibAnalyticsCallback notificationsLibAnalyticsCallback;
  /**
   * Assigned by getChatLib to the ChatUrls instance it gives ChatLib, so it is null until ChatLib
   * has been provided. That also happens indirectly when DeepLinkHelper is requested.
   */
  private ChatUrls urls;

  /**
   * Only wraps the Application. Every object is built later, when the component calls the
   * providers below.
   */
  public AppModule(Application application) {
    this.refApplication = new WeakReference<>(application);
  }


  @Provides
  @Singleton
  LibFriendsFind libFriendsFind(ILibFriendsFindListener listener) {
    return new LibFriendsFind(listener);
  }

  @Provides
  @Singleton
  ILibFriendsFindListener listenerLibFind() {
    return new LibFriendsFindListener();
  }

  @Provides
  @Singleton
  LibFriendlist libFriendlist(ILibFriendlistListener listener) {
    return new LibFriendlist(listener);
  }

  @Provides
  @Singleton
  IRepositoryFriendRemove repositoryFriendRemove(ApiHappymama api, IHelperPopup helperPopup) {
    return new RepositoryFriendRemove(api, helperPopup);
  }

  @Provides
  @Singleton
  ILibFriendlistListener libFriendlistListener() {
    return new LibFriendsListener();
  }

  @Provides
  @Singleton
  ICacheNotificationsNum cacheNotificationsNum() {
    return new CacheNotificationsNum();
  }

  @Provides
  @Singleton
  IPresenterAdapterPageMore presenterAdapterPageMore() {
    return new PresenterAdapterPageMore();
  }

  @Provides
  IKeyboardUtil keyboardUtil() {
    return new KeyboardUtil();
  }

  @Provides
  IPixelUrlTracker providePixelUrlTracker(ApiHappymama api) {
    return new PixelUrlTracker(refApplication.get().getApplicationContext(), api);
  }

  @Provides
  UpdateUserStatusManager provideUpdateStatusManager() {
    return new UpdateUserStatusManager(refApplication.get(), null);
  }

  @Provides
  NotificationConverter notificationConverter() {
    return new NotificationConverter();
  }

  @Provides
  @Singleton
  ILibAuthListenerAnalytics listenerAnalytics() {
    return new ListenerAuthAnalytics();
  }

  @Provides
  @Singleton
  LibAuth libAuth(ILibAuthListenerAnalytics authListenerAnalytics, ListenerAuth listenerAuth) {
    return new LibAuth(refApplication.get(), authListenerAnalytics).setListener(listenerAuth)
        .setParams(Config.getDeviceId(BabyApplication.getInstance()));
  }

  @Provides
  @Singleton
  ListenerAuth listenerAuth() {
    return new ListenerAuth();
  }

  @Provides
  @Singleton
  ApiHappymama apiHappymama() {
    // Registers custom deserializers so JSON for PostObjectBase and FeedItem is turned into
    // objects by PostObjectBaseDeserializer and FeedDeserializer instead of Gson's reflection. All
    // other types keep default Gson handling.
    Gson gson = new GsonBuilder().registerTypeAdapter(PostObjectBase.class, new PostObjectBaseDeserializer())
        .registerTypeAdapter(FeedItem.class, new FeedDeserializer())
        .create();

    // RetrofitBuilderFactory supplies a Retrofit builder configured with this Gson, and create
    // generates the ApiHappymama implementation from its interface.
    return RetrofitBuilderFactory.create(gson).build().create(ApiHappymama.class);
  }

  @Provides
  @Singleton
  ImageSelectLib getImageSelectLib() {
    return new ImageSelectLib(refApplication.get());
  }

  @Provides
  @Singleton
  LibPostCreate getLibPostCreate(LibPostCreateListener listener) {
    return new LibPostCreate(listener);
  }

  @Provides
  @Singleton
  LibPostCreateListener libPostCreateListener() {
    // LibPostCreate and LibPost are bound to their concrete listener classes, so these singleton
    // providers supply those listeners directly.
    return new LibPostCreateListener();
  }


  @Provides
  @Singleton
  ChatLibCallback chatLibCallback() {
    return new ChatLibCallback();
  }

  @Provides
  @Singleton
  ChatLibAnalyticsCallback chatLibAnalyticsCallback() {
    return new ChatLibAnalyticsCallback();
  }

  @Provides
  @Singleton
  ChatLib getChatLib(ChatLibCallback chatLibCallback, ChatLibAnalyticsCallback chatLibAnalyticsCallback) {

    // Stores the new ChatUrls in the urls field within the same expression, so the field and
    // ChatLib refer to one object.
    return new ChatLib(refApplication.get(), urls = new ChatUrls(), chatLibCallback, chatLibAnalyticsCallback);
  }

  @Provides
  @Singleton
  NotificationsLib getNotificationsLib() {
    // The two callbacks are created here rather than injected, and they are kept in fields at the
    // moment they are passed in.
    return new NotificationsLib(
        notificationsLibCallback = new NotificationsLibCallback(),
        notificationsLibAnalyticsCallback = new NotificationsLibAnalyticsCallback());
  }

  @Provides
  @Singleton
  LibMapUsers getLibMapUsers() {
    return new LibMapUsers();
  }

  @Provides
  @Singleton
  IHelperInterstitial getHelperInterstitial(IRepositoryInterstitialAd repositoryInterstitialAd, ICacheInterstitialAd cacheInterstitialAd, IHelperDebug helperDebug) {
    return new HelperInterstitial(repositoryInterstitialAd, cacheInterstitialAd, helperDebug);
  }

  @Provides
  @Singleton
  IHelperAdsFullScreen getHelperAdsFullScreen(IRepositoryAdsFullScreen repositoryAdsFullScreen,
                                              ICacheAdsFullScreen cacheAdsFullScreen) {
    return new HelperAdsFullScreen(repositoryAdsFullScreen, cacheAdsFullScreen);
  }

  @Provides
  IHelperDialogRate getHelperDialogFeedback(IHelperPopup helperPopup, ICacheRateDialog cacheRateDialog) {
    return new HelperDialogRate(helperPopup, cacheRateDialog);
  }

  @Provides
  @Singleton
  IHelperPopup getHelperPopup() {
    // Singleton popup helper shared by several repositories and presenters in this module.
    return new HelperPopup();
  }

  @Provides
  @Singleton
  IHelperDialogs getHelperDialogs() {
    return new HelperDialog();
  }

  @Provides
  @Singleton
  DeepLinkHelper deepLinkHelper(ChatLib chatLib) {
    return new DeepLinkHelper(chatLib);
  }

  @Provides
  IHelperDebug getHelperDebug() {
    return new HelperDebug();
  }

  @Provides
  IHelperFirebasePush getHelperFirebasePush() {
    return new HelperFirebasePush();
  }

  @Provides
  @Singleton
  IHelperAuthError getHelperAuthError() {
    return new HelperAuthError();
  }

  @Provides
  @Singleton
  INavigator getNavigator() {
    // One navigator per component, shared by every consumer of INavigator.
    return new Navigator();
  }

  @Provides
  @Singleton
  LibLivebroadcast libLivebroadcast(ILibLivebroadcastListener listener, ICacheStorage cacheStorage) {
    return new LibLivebroadcast(refApplication.get(), cacheStorage, listener);
  }

  @Provides
  @Singleton
  LibPost libPost(LibPostListener listener) {
    return new LibPost(refApplication.get(), listener);
  }

  @Provides
  @Singleton
  LibPostListener listenerLibPost(IPixelUrlTracker pixelUrlTracker, IRepositoryCommentAbuse repositoryCommentAbuse) {
    return new LibPostListener(pixelUrlTracker, repositoryCommentAbuse);
  }

  @Provides
  @Singleton
  ILibLivebroadcastListener listenerLibLivebroadcast() {
    return new LibLivebroadcastListener();
  }

  @Provides
  @Singleton
  IHelperDialogPostShare helperDialogPostShare() {
    return new HelperDialogPostShare();
  }

  @Provides
  @Singleton
  IAdvertisingIdClientFactory provideAdvertisingIdClientFactory() {
    // Uses BabyApplication.getInstance() rather than the module's weak reference.
    return new AdvertisingIdClientFactory(BabyApplication.getInstance());
  }

  @Provides
  @Singleton
  IPresenterAdapterDialogPostShareApps presenterAdapterDialogPostShareApps() {
    return new PresenterPostShareApps();
  }

  @Provides
  @Singleton
  IPresenterSplashScreen presenterSplashScreen(IHelperFirebasePush helperFirebasePush, RepositoryMenuServices repositoryMenuServices) {
    // Receives the weak reference itself rather than the Application. The last argument is the
    // repository taken from the ServerRepoFactory singleton at creation time.
    return new PresenterSplashScreen(refApplication, helperFirebasePush, repositoryMenuServices, ServerRepoFactory.getInstance().getRepository());
  }

  @Provides
  @Singleton
  IPresenterPostShare presenterPostShare() {
    return new PresenterPostShare();
  }

  @Provides
  @Singleton
  IPresenterAdapterCity presenterAdapterCity() {
    return new PresenterAdapterCity();
  }

  @Provides
  @Singleton
  IPresenterAdapterDialogPostShareUsers presenterAdapterDialogPostShareUsers() {
    return new PresenterAdapterDialogPostShareUsers();
  }

  @Provides
  @Singleton
  IPresenterUserDataDialog presenterUserDataDialog() {
    return new PresenterUserDataDialog();
  }

  @Provides
  @Singleton
  IPresenterChangePassword presenterChangePassword() {
    return new PresenterChangePassword();
  }

  @Provides
  @Singleton
  IPresenterAdsFullScreen presenterAdsFullScreen(IHelperAdsFullScreen helperAdsFullScreen, IHelperPopup helperPopup) {
    return new PresenterAdsFullScreen(helperAdsFullScreen, helperPopup);
  }

  @Provides
  @Singleton
  ICacheFriends cacheFriends() {
    return new CacheFriends();
  }

  @Provides
  @Singleton
  ICacheCityList cacheCityList() {
    return new CacheCityList();
  }

  @Provides
  @Singleton
  ICacheCommunityPosts getCacheCommunityPosts() {
    return new CacheCommunityPosts();
  }

  @Provides
  @Singleton
  ICacheInterstitialAd getCacheInterstitialAd() {
    return new CacheInterstitialAd();
  }

  @Provides
  @Singleton
  ICacheAdsFullScreen getCacheAdsFullScreen(ICacheStorage cacheStorage) {
    // Built with the application from the weak reference and the shared storage from
    // getStorageHelper.
    return new CacheAdsFullScreen(refApplication.get(), cacheStorage);
  }

  @Provides
  @Singleton
  ICacheRateDialog getCacheRateDialog() {
    return new CacheRateDialog();
  }

  @Provides
  @Singleton
  ICacheShareApps cacheShareApps() {
    return new CacheShareApps();
  }

  @Provides
  @Singleton
  ICacheStorage getStorageHelper() {
    // The storage comes from LibStorage for the application context. As a singleton, it is the one
    // store shared by the full-screen ads cache and LibLivebroadcast.
    return LibStorage.getCacheStorage(refApplication.get().getApplicationContext());
  }

  @Provides
  @Singleton
  IRepositoryPostShareFriendsAll repositoryPostShareFriendsAll(ApiHappymama apiHappymama, IHelperPopup helperPopup) {
    return new RepositoryPostShareFriendsAll(apiHappymama, helperPopup);
  }

  @Provides
  @Singleton
  IRepositoryCommentAbuse repositoryCommentAbuse(ApiHappymama api, IHelperPopup helperPopup) {
    return new RepositoryCommentAbuse(api, helperPopup);
  }

  @Provides
  @Singleton
  IRepositoryCommentDelete repositoryCommentDelete(ApiHappymama api) {
    return new RepositoryCommentDelete(api);
  }

  @Provides
  @Singleton
  IRepositoryShareApps repositoryShareApps(ICacheShareApps cacheShareApps, WeakReference<Application> application) {
    return new RepositoryShareApps(cacheShareApps, application);
  }

  @Provides
  @Singleton
  RepositoryMenuServices repositoryMenuServices(ApiHappymama apiHappymama) {
    return new RepositoryMenuServices(apiHappymama);
  }

  @Provides
  @Singleton
  IRepositoryPostShareFriendList repositoryPostShareFriendList(ApiHappymama apiHappymama, ICacheFriends cacheFriends) {
    return new RepositoryPostShareFriendList(apiHappymama, cacheFriends);
  }

  @Provides
  @Singleton
  IRepositoryPostShareFriend repositoryPostShareFriend(ApiHappymama apiHappymama) {
    return new RepositoryPostShareFriend(apiHappymama);
  }

  @Provides
  @Singleton
  IRepositoryCommunityPosts getRepositoryCommunityPosts(ApiHappymama api, ICacheCommunityPosts cacheCommunityPosts) {
    return new RepositoryCommunityPosts(api, cacheCommunityPosts);
  }

  @Provides
  @Singleton
  IRepositoryCommunityPostsSearch getRepositoryCommunityPostsSearch(ApiHappymama api,
                                                                    ICacheCommunityPosts cacheCommunityPosts) {
    return new RepositoryCommunityPostsSearch(api, cacheCommunityPosts);
  }

  @Provides
  @Singleton
  IRepositoryInterstitialAd getRepositoryInterstitialAd(ApiHappymama api,
                                                        ICacheInterstitialAd cacheInterstitialAd,
                                                        ICacheRateDialog cacheRateDialog) {
    // Built with both the interstitial cache also held by HelperInterstitial and the rate-dialog
    // cache also held by HelperDialogRate, so this repository's writes are visible to those
    // helpers.
    return new RepositoryInterstitialAd(api, cacheInterstitialAd, cacheRateDialog);
  }

  @Provides
  @Singleton
  IRepositoryCityList getRepositoryCityList(ApiHappymama api, ICacheCityList cacheCityList) {
    return new RepositoryCityList(api, cacheCityList);
  }

  @Provides
  @Singleton
  IRepositoryPostBlock repositoryPostBlock(ApiHappymama api) {
    return new RepositoryPostBlock(api);
  }

  @Provides
  @Singleton
  IRepositoryPostAbuse repositoryPostAbuse(ApiHappymama api) {
    return new RepositoryPostAbuse(api);
  }

  @Provides
  @Singleton
  IRepositoryFeedNotifications repositoryFeedNotifications(ApiHappymama api, ICacheNotificationsNum cacheNotificationsNum,
                                                           IAdvertisingIdClientFactory factory) {
    // Combines the API, the singleton notification counter cache and the advertising id client
    // factory.
    return new RepositoryFeedNotifications(api, cacheNotificationsNum, factory);
  }

  @Provides
  @Singleton
  IRepositoryPasswordSend repositoryPasswordSend(ApiHappymama apiHappymama) {
    return new RepositoryPasswordSend(apiHappymama);
  }

  @Provides
  IRepositoryAdsFullScreen repositoryAdsFullScreen(ApiHappymama api,
                                                   ICacheAdsFullScreen cacheAdsFullScreen,
                                                   IPixelUrlTracker tracker) {

    // Unscoped, so each injection builds a new repository, though all of them share the singleton
    // ICacheAdsFullScreen. The tracker it gets is likewise a fresh unscoped instance.
    return new RepositoryAdsFullScreen(api, cacheAdsFullScreen, tracker);
  }

  @Provides
  @Singleton
  WeakReference<Application> getRefApplication() {
    // Exposes the module's weak reference as an injectable binding. @Singleton changes nothing
    // here, since this always returns the same field.
    return refApplication;
  }

}
