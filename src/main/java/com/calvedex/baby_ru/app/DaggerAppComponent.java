/*
 * Wires the application's object graph and fills the fields of objects the platform creates on its
 * own. Builder takes an AppModule, build() runs the private constructor, and initialize() creates
 * one provider per dependency from the AppModule factories. Most providers are wrapped in
 * DoubleCheck, so each object is built on the first get() and then reused for the life of this
 * component. Each public inject overload hands its argument to a private injectX method, which
 * reads those providers and writes the values through the matching MembersInjector. Because of
 * this, activities, fragments, adapters, view models and listeners share the same helpers, caches,
 * repositories and libraries. A few values are not cached here; they are rebuilt from appModule
 * through proxy calls each time an object is injected.
 */
package com.calvedex.baby_ru.app;

import android.app.Application;

import com.calvedex.baby_ru.AppModule;
import com.calvedex.baby_ru.AppModule_ApiHappymamaFactory;
import com.calvedex.baby_ru.AppModule_CacheCityListFactory;
import com.calvedex.baby_ru.AppModule_CacheFriendsFactory;
import com.calvedex.baby_ru.AppModule_CacheNotificationsNumFactory;
import com.calvedex.baby_ru.AppModule_CacheShareAppsFactory;
import com.calvedex.baby_ru.AppModule_ChatLibAnalyticsCallbackFactory;
import com.calvedex.baby_ru.AppModule_ChatLibCallbackFactory;
import com.calvedex.baby_ru.AppModule_DeepLinkHelperFactory;
import com.calvedex.baby_ru.AppModule_GetCacheAdsFullScreenFactory;
import com.calvedex.baby_ru.AppModule_GetCacheCommunityPostsFactory;
import com.calvedex.baby_ru.AppModule_GetCacheInterstitialAdFactory;
import com.calvedex.baby_ru.AppModule_GetCacheRateDialogFactory;
import com.calvedex.baby_ru.AppModule_GetChatLibFactory;
import com.calvedex.baby_ru.AppModule_GetHelperAdsFullScreenFactory;
import com.calvedex.baby_ru.AppModule_GetHelperAuthErrorFactory;
import com.calvedex.baby_ru.AppModule_GetHelperDebugFactory;
import com.calvedex.baby_ru.AppModule_GetHelperDialogFeedbackFactory;
import com.calvedex.baby_ru.AppModule_GetHelperDialogsFactory;
import com.calvedex.baby_ru.AppModule_GetHelperFirebasePushFactory;
import com.calvedex.baby_ru.AppModule_GetHelperInterstitialFactory;
import com.calvedex.baby_ru.AppModule_GetHelperPopupFactory;
import com.calvedex.baby_ru.AppModule_GetImageSelectLibFactory;
import com.calvedex.baby_ru.AppModule_GetLibMapUsersFactory;
import com.calvedex.baby_ru.AppModule_GetLibPostCreateFactory;
import com.calvedex.baby_ru.AppModule_GetNavigatorFactory;
import com.calvedex.baby_ru.AppModule_GetNotificationsLibFactory;
import com.calvedex.baby_ru.AppModule_GetRefApplicationFactory;
import com.calvedex.baby_ru.AppModule_GetRepositoryCityListFactory;
import com.calvedex.baby_ru.AppModule_GetRepositoryCommunityPostsFactory;
import com.calvedex.baby_ru.AppModule_GetRepositoryCommunityPostsSearchFactory;
import com.calvedex.baby_ru.AppModule_GetRepositoryInterstitialAdFactory;
import com.calvedex.baby_ru.AppModule_GetStorageHelperFactory;
import com.calvedex.baby_ru.AppModule_HelperDialogPostShareFactory;
import com.calvedex.baby_ru.AppModule_KeyboardUtilFactory;
import com.calvedex.baby_ru.AppModule_LibAuthFactory;
import com.calvedex.baby_ru.AppModule_LibFriendlistFactory;
import com.calvedex.baby_ru.AppModule_LibFriendlistListenerFactory;
import com.calvedex.baby_ru.AppModule_LibFriendsFindFactory;
import com.calvedex.baby_ru.AppModule_LibLivebroadcastFactory;
import com.calvedex.baby_ru.AppModule_LibPostCreateListenerFactory;
import com.calvedex.baby_ru.AppModule_LibPostFactory;
import com.calvedex.baby_ru.AppModule_ListenerAnalyticsFactory;
import com.calvedex.baby_ru.AppModule_ListenerAuthFactory;
import com.calvedex.baby_ru.AppModule_ListenerLibFindFactory;
import com.calvedex.baby_ru.AppModule_ListenerLibLivebroadcastFactory;
import com.calvedex.baby_ru.AppModule_ListenerLibPostFactory;
import com.calvedex.baby_ru.AppModule_NotificationConverterFactory;
import com.calvedex.baby_ru.AppModule_PresenterAdapterCityFactory;
import com.calvedex.baby_ru.AppModule_PresenterAdapterDialogPostShareAppsFactory;
import com.calvedex.baby_ru.AppModule_PresenterAdapterDialogPostShareUsersFactory;
import com.calvedex.baby_ru.AppModule_PresenterAdapterPageMoreFactory;
import com.calvedex.baby_ru.AppModule_PresenterAdsFullScreenFactory;
import com.calvedex.baby_ru.AppModule_PresenterChangePasswordFactory;
import com.calvedex.baby_ru.AppModule_PresenterPostShareFactory;
import com.calvedex.baby_ru.AppModule_PresenterSplashScreenFactory;
import com.calvedex.baby_ru.AppModule_PresenterUserDataDialogFactory;
import com.calvedex.baby_ru.AppModule_ProvideAdvertisingIdClientFactoryFactory;
import com.calvedex.baby_ru.AppModule_ProvidePixelUrlTrackerFactory;
import com.calvedex.baby_ru.AppModule_ProvideUpdateStatusManagerFactory;
import com.calvedex.baby_ru.AppModule_RepositoryAdsFullScreenFactory;
import com.calvedex.baby_ru.AppModule_RepositoryCommentAbuseFactory;
import com.calvedex.baby_ru.AppModule_RepositoryCommentDeleteFactory;
import com.calvedex.baby_ru.AppModule_RepositoryFeedNotificationsFactory;
import com.calvedex.baby_ru.AppModule_RepositoryFriendRemoveFactory;
import com.calvedex.baby_ru.AppModule_RepositoryMenuServicesFactory;
import com.calvedex.baby_ru.AppModule_RepositoryPasswordSendFactory;
import com.calvedex.baby_ru.AppModule_RepositoryPostAbuseFactory;
import com.calvedex.baby_ru.AppModule_RepositoryPostBlockFactory;
import com.calvedex.baby_ru.AppModule_RepositoryPostShareFriendFactory;
import com.calvedex.baby_ru.AppModule_RepositoryPostShareFriendListFactory;
import com.calvedex.baby_ru.AppModule_RepositoryPostShareFriendsAllFactory;
import com.calvedex.baby_ru.AppModule_RepositoryShareAppsFactory;
import com.calvedex.baby_ru.LibFriendsFindListener;
import com.calvedex.baby_ru.LibFriendsFindListener_MembersInjector;
import com.calvedex.baby_ru.LibFriendsListener;
import com.calvedex.baby_ru.LibFriendsListener_MembersInjector;
import com.calvedex.baby_ru.adapters.AdapterSlides;
import com.calvedex.baby_ru.adapters.AdapterSlides_MembersInjector;
import com.calvedex.baby_ru.adapters.NewsfeedAdapter;
import com.calvedex.baby_ru.adapters.NewsfeedAdapter_MembersInjector;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.adapters.PostAdapter_MembersInjector;
import com.calvedex.baby_ru.adapters.RecommendedCommunitiesAdapter;
import com.calvedex.baby_ru.adapters.RecommendedCommunitiesAdapter_MembersInjector;
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.adapters.UsersAdapter_MembersInjector;
import com.calvedex.baby_ru.adapters.ViewHolderBaseAd;
import com.calvedex.baby_ru.adapters.ViewHolderBaseAd_MembersInjector;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose.BannerComposePresenter;
import com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose.BannerComposePresenter_MembersInjector;
import com.calvedex.baby_ru.controllers.data.device.IAdvertisingIdClientFactory;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheInterstitialAd_MembersInjector;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheRateDialog;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheRateDialog_MembersInjector;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;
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
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCommentAbuse;
import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;
import com.calvedex.baby_ru.controllers.listeners.ListenerAuth_MembersInjector;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.services.FirebaseNotificationService;
import com.calvedex.baby_ru.services.FirebaseNotificationService_MembersInjector;
import com.calvedex.baby_ru.usecase.OpenLinkByTypeInteractor;
import com.calvedex.baby_ru.usecase.OpenLinkByTypeInteractor_MembersInjector;
import com.calvedex.baby_ru.usecase.OpenLinkInBrowserInteractor;
import com.calvedex.baby_ru.usecase.OpenLinkInBrowserInteractor_MembersInjector;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.util.PhotoUploadHelper_MembersInjector;
import com.calvedex.baby_ru.util.RepositoryMenuServices;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.ActivityBase_MembersInjector;
import com.calvedex.baby_ru.view.AdPromoPostView;
import com.calvedex.baby_ru.view.AdPromoPostView_MembersInjector;
import com.calvedex.baby_ru.view.ChangePasswordActivity;
import com.calvedex.baby_ru.view.ChangePasswordActivity_MembersInjector;
import com.calvedex.baby_ru.view.FullScreenAdsActivity;
import com.calvedex.baby_ru.view.FullScreenAdsActivity_MembersInjector;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.Navigator;
import com.calvedex.baby_ru.view.Navigator_MembersInjector;
import com.calvedex.baby_ru.view.ProfileEditActivity;
import com.calvedex.baby_ru.view.ProfileEditActivity_MembersInjector;
import com.calvedex.baby_ru.view.ShowUserDataDialogFragment;
import com.calvedex.baby_ru.view.ShowUserDataDialogFragment_MembersInjector;
import com.calvedex.baby_ru.view.SplashScreenActivity;
import com.calvedex.baby_ru.view.SplashScreenActivity_MembersInjector;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.activity.ActivityPageMain_MembersInjector;
import com.calvedex.baby_ru.view.adapter.AdapterPageMore;
import com.calvedex.baby_ru.view.adapter.AdapterPageMore_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageHistory;
import com.calvedex.baby_ru.view.fragment.FragmentPageHistory_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageLivebroadcast;
import com.calvedex.baby_ru.view.fragment.FragmentPageLivebroadcast_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageMore;
import com.calvedex.baby_ru.view.fragment.FragmentPageMore_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications_MembersInjector;
import com.calvedex.baby_ru.view.fragment.FragmentPageSettings;
import com.calvedex.baby_ru.view.fragment.FragmentPageSettings_MembersInjector;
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
import com.calvedex.baby_ru.view.presenter.PresenterAdapterCity_MembersInjector;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterDialogPostShareUsers_MembersInjector;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterPageMore;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterPageMore_MembersInjector;
import com.calvedex.baby_ru.view.presenter.PresenterPostShare;
import com.calvedex.baby_ru.view.presenter.PresenterPostShareApps;
import com.calvedex.baby_ru.view.presenter.PresenterPostShareApps_MembersInjector;
import com.calvedex.baby_ru.view.presenter.PresenterPostShare_MembersInjector;
import com.calvedex.baby_ru.view.presenter.PresenterUserDataDialog;
import com.calvedex.baby_ru.view.presenter.PresenterUserDataDialog_MembersInjector;
import com.calvedex.baby_ru.view.ui.adapter.AdapterCity;
import com.calvedex.baby_ru.view.ui.adapter.AdapterCity_MembersInjector;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareApps;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareApps_MembersInjector;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareUsers_MembersInjector;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCitySelect;
import com.calvedex.baby_ru.view.ui.dialogs.DialogComment;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentDeleteConfirm;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentDeleteConfirm_MembersInjector;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentOther;
import com.calvedex.baby_ru.view.ui.dialogs.DialogComment_MembersInjector;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFriendRemove;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFriendRemove_MembersInjector;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostMore;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostMore_MembersInjector;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostShare;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostShare_MembersInjector;
import com.calvedex.baby_ru.view.ui.dialogs.DialogReactionAdd;
import com.calvedex.baby_ru.view.utils.ChatLibAnalyticsCallback;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;
import com.calvedex.baby_ru.view.utils.ChatLibCallback_MembersInjector;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.HelperAuthError;
import com.calvedex.baby_ru.view.utils.HelperAuthError_MembersInjector;
import com.calvedex.baby_ru.view.utils.HelperBannerBottom;
import com.calvedex.baby_ru.view.utils.HelperBannerBottom_MembersInjector;
import com.calvedex.baby_ru.view.utils.HelperDialogRate;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;
import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;
import com.calvedex.baby_ru.view.utils.IHelperDialogRate;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;
import com.calvedex.baby_ru.view.utils.IHelperPopup;
import com.calvedex.baby_ru.view.utils.LibLivebroadcastListener;
import com.calvedex.baby_ru.view.utils.LibLivebroadcastListener_MembersInjector;
import com.calvedex.baby_ru.view.utils.LibPostCreateListener;
import com.calvedex.baby_ru.view.utils.LibPostListener;
import com.calvedex.baby_ru.view.utils.NotificationConverter;
import com.calvedex.baby_ru.view.utils.NotificationConverter_MembersInjector;
import com.calvedex.baby_ru.view.utils.NotificationsLibCallback;
import com.calvedex.baby_ru.view.utils.NotificationsLibCallback_MembersInjector;
import com.calvedex.baby_ru.view.utils.PostColoredViewHelper;
import com.calvedex.baby_ru.view.utils.PostColoredViewHelper_MembersInjector;
import com.calvedex.baby_ru.view_model.CalendarPhotosViewModel;
import com.calvedex.baby_ru.view_model.CalendarPhotosViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.CalendarPopularViewModel;
import com.calvedex.baby_ru.view_model.CalendarPopularViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.CalendarViewModel;
import com.calvedex.baby_ru.view_model.CalendarViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.ChildAddOrEditViewModel;
import com.calvedex.baby_ru.view_model.ChildAddOrEditViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.HistoryViewModel;
import com.calvedex.baby_ru.view_model.HistoryViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.OnePhotoViewModel;
import com.calvedex.baby_ru.view_model.OnePhotoViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.PresenterCommunityDetails;
import com.calvedex.baby_ru.view_model.PresenterCommunityDetails_MembersInjector;
import com.calvedex.baby_ru.view_model.PresenterWebViewBanner;
import com.calvedex.baby_ru.view_model.PresenterWebViewBanner_MembersInjector;
import com.calvedex.baby_ru.view_model.ProfileViewModel;
import com.calvedex.baby_ru.view_model.ProfileViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.SettingsViewModel;
import com.calvedex.baby_ru.view_model.SettingsViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.TabBookmarkViewModel;
import com.calvedex.baby_ru.view_model.TabBookmarkViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.TabFriendsViewModel;
import com.calvedex.baby_ru.view_model.TabFriendsViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.TabJournalViewModel;
import com.calvedex.baby_ru.view_model.TabJournalViewModel_MembersInjector;
import com.calvedex.baby_ru.view_model.ViewModelPostList;
import com.calvedex.baby_ru.view_model.ViewModelPostList_MembersInjector;
import com.calvedex.baby_ru.view_model.WebBrowserViewModel;
import com.calvedex.baby_ru.view_model.WebBrowserViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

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
import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.notifications.NotificationsLib;
import org.alrirex.post.LibPost;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.storage.ICacheStorage;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached API client shared across the graph. Over a dozen repository and tracker factories in
   * initialize take this provider, and several injected classes receive its single instance. It
   * must therefore be assigned before any of those factories is created.
   */
  private Provider<ApiHappymama> apiHappymamaProvider;

  private Provider<ICacheCityList> cacheCityListProvider;

  private Provider<ICacheFriends> cacheFriendsProvider;

  private Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

  private Provider<ICacheShareApps> cacheShareAppsProvider;

  /**
   * Cached analytics callback. Its only consumer is the ChatLib factory, so no injected class
   * receives it directly.
   */
  private Provider<ChatLibAnalyticsCallback> chatLibAnalyticsCallbackProvider;

  /**
   * Cached chat callback. It is passed both to the ChatLib factory and to Navigator, so both hold
   * the same callback object.
   */
  private Provider<ChatLibCallback> chatLibCallbackProvider;

  private Provider<DeepLinkHelper> deepLinkHelperProvider;

  private Provider<ICacheAdsFullScreen> getCacheAdsFullScreenProvider;

  private Provider<ICacheCommunityPosts> getCacheCommunityPostsProvider;

  private Provider<ICacheInterstitialAd> getCacheInterstitialAdProvider;

  private Provider<ICacheRateDialog> getCacheRateDialogProvider;

  /**
   * Cached chat library. BabyApplication, Navigator, ProfileViewModel, UsersAdapter,
   * FragmentPageMap, NotificationConverter, FragmentPageDialogs, NotificationsLibCallback and the
   * deep-link helper all receive this one instance.
   */
  private Provider<ChatLib> getChatLibProvider;

  private Provider<IHelperAdsFullScreen> getHelperAdsFullScreenProvider;

  private Provider<IHelperAuthError> getHelperAuthErrorProvider;

  /**
   * Stored as the raw factory and never wrapped in DoubleCheck. Its only use is as an input to the
   * interstitial helper's factory. injectCacheInterstitialAd does not read it; it gets its debug
   * helper straight from appModule through the proxy method.
   */
  private AppModule_GetHelperDebugFactory getHelperDebugProvider;

  private Provider<IHelperDialogs> getHelperDialogsProvider;

  /**
   * Raw, uncached factory whose only consumer is the splash presenter factory. Navigator,
   * SettingsViewModel and ListenerAuth do not read this field; they each get a push helper from a
   * direct proxy call on appModule during injection.
   */
  private AppModule_GetHelperFirebasePushFactory getHelperFirebasePushProvider;

  private Provider<IHelperInterstitial> getHelperInterstitialProvider;

  /**
   * Cached popup helper, the most widely shared object here. Repositories, presenters,
   * ActivityBase subclasses, dialogs and listeners all receive this one instance. Any state it
   * holds is therefore visible across screens.
   */
  private Provider<IHelperPopup> getHelperPopupProvider;

  private Provider<ImageSelectLib> getImageSelectLibProvider;

  private Provider<LibMapUsers> getLibMapUsersProvider;

  private Provider<LibPostCreate> getLibPostCreateProvider;

  /**
   * Cached INavigator built by AppModule. It is injected into many view models, adapters,
   * fragments and helpers, so they all navigate through the same object.
   */
  private Provider<INavigator> getNavigatorProvider;

  private Provider<NotificationsLib> getNotificationsLibProvider;

  /**
   * Holds the Application only through a WeakReference. The share-apps repository factory is its
   * sole consumer.
   */
  private Provider<WeakReference<Application>> getRefApplicationProvider;

  private Provider<IRepositoryCityList> getRepositoryCityListProvider;

  private Provider<IRepositoryCommunityPosts> getRepositoryCommunityPostsProvider;

  private Provider<IRepositoryCommunityPostsSearch> getRepositoryCommunityPostsSearchProvider;

  private Provider<IRepositoryInterstitialAd> getRepositoryInterstitialAdProvider;

  /**
   * Cached storage helper. The live broadcast library, the full-screen ad cache, BabyApplication,
   * CacheInterstitialAd and CacheRateDialog all receive it, so they all read and write through one
   * storage object.
   */
  private Provider<ICacheStorage> getStorageHelperProvider;

  private Provider<IHelperDialogPostShare> helperDialogPostShareProvider;

  private Provider<LibAuth> libAuthProvider;

  /**
   * Cached friend-list listener. It is consumed only by the LibFriendlist factory, so the library
   * and its listener are paired once per component.
   */
  private Provider<ILibFriendlistListener> libFriendlistListenerProvider;

  private Provider<LibFriendlist> libFriendlistProvider;

  private Provider<LibFriendsFind> libFriendsFindProvider;

  private Provider<LibLivebroadcast> libLivebroadcastProvider;

  /**
   * Cached listener for post creation. The LibPostCreate factory and Navigator both receive this
   * same listener instance.
   */
  private Provider<LibPostCreateListener> libPostCreateListenerProvider;

  private Provider<LibPost> libPostProvider;

  private Provider<ILibAuthListenerAnalytics> listenerAnalyticsProvider;

  /**
   * Cached auth listener. It is shared between the LibAuth factory and Navigator.
   */
  private Provider<ListenerAuth> listenerAuthProvider;

  private Provider<ILibFriendsFindListener> listenerLibFindProvider;

  /**
   * Cached live broadcast listener. It is given to the LibLivebroadcast factory and also injected
   * into Navigator, so both reference one listener.
   */
  private Provider<ILibLivebroadcastListener> listenerLibLivebroadcastProvider;

  /**
   * Cached post listener. It is built from the uncached pixel tracker factory and the cached
   * comment-abuse repository, and is shared by LibPost and Navigator.
   */
  private Provider<LibPostListener> listenerLibPostProvider;

  private Provider<IPresenterAdapterCity> presenterAdapterCityProvider;

  private Provider<IPresenterAdapterDialogPostShareApps> presenterAdapterDialogPostShareAppsProvider;

  private Provider<IPresenterAdapterDialogPostShareUsers> presenterAdapterDialogPostShareUsersProvider;

  private Provider<IPresenterAdapterPageMore> presenterAdapterPageMoreProvider;

  private Provider<IPresenterAdsFullScreen> presenterAdsFullScreenProvider;

  private Provider<IPresenterChangePassword> presenterChangePasswordProvider;

  private Provider<IPresenterPostShare> presenterPostShareProvider;

  private Provider<IPresenterSplashScreen> presenterSplashScreenProvider;

  private Provider<IPresenterUserDataDialog> presenterUserDataDialogProvider;

  private Provider<IRepositoryCommentAbuse> repositoryCommentAbuseProvider;

  private Provider<IRepositoryCommentDelete> repositoryCommentDeleteProvider;

  /**
   * Cached feed-notification repository. ActivityPageMain and FragmentPageLivebroadcast share it,
   * together with the notification count cache it was built on.
   */
  private Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider;

  private Provider<IRepositoryFriendRemove> repositoryFriendRemoveProvider;

  private Provider<RepositoryMenuServices> repositoryMenuServicesProvider;

  private Provider<IRepositoryPasswordSend> repositoryPasswordSendProvider;

  private Provider<IRepositoryPostAbuse> repositoryPostAbuseProvider;

  private Provider<IRepositoryPostBlock> repositoryPostBlockProvider;

  private Provider<IRepositoryPostShareFriend> repositoryPostShareFriendProvider;

  private Provider<IRepositoryPostShareFriendList> repositoryPostShareFriendListProvider;

  private Provider<IRepositoryPostShareFriendsAll> repositoryPostShareFriendsAllProvider;

  private Provider<IRepositoryShareApps> repositoryShareAppsProvider;

  /**
   * Module used for proxy calls that run at injection time, not at wiring time. These cover the
   * pixel tracker, the rate-dialog helper, the update status manager, the notification converter,
   * the keyboard util, the push helper and the debug helper. Nothing caches their results in this
   * class.
   */
  private AppModule appModule;

  /**
   * Cached factory for advertising ID clients. Its only consumer is the feed-notification
   * repository factory.
   */
  private Provider<IAdvertisingIdClientFactory> provideAdvertisingIdClientFactoryProvider;

  /**
   * Uncached pixel tracker factory. It feeds the post listener and the full-screen ad repository
   * factories. Classes injected directly get their tracker from getIPixelUrlTracker instead, so
   * they do not go through this field.
   */
  private AppModule_ProvidePixelUrlTrackerFactory providePixelUrlTrackerProvider;

  /**
   * Uncached full-screen ad repository factory. Its only consumer is the cached full-screen ad
   * helper, so this class keeps no repository instance of its own.
   */
  private AppModule_RepositoryAdsFullScreenFactory repositoryAdsFullScreenProvider;

  /**
   * Private so the only route in is Builder.build(). build() has already rejected a missing
   * module, so initialize always receives a builder with appModule set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of the required call chain: builder(), then appModule(module), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module's pixel tracker method directly with the cached API client. The result is not
   * stored, so the module decides whether each call returns a new tracker. PostAdapter,
   * LibLivebroadcastListener, AdPromoPostView and HelperBannerBottom each trigger one call per
   * injection.
   */
  private IPixelUrlTracker getIPixelUrlTracker() {
    return AppModule_ProvidePixelUrlTrackerFactory.proxyProvidePixelUrlTracker(appModule, apiHappymamaProvider.get());
  }

  /**
   * Builds the rate-dialog helper from the cached popup helper and the cached rate-dialog cache.
   * The result is not stored. Only injectActivityPageMain calls this, once per activity injected,
   * and every result shares those two cached inputs.
   */
  private IHelperDialogRate getIHelperDialogRate() {
    return AppModule_GetHelperDialogFeedbackFactory.proxyGetHelperDialogFeedback(appModule, getHelperPopupProvider.get(), getCacheRateDialogProvider.get());
  }

  /**
   * Creates every provider field in an order where each factory receives providers already
   * assigned above it. A factory given a field before its assignment would hold null. DoubleCheck
   * wrapping only defers creation, so no library, cache or repository object is built here; each
   * appears on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These two callbacks must exist before the ChatLib factory on the next lines, which takes
    // both providers.
    this.chatLibCallbackProvider = DoubleCheck.provider(AppModule_ChatLibCallbackFactory.create(builder.appModule));
    this.chatLibAnalyticsCallbackProvider = DoubleCheck.provider(AppModule_ChatLibAnalyticsCallbackFactory.create(builder.appModule));
    // Trace: the first getChatLibProvider.get() runs the ChatLib factory, which can pull the two
    // cached callbacks. Every later get(), from BabyApplication, Navigator or the deep-link
    // helper, returns that same ChatLib.
    this.getChatLibProvider = DoubleCheck.provider(AppModule_GetChatLibFactory.create(builder.appModule, chatLibCallbackProvider, chatLibAnalyticsCallbackProvider));
    this.getLibMapUsersProvider = DoubleCheck.provider(AppModule_GetLibMapUsersFactory.create(builder.appModule));
    this.listenerLibLivebroadcastProvider = DoubleCheck.provider(AppModule_ListenerLibLivebroadcastFactory.create(builder.appModule));
    // Storage is wired ahead of the live broadcast library because the next line passes this
    // provider into its factory. The full-screen ad cache below also takes it.
    this.getStorageHelperProvider = DoubleCheck.provider(AppModule_GetStorageHelperFactory.create(builder.appModule));
    this.libLivebroadcastProvider = DoubleCheck.provider(AppModule_LibLivebroadcastFactory.create(builder.appModule, listenerLibLivebroadcastProvider, getStorageHelperProvider));
    // The find listener is assigned before the LibFriendsFind factory that consumes it on the next
    // line.
    this.listenerLibFindProvider = DoubleCheck.provider(AppModule_ListenerLibFindFactory.create(builder.appModule));
    this.libFriendsFindProvider = DoubleCheck.provider(AppModule_LibFriendsFindFactory.create(builder.appModule, listenerLibFindProvider));
    // The API client must be assigned here, ahead of the pixel tracker, the comment-abuse
    // repository and every later repository that takes it.
    this.apiHappymamaProvider = DoubleCheck.provider(AppModule_ApiHappymamaFactory.create(builder.appModule));
    // Left without DoubleCheck. It is only an input to the post listener and the full-screen ad
    // repository factories below.
    this.providePixelUrlTrackerProvider = AppModule_ProvidePixelUrlTrackerFactory.create(builder.appModule, apiHappymamaProvider);
    // The popup helper is wired before the comment-abuse repository, which takes it on the next
    // line. The later share, friend-remove and full-screen ad presenter factories also take it.
    this.getHelperPopupProvider = DoubleCheck.provider(AppModule_GetHelperPopupFactory.create(builder.appModule));
    this.repositoryCommentAbuseProvider = DoubleCheck.provider(AppModule_RepositoryCommentAbuseFactory.create(builder.appModule, apiHappymamaProvider, getHelperPopupProvider));
    // Needs both the pixel tracker factory and the comment-abuse repository, so it sits after the
    // two lines that assign them. LibPost on the next line depends on it in turn.
    this.listenerLibPostProvider = DoubleCheck.provider(AppModule_ListenerLibPostFactory.create(builder.appModule, providePixelUrlTrackerProvider, repositoryCommentAbuseProvider));
    this.libPostProvider = DoubleCheck.provider(AppModule_LibPostFactory.create(builder.appModule, listenerLibPostProvider));
    // The post-create listener precedes LibPostCreate, whose factory takes it. Navigator later
    // receives the same cached listener.
    this.libPostCreateListenerProvider = DoubleCheck.provider(AppModule_LibPostCreateListenerFactory.create(builder.appModule));
    this.getLibPostCreateProvider = DoubleCheck.provider(AppModule_GetLibPostCreateFactory.create(builder.appModule, libPostCreateListenerProvider));
    // appModule is read only by proxy calls in the getters and injectX methods. Those all run
    // after construction, so its position among these assignments does not matter.
    this.appModule = builder.appModule;
    this.getHelperAuthErrorProvider = DoubleCheck.provider(AppModule_GetHelperAuthErrorFactory.create(builder.appModule));
    // The full-screen ad cache is built over the shared storage. The repository and the helper on
    // the next two lines both take this same cache.
    this.getCacheAdsFullScreenProvider = DoubleCheck.provider(AppModule_GetCacheAdsFullScreenFactory.create(builder.appModule, getStorageHelperProvider));
    // Uncached repository factory. It combines the API client, the shared ad cache and the
    // uncached pixel tracker factory.
    this.repositoryAdsFullScreenProvider = AppModule_RepositoryAdsFullScreenFactory.create(builder.appModule, apiHappymamaProvider, getCacheAdsFullScreenProvider, providePixelUrlTrackerProvider);
    // Cached helper built from the uncached repository factory and the cached ad cache. Navigator,
    // ActivityPageMain, SplashScreenActivity and the full-screen ad presenter all share this one
    // helper.
    this.getHelperAdsFullScreenProvider = DoubleCheck.provider(AppModule_GetHelperAdsFullScreenFactory.create(builder.appModule, repositoryAdsFullScreenProvider, getCacheAdsFullScreenProvider));
    this.getCacheInterstitialAdProvider = DoubleCheck.provider(AppModule_GetCacheInterstitialAdFactory.create(builder.appModule));
    this.getCacheRateDialogProvider = DoubleCheck.provider(AppModule_GetCacheRateDialogFactory.create(builder.appModule));
    // The interstitial repository and the interstitial helper two lines down both take the same
    // cached interstitial cache. The repository also shares the rate-dialog cache with
    // getIHelperDialogRate.
    this.getRepositoryInterstitialAdProvider = DoubleCheck.provider(AppModule_GetRepositoryInterstitialAdFactory.create(builder.appModule, apiHappymamaProvider, getCacheInterstitialAdProvider, getCacheRateDialogProvider));
    // Debug helper factory, not cached. It must be assigned before the interstitial helper factory
    // on the next line, which takes it as an input.
    this.getHelperDebugProvider = AppModule_GetHelperDebugFactory.create(builder.appModule);
    this.getHelperInterstitialProvider = DoubleCheck.provider(AppModule_GetHelperInterstitialFactory.create(builder.appModule, getRepositoryInterstitialAdProvider, getCacheInterstitialAdProvider, getHelperDebugProvider));
    this.getImageSelectLibProvider = DoubleCheck.provider(AppModule_GetImageSelectLibFactory.create(builder.appModule));
    this.getHelperDialogsProvider = DoubleCheck.provider(AppModule_GetHelperDialogsFactory.create(builder.appModule));
    this.listenerAnalyticsProvider = DoubleCheck.provider(AppModule_ListenerAnalyticsFactory.create(builder.appModule));
    this.listenerAuthProvider = DoubleCheck.provider(AppModule_ListenerAuthFactory.create(builder.appModule));
    // LibAuth depends on the analytics and auth listeners assigned on the two lines above. The
    // auth listener is also injected into Navigator.
    this.libAuthProvider = DoubleCheck.provider(AppModule_LibAuthFactory.create(builder.appModule, listenerAnalyticsProvider, listenerAuthProvider));
    // The deep-link helper takes the ChatLib provider wired at the top. ActivityPageMain,
    // Navigator and WebBrowserViewModel share it.
    this.deepLinkHelperProvider = DoubleCheck.provider(AppModule_DeepLinkHelperFactory.create(builder.appModule, getChatLibProvider));
    this.cacheNotificationsNumProvider = DoubleCheck.provider(AppModule_CacheNotificationsNumFactory.create(builder.appModule));
    this.getNavigatorProvider = DoubleCheck.provider(AppModule_GetNavigatorFactory.create(builder.appModule));
    this.provideAdvertisingIdClientFactoryProvider = DoubleCheck.provider(AppModule_ProvideAdvertisingIdClientFactoryFactory.create(builder.appModule));
    // Built from the API client, the shared notification count cache and the advertising ID
    // factory. The two lines above must run first because they assign the last two of these.
    this.repositoryFeedNotificationsProvider = DoubleCheck.provider(AppModule_RepositoryFeedNotificationsFactory.create(builder.appModule, apiHappymamaProvider, cacheNotificationsNumProvider, provideAdvertisingIdClientFactoryProvider));
    this.getHelperFirebasePushProvider = AppModule_GetHelperFirebasePushFactory.create(builder.appModule);
    this.repositoryMenuServicesProvider = DoubleCheck.provider(AppModule_RepositoryMenuServicesFactory.create(builder.appModule, apiHappymamaProvider));
    // The splash presenter takes the uncached push helper factory and the cached menu services
    // repository. Both are assigned on the two lines just above.
    this.presenterSplashScreenProvider = DoubleCheck.provider(AppModule_PresenterSplashScreenFactory.create(builder.appModule, getHelperFirebasePushProvider, repositoryMenuServicesProvider));
    // One community posts cache, shared by the posts repository, the search repository and
    // PresenterCommunityDetails. Results fetched by either repository are therefore visible to the
    // presenter.
    this.getCacheCommunityPostsProvider = DoubleCheck.provider(AppModule_GetCacheCommunityPostsFactory.create(builder.appModule));
    this.getRepositoryCommunityPostsProvider = DoubleCheck.provider(AppModule_GetRepositoryCommunityPostsFactory.create(builder.appModule, apiHappymamaProvider, getCacheCommunityPostsProvider));
    this.getRepositoryCommunityPostsSearchProvider = DoubleCheck.provider(AppModule_GetRepositoryCommunityPostsSearchFactory.create(builder.appModule, apiHappymamaProvider, getCacheCommunityPostsProvider));
    this.getNotificationsLibProvider = DoubleCheck.provider(AppModule_GetNotificationsLibFactory.create(builder.appModule));
    this.presenterAdapterDialogPostShareUsersProvider = DoubleCheck.provider(AppModule_PresenterAdapterDialogPostShareUsersFactory.create(builder.appModule));
    this.cacheFriendsProvider = DoubleCheck.provider(AppModule_CacheFriendsFactory.create(builder.appModule));
    this.presenterPostShareProvider = DoubleCheck.provider(AppModule_PresenterPostShareFactory.create(builder.appModule));
    this.helperDialogPostShareProvider = DoubleCheck.provider(AppModule_HelperDialogPostShareFactory.create(builder.appModule));
    // The friend-list share repository uses the cached friends cache from a few lines up.
    // PresenterPostShare and PresenterAdapterDialogPostShareUsers receive that same cache.
    this.repositoryPostShareFriendListProvider = DoubleCheck.provider(AppModule_RepositoryPostShareFriendListFactory.create(builder.appModule, apiHappymamaProvider, cacheFriendsProvider));
    this.repositoryPostShareFriendsAllProvider = DoubleCheck.provider(AppModule_RepositoryPostShareFriendsAllFactory.create(builder.appModule, apiHappymamaProvider, getHelperPopupProvider));
    this.cacheShareAppsProvider = DoubleCheck.provider(AppModule_CacheShareAppsFactory.create(builder.appModule));
    this.getRefApplicationProvider = DoubleCheck.provider(AppModule_GetRefApplicationFactory.create(builder.appModule));
    // The share-apps repository combines the share-apps cache with the weak Application reference.
    // PresenterPostShareApps reads the same share-apps cache.
    this.repositoryShareAppsProvider = DoubleCheck.provider(AppModule_RepositoryShareAppsFactory.create(builder.appModule, cacheShareAppsProvider, getRefApplicationProvider));
    this.repositoryPostShareFriendProvider = DoubleCheck.provider(AppModule_RepositoryPostShareFriendFactory.create(builder.appModule, apiHappymamaProvider));
    this.presenterAdapterDialogPostShareAppsProvider = DoubleCheck.provider(AppModule_PresenterAdapterDialogPostShareAppsFactory.create(builder.appModule));
    this.repositoryPostAbuseProvider = DoubleCheck.provider(AppModule_RepositoryPostAbuseFactory.create(builder.appModule, apiHappymamaProvider));
    this.repositoryPostBlockProvider = DoubleCheck.provider(AppModule_RepositoryPostBlockFactory.create(builder.appModule, apiHappymamaProvider));
    this.presenterAdapterCityProvider = DoubleCheck.provider(AppModule_PresenterAdapterCityFactory.create(builder.appModule));
    this.cacheCityListProvider = DoubleCheck.provider(AppModule_CacheCityListFactory.create(builder.appModule));
    // The city list repository and PresenterAdapterCity share the city list cache assigned on the
    // line above.
    this.getRepositoryCityListProvider = DoubleCheck.provider(AppModule_GetRepositoryCityListFactory.create(builder.appModule, apiHappymamaProvider, cacheCityListProvider));
    this.repositoryCommentDeleteProvider = DoubleCheck.provider(AppModule_RepositoryCommentDeleteFactory.create(builder.appModule, apiHappymamaProvider));
    this.presenterAdapterPageMoreProvider = DoubleCheck.provider(AppModule_PresenterAdapterPageMoreFactory.create(builder.appModule));
    this.libFriendlistListenerProvider = DoubleCheck.provider(AppModule_LibFriendlistListenerFactory.create(builder.appModule));
    // LibFriendlist takes the friend-list listener from the previous line. FragmentPageFriends is
    // its only injection target.
    this.libFriendlistProvider = DoubleCheck.provider(AppModule_LibFriendlistFactory.create(builder.appModule, libFriendlistListenerProvider));
    this.repositoryFriendRemoveProvider = DoubleCheck.provider(AppModule_RepositoryFriendRemoveFactory.create(builder.appModule, apiHappymamaProvider, getHelperPopupProvider));
    this.repositoryPasswordSendProvider = DoubleCheck.provider(AppModule_RepositoryPasswordSendFactory.create(builder.appModule, apiHappymamaProvider));
    this.presenterUserDataDialogProvider = DoubleCheck.provider(AppModule_PresenterUserDataDialogFactory.create(builder.appModule));
    this.presenterChangePasswordProvider = DoubleCheck.provider(AppModule_PresenterChangePasswordFactory.create(builder.appModule));
    // Last assignment. It needs the full-screen ad helper and the popup helper, both assigned
    // earlier, and is served to FullScreenAdsActivity.
    this.presenterAdsFullScreenProvider = DoubleCheck.provider(AppModule_PresenterAdsFullScreenFactory.create(builder.appModule, getHelperAdsFullScreenProvider, getHelperPopupProvider));
  }

  /**
   * Fills the Application's library, storage and API fields. Because those providers are cached,
   * later injections across the app receive the same library objects.
   */
  @Override
  public void inject(BabyApplication application) {
    injectBabyApplication(application);
  }

  @Override
  public void inject(Navigator navigator) {
    injectNavigator(navigator);
  }

  @Override
  public void inject(DeepLinkHelper deepLinkHelper) {
  }

  @Override
  public void inject(HelperAuthError helperAuthError) {
    injectHelperAuthError(helperAuthError);
  }

  @Override
  public void inject(OnePhotoViewModel onePhotoViewModel) {
    injectOnePhotoViewModel(onePhotoViewModel);
  }

  @Override
  public void inject(CalendarViewModel calendarViewModel) {
    injectCalendarViewModel(calendarViewModel);
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(ProfileEditActivity profileEditActivity) {
    injectProfileEditActivity(profileEditActivity);
  }

  @Override
  public void inject(PostAdapter postAdapter) {
    injectPostAdapter(postAdapter);
  }

  @Override
  public void inject(PhotoUploadHelper photoUploadHelper) {
    injectPhotoUploadHelper(photoUploadHelper);
  }

  /**
   * Used for an ActivityBase passed in as that type. It fills only the two fields that every
   * ActivityBase subclass method below also sets first.
   */
  @Override
  public void inject(ActivityBase activityBase) {
    injectActivityBase(activityBase);
  }

  @Override
  public void inject(ActivityPageMain activityPageMain) {
    injectActivityPageMain(activityPageMain);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(TabFriendsViewModel tabFriendsViewModel) {
    injectTabFriendsViewModel(tabFriendsViewModel);
  }

  @Override
  public void inject(UsersAdapter usersAdapter) {
    injectUsersAdapter(usersAdapter);
  }

  @Override
  public void inject(ViewModelPostList viewModelPostList) {
    injectViewModelPostList(viewModelPostList);
  }

  @Override
  public void inject(PresenterCommunityDetails presenterCommunityDetails) {
    injectPresenterCommunityDetails(presenterCommunityDetails);
  }

  @Override
  public void inject(SettingsViewModel settingsViewModel) {
    injectSettingsViewModel(settingsViewModel);
  }

  @Override
  public void inject(TabBookmarkViewModel tabBookmarkViewModel) {
    injectTabBookmarkViewModel(tabBookmarkViewModel);
  }

  @Override
  public void inject(ListenerAuth listenerAuth) {
    injectListenerAuth(listenerAuth);
  }

  @Override
  public void inject(CacheInterstitialAd cacheInterstitialAd) {
    injectCacheInterstitialAd(cacheInterstitialAd);
  }

  @Override
  public void inject(FragmentPageNotifications fragmentPageNotifications) {
    injectFragmentPageNotifications(fragmentPageNotifications);
  }

  @Override
  public void inject(FragmentPageMap fragmentPageMap) {
    injectFragmentPageMap(fragmentPageMap);
  }

  @Override
  public void inject(NotificationConverter notificationConverter) {
    injectNotificationConverter(notificationConverter);
  }

  @Override
  public void inject(RecommendedCommunitiesAdapter recommendedCommunitiesAdapter) {
    injectRecommendedCommunitiesAdapter(recommendedCommunitiesAdapter);
  }

  @Override
  public void inject(CalendarPhotosViewModel calendarPhotosViewModel) {
    injectCalendarPhotosViewModel(calendarPhotosViewModel);
  }

  @Override
  public void inject(WebBrowserViewModel webBrowserViewModel) {
    injectWebBrowserViewModel(webBrowserViewModel);
  }

  @Override
  public void inject(TabJournalViewModel tabJournalViewModel) {
    injectTabJournalViewModel(tabJournalViewModel);
  }

  @Override
  public void inject(FragmentPageDialogs fragmentPageDialogs) {
    injectFragmentPageDialogs(fragmentPageDialogs);
  }

  @Override
  public void inject(NotificationsLibCallback notificationsLibCallback) {
    injectNotificationsLibCallback(notificationsLibCallback);
  }

  @Override
  public void inject(ChildAddOrEditViewModel childAddOrEditViewModel) {
    injectChildAddOrEditViewModel(childAddOrEditViewModel);
  }

  @Override
  public void inject(FragmentPageCommunities fragmentPageCommunities) {
    injectFragmentPageCommunities(fragmentPageCommunities);
  }

  @Override
  public void inject(ChatLibCallback chatLibCallback) {
    injectChatLibCallback(chatLibCallback);
  }

  @Override
  public void inject(CacheRateDialog cacheRateDialog) {
    injectCacheRateDialog(cacheRateDialog);
  }

  @Override
  public void inject(FragmentPageLivebroadcast fragmentPageLivebroadcast) {
    injectFragmentPageLivebroadcast(fragmentPageLivebroadcast);
  }

  @Override
  public void inject(LibLivebroadcastListener libLivebroadcastListener) {
    injectLibLivebroadcastListener(libLivebroadcastListener);
  }

  @Override
  public void inject(AdapterDialogPostShareUsers adapterDialogPostShareUsers) {
    injectAdapterDialogPostShareUsers(adapterDialogPostShareUsers);
  }

  @Override
  public void inject(PresenterAdapterDialogPostShareUsers presenterAdapterDialogPostShareUsers) {
    injectPresenterAdapterDialogPostShareUsers(presenterAdapterDialogPostShareUsers);
  }

  @Override
  public void inject(DialogPostShare dialogPostShare) {
    injectDialogPostShare(dialogPostShare);
  }

  @Override
  public void inject(PresenterPostShare presenterPostShare) {
    injectPresenterPostShare(presenterPostShare);
  }

  @Override
  public void inject(AdapterDialogPostShareApps adapterDialogPostShareApps) {
    injectAdapterDialogPostShareApps(adapterDialogPostShareApps);
  }

  @Override
  public void inject(PresenterPostShareApps presenterPostShareApps) {
    injectPresenterPostShareApps(presenterPostShareApps);
  }

  @Override
  public void inject(DialogComment dialogComment) {
    injectDialogComment(dialogComment);
  }

  @Override
  public void inject(AdapterSlides adapterSlides) {
    injectAdapterSlides(adapterSlides);
  }

  @Override
  public void inject(AdPromoPostView adPromoPostView) {
    injectAdPromoPostView(adPromoPostView);
  }

  @Override
  public void inject(BannerComposePresenter bannerComposePresenter) {
    injectBannerComposePresenter(bannerComposePresenter);
  }

  @Override
  public void inject(HelperBannerBottom helperBannerBottom) {
    injectHelperBannerBottom(helperBannerBottom);
  }

  @Override
  public void inject(OpenLinkInBrowserInteractor openLinkInBrowserInteractor) {
    injectOpenLinkInBrowserInteractor(openLinkInBrowserInteractor);
  }

  @Override
  public void inject(PostColoredViewHelper postColoredViewHelper) {
    injectPostColoredViewHelper(postColoredViewHelper);
  }

  @Override
  public void inject(PresenterWebViewBanner presenterWebViewBanner) {
    injectPresenterWebViewBanner(presenterWebViewBanner);
  }

  @Override
  public void inject(DialogPostMore dialogPostMore) {
    injectDialogPostMore(dialogPostMore);
  }

  @Override
  public void inject(CalendarPopularViewModel calendarPopularViewModel) {
    injectCalendarPopularViewModel(calendarPopularViewModel);
  }

  @Override
  public void inject(DialogReactionAdd dialogReactionAdd) {
  }

  @Override
  public void inject(AdapterCity adapterCity) {
    injectAdapterCity(adapterCity);
  }

  @Override
  public void inject(DialogCitySelect dialogCitySelect) {
  }

  @Override
  public void inject(PresenterAdapterCity presenterAdapterCity) {
    injectPresenterAdapterCity(presenterAdapterCity);
  }

  @Override
  public void inject(HelperDialogRate helperDialogRate) {
  }

  @Override
  public void inject(OpenLinkByTypeInteractor openLinkByTypeInteractor) {
    injectOpenLinkByTypeInteractor(openLinkByTypeInteractor);
  }

  @Override
  public void inject(NewsfeedAdapter newsfeedAdapter) {
    injectNewsfeedAdapter(newsfeedAdapter);
  }

  @Override
  public void inject(ViewHolderBaseAd viewHolderBaseAd) {
    injectViewHolderBaseAd(viewHolderBaseAd);
  }

  @Override
  public void inject(FragmentPageMore fragmentPageMore) {
    injectFragmentPageMore(fragmentPageMore);
  }

  @Override
  public void inject(AdapterPageMore adapterPageMore) {
    injectAdapterPageMore(adapterPageMore);
  }

  @Override
  public void inject(PresenterAdapterPageMore presenterAdapterPageMore) {
    injectPresenterAdapterPageMore(presenterAdapterPageMore);
  }

  @Override
  public void inject(FirebaseNotificationService firebaseNotificationService) {
    injectFirebaseNotificationService(firebaseNotificationService);
  }

  @Override
  public void inject(LibPostCreateListener libPostCreateListener) {
  }

  @Override
  public void inject(RepositoryCommentAbuse repositoryCommentAbuse) {
  }

  @Override
  public void inject(HistoryViewModel historyViewModel) {
    injectHistoryViewModel(historyViewModel);
  }

  @Override
  public void inject(FragmentPageHistory fragmentPageHistory) {
    injectFragmentPageHistory(fragmentPageHistory);
  }

  @Override
  public void inject(FragmentPageSettings fragmentPageSettings) {
    injectFragmentPageSettings(fragmentPageSettings);
  }

  @Override
  public void inject(FragmentPageFindFriends fragmentPageFindFriends) {
    injectFragmentPageFindFriends(fragmentPageFindFriends);
  }

  @Override
  public void inject(DialogCommentOther dialogCommentOther) {
  }

  @Override
  public void inject(DialogCommentDeleteConfirm dialogCommentDeleteConfirm) {
    injectDialogCommentDeleteConfirm(dialogCommentDeleteConfirm);
  }

  @Override
  public void inject(FragmentPageFriends fragmentPageFriends) {
    injectFragmentPageFriends(fragmentPageFriends);
  }

  @Override
  public void inject(LibFriendsListener libFriendsListener) {
    injectLibFriendsListener(libFriendsListener);
  }

  @Override
  public void inject(DialogFriendRemove dialogFriendRemove) {
    injectDialogFriendRemove(dialogFriendRemove);
  }

  @Override
  public void inject(LibFriendsFindListener libFriendsFindListener) {
    injectLibFriendsFindListener(libFriendsFindListener);
  }

  @Override
  public void inject(PresenterUserDataDialog presenterUserDataDialog) {
    injectPresenterUserDataDialog(presenterUserDataDialog);
  }

  @Override
  public void inject(ShowUserDataDialogFragment showUserDataDialogFragment) {
    injectShowUserDataDialogFragment(showUserDataDialogFragment);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(FullScreenAdsActivity fullScreenAdsActivity) {
    injectFullScreenAdsActivity(fullScreenAdsActivity);
  }

  /**
   * The same cached LibFriendsFind instance is written into two fields, because both setters read
   * libFriendsFindProvider. The update status manager comes from a direct proxy call, so each
   * injection gets whatever the module returns at that moment.
   */
  private BabyApplication injectBabyApplication(BabyApplication instance) {
    BabyApplication_MembersInjector.injectMChatLib(instance, getChatLibProvider.get());
    BabyApplication_MembersInjector.injectMLibMapUsers(instance, getLibMapUsersProvider.get());
    BabyApplication_MembersInjector.injectMLibLivebroadcast(instance, libLivebroadcastProvider.get());
    BabyApplication_MembersInjector.injectMLibFriendsFind(instance, libFriendsFindProvider.get());
    BabyApplication_MembersInjector.injectMLibPost(instance, libPostProvider.get());
    BabyApplication_MembersInjector.injectMLibPostCreate(instance, getLibPostCreateProvider.get());
    BabyApplication_MembersInjector.injectMLibFriendFind(instance, libFriendsFindProvider.get());
    BabyApplication_MembersInjector.injectMStorage(instance, getStorageHelperProvider.get());
    BabyApplication_MembersInjector.injectMUpdateUserStatusManager(instance, AppModule_ProvideUpdateStatusManagerFactory.proxyProvideUpdateStatusManager(appModule));
    BabyApplication_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    return instance;
  }

  /**
   * Fills a Navigator passed in by the caller, reading nineteen providers or proxies. The push
   * helper is obtained fresh through the proxy. Every other value is a cached instance shared with
   * the other classes that receive that provider.
   */
  private Navigator injectNavigator(Navigator instance) {
    Navigator_MembersInjector.injectHelperAuthError(instance, getHelperAuthErrorProvider.get());
    Navigator_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    Navigator_MembersInjector.injectHelperAdsFullScreen(instance, getHelperAdsFullScreenProvider.get());
    Navigator_MembersInjector.injectHelperInterstitial(instance, getHelperInterstitialProvider.get());
    Navigator_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    Navigator_MembersInjector.injectHelperDialogs(instance, getHelperDialogsProvider.get());
    Navigator_MembersInjector.injectLibAuth(instance, libAuthProvider.get());
    Navigator_MembersInjector.injectLibPostCreate(instance, getLibPostCreateProvider.get());
    Navigator_MembersInjector.injectLibPostCreateListener(instance, libPostCreateListenerProvider.get());
    Navigator_MembersInjector.injectListenerAuth(instance, listenerAuthProvider.get());
    Navigator_MembersInjector.injectHelperFirebasePush(instance, AppModule_GetHelperFirebasePushFactory.proxyGetHelperFirebasePush(appModule));
    Navigator_MembersInjector.injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    Navigator_MembersInjector.injectLibPost(instance, libPostProvider.get());
    Navigator_MembersInjector.injectLibPostListener(instance, listenerLibPostProvider.get());
    Navigator_MembersInjector.injectListenerLibLivebroadcast(instance, listenerLibLivebroadcastProvider.get());
    Navigator_MembersInjector.injectLibLivebroadcast(instance, libLivebroadcastProvider.get());
    Navigator_MembersInjector.injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    Navigator_MembersInjector.injectChatLibCallback(instance, chatLibCallbackProvider.get());
    Navigator_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    return instance;
  }

  /**
   * Gives the auth-error helper the same cached popup helper that the activities and dialogs use.
   */
  private HelperAuthError injectHelperAuthError(HelperAuthError instance) {
    HelperAuthError_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    return instance;
  }

  /**
   * View models that only navigate receive the shared INavigator. Several methods below follow the
   * same one-field pattern.
   */
  private OnePhotoViewModel injectOnePhotoViewModel(OnePhotoViewModel instance) {
    OnePhotoViewModel_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private CalendarViewModel injectCalendarViewModel(CalendarViewModel instance) {
    CalendarViewModel_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    return instance;
  }

  /**
   * Profile screen gets the cached auth-error helper, the navigator and the ChatLib instance also
   * held by BabyApplication.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectHelperAuthError(instance, getHelperAuthErrorProvider.get());
    ProfileViewModel_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ProfileViewModel_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    return instance;
  }

  /**
   * Fills the ActivityBase fields first, then the subclass field. Keeping this order matches every
   * other ActivityBase subclass method in this component.
   */
  private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    ProfileEditActivity_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    return instance;
  }

  /**
   * The pixel tracker is produced by getIPixelUrlTracker on each injection, so each adapter
   * injected gets its own call's result. The navigator, by contrast, is the shared cached one.
   */
  private PostAdapter injectPostAdapter(PostAdapter instance) {
    PostAdapter_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PostAdapter_MembersInjector.injectPixelUrlTracker(instance, getIPixelUrlTracker());
    return instance;
  }

  private PhotoUploadHelper injectPhotoUploadHelper(PhotoUploadHelper instance) {
    PhotoUploadHelper_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    PhotoUploadHelper_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private ActivityBase injectActivityBase(ActivityBase instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    return instance;
  }

  /**
   * Sets nine fields. The navigator is written twice, once through ActivityBase and once through
   * the subclass, and both receive the same cached object. The rate helper and the notification
   * converter are built fresh per injection. The feed repository and the count cache are shared.
   */
  private ActivityPageMain injectActivityPageMain(ActivityPageMain instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    ActivityPageMain_MembersInjector.injectHelperDialogRate(instance, getIHelperDialogRate());
    ActivityPageMain_MembersInjector.injectHelperAdsFullScreen(instance, getHelperAdsFullScreenProvider.get());
    ActivityPageMain_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ActivityPageMain_MembersInjector.injectNotificationConverter(instance, AppModule_NotificationConverterFactory.proxyNotificationConverter(appModule));
    ActivityPageMain_MembersInjector.injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    ActivityPageMain_MembersInjector.injectRepositoryFeedNotifications(instance, repositoryFeedNotificationsProvider.get());
    ActivityPageMain_MembersInjector.injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    return instance;
  }

  /**
   * Splash activity receives the cached splash presenter plus the same interstitial and
   * full-screen ad helpers that Navigator holds.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    SplashScreenActivity_MembersInjector.injectPresenter(instance, presenterSplashScreenProvider.get());
    SplashScreenActivity_MembersInjector.injectHelperInterstitial(instance, getHelperInterstitialProvider.get());
    SplashScreenActivity_MembersInjector.injectHelperAdsFullScreen(instance, getHelperAdsFullScreenProvider.get());
    return instance;
  }

  private TabFriendsViewModel injectTabFriendsViewModel(TabFriendsViewModel instance) {
    TabFriendsViewModel_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The users list adapter gets the auth-error helper, navigator and ChatLib. All three are the
   * same instances the profile view model receives.
   */
  private UsersAdapter injectUsersAdapter(UsersAdapter instance) {
    UsersAdapter_MembersInjector.injectHelperAuthError(instance, getHelperAuthErrorProvider.get());
    UsersAdapter_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    UsersAdapter_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    return instance;
  }

  private ViewModelPostList injectViewModelPostList(ViewModelPostList instance) {
    ViewModelPostList_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * ViewModelPostList's injector runs first on this instance, then the class's own. The navigator
   * is therefore set twice with the same cached value. The cache passed here is the one both
   * community repositories write through.
   */
  private PresenterCommunityDetails injectPresenterCommunityDetails(
      PresenterCommunityDetails instance) {
    ViewModelPostList_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterCommunityDetails_MembersInjector.injectCacheCommunityPosts(instance, getCacheCommunityPostsProvider.get());
    PresenterCommunityDetails_MembersInjector.injectRepositoryCommunityPosts(instance, getRepositoryCommunityPostsProvider.get());
    PresenterCommunityDetails_MembersInjector.injectRepositoryCommunityPostsSearch(instance, getRepositoryCommunityPostsSearchProvider.get());
    PresenterCommunityDetails_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The push helper comes from a direct proxy call on appModule, not from
   * getHelperFirebasePushProvider.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    SettingsViewModel_MembersInjector.injectHelperFirebasePush(instance, AppModule_GetHelperFirebasePushFactory.proxyGetHelperFirebasePush(appModule));
    SettingsViewModel_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * Gives the bookmark view model the single cached API client.
   */
  private TabBookmarkViewModel injectTabBookmarkViewModel(TabBookmarkViewModel instance) {
    TabBookmarkViewModel_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    return instance;
  }

  /**
   * The auth listener's push helper is also taken from a proxy call at injection time.
   */
  private ListenerAuth injectListenerAuth(ListenerAuth instance) {
    ListenerAuth_MembersInjector.injectHelperFirebasePush(instance, AppModule_GetHelperFirebasePushFactory.proxyGetHelperFirebasePush(appModule));
    return instance;
  }

  /**
   * The debug helper comes from a proxy call here, while the interstitial helper got its own from
   * the uncached factory. The storage helper is the shared cached one.
   */
  private CacheInterstitialAd injectCacheInterstitialAd(CacheInterstitialAd instance) {
    CacheInterstitialAd_MembersInjector.injectMStorageHelper(instance, getStorageHelperProvider.get());
    CacheInterstitialAd_MembersInjector.injectMHelperDebug(instance, AppModule_GetHelperDebugFactory.proxyGetHelperDebug(appModule));
    return instance;
  }

  /**
   * The notifications fragment gets the cached NotificationsLib; nothing else in this component
   * reads that provider.
   */
  private FragmentPageNotifications injectFragmentPageNotifications(
      FragmentPageNotifications instance) {
    FragmentPageNotifications_MembersInjector.injectNotificationsLib(instance, getNotificationsLibProvider.get());
    return instance;
  }

  /**
   * The map fragment pairs the cached map library with the shared ChatLib and navigator.
   */
  private FragmentPageMap injectFragmentPageMap(FragmentPageMap instance) {
    FragmentPageMap_MembersInjector.injectLibMapUsers(instance, getLibMapUsersProvider.get());
    FragmentPageMap_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    FragmentPageMap_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private NotificationConverter injectNotificationConverter(NotificationConverter instance) {
    NotificationConverter_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    NotificationConverter_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private RecommendedCommunitiesAdapter injectRecommendedCommunitiesAdapter(
      RecommendedCommunitiesAdapter instance) {
    RecommendedCommunitiesAdapter_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private CalendarPhotosViewModel injectCalendarPhotosViewModel(CalendarPhotosViewModel instance) {
    CalendarPhotosViewModel_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    return instance;
  }

  private WebBrowserViewModel injectWebBrowserViewModel(WebBrowserViewModel instance) {
    WebBrowserViewModel_MembersInjector.injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    return instance;
  }

  /**
   * The journal view model receives image selection, navigation and the API client. Each is the
   * same cached instance other classes get.
   */
  private TabJournalViewModel injectTabJournalViewModel(TabJournalViewModel instance) {
    TabJournalViewModel_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    TabJournalViewModel_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    TabJournalViewModel_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    return instance;
  }

  private FragmentPageDialogs injectFragmentPageDialogs(FragmentPageDialogs instance) {
    FragmentPageDialogs_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    return instance;
  }

  /**
   * The count cache written here is the one the feed repository, ActivityPageMain and the push
   * service also use, so count changes are shared across them.
   */
  private NotificationsLibCallback injectNotificationsLibCallback(
      NotificationsLibCallback instance) {
    NotificationsLibCallback_MembersInjector.injectChatLib(instance, getChatLibProvider.get());
    NotificationsLibCallback_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    NotificationsLibCallback_MembersInjector.injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    return instance;
  }

  private ChildAddOrEditViewModel injectChildAddOrEditViewModel(
      ChildAddOrEditViewModel instance) {
    ChildAddOrEditViewModel_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    ChildAddOrEditViewModel_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    return instance;
  }

  private FragmentPageCommunities injectFragmentPageCommunities(
      FragmentPageCommunities instance) {
    FragmentPageCommunities_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    FragmentPageCommunities_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    return instance;
  }

  /**
   * This injects fields into a ChatLibCallback instance passed in. It is separate from
   * chatLibCallbackProvider, which this method does not read.
   */
  private ChatLibCallback injectChatLibCallback(ChatLibCallback instance) {
    ChatLibCallback_MembersInjector.injectHelperAuthError(instance, getHelperAuthErrorProvider.get());
    ChatLibCallback_MembersInjector.injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    return instance;
  }

  /**
   * The rate-dialog cache gets the shared storage helper.
   */
  private CacheRateDialog injectCacheRateDialog(CacheRateDialog instance) {
    CacheRateDialog_MembersInjector.injectStorageHelper(instance, getStorageHelperProvider.get());
    return instance;
  }

  /**
   * Live broadcast fragment shares the cached library with BabyApplication and Navigator, and the
   * feed repository with ActivityPageMain.
   */
  private FragmentPageLivebroadcast injectFragmentPageLivebroadcast(
      FragmentPageLivebroadcast instance) {
    FragmentPageLivebroadcast_MembersInjector.injectLibLivebroadcast(instance, libLivebroadcastProvider.get());
    FragmentPageLivebroadcast_MembersInjector.injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    FragmentPageLivebroadcast_MembersInjector.injectRepositoryFeedNotifications(instance, repositoryFeedNotificationsProvider.get());
    return instance;
  }

  /**
   * Gets a per-injection pixel tracker from getIPixelUrlTracker, plus cached dialogs, image
   * select, popup and post library instances.
   */
  private LibLivebroadcastListener injectLibLivebroadcastListener(
      LibLivebroadcastListener instance) {
    LibLivebroadcastListener_MembersInjector.injectPixelTracker(instance, getIPixelUrlTracker());
    LibLivebroadcastListener_MembersInjector.injectHelperDialogs(instance, getHelperDialogsProvider.get());
    LibLivebroadcastListener_MembersInjector.injectImageSelectLib(instance, getImageSelectLibProvider.get());
    LibLivebroadcastListener_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    LibLivebroadcastListener_MembersInjector.injectLibPost(instance, libPostProvider.get());
    return instance;
  }

  /**
   * The share-users adapter receives the cached presenter, so every adapter of this type talks to
   * one presenter object.
   */
  private AdapterDialogPostShareUsers injectAdapterDialogPostShareUsers(
      AdapterDialogPostShareUsers instance) {
    AdapterDialogPostShareUsers_MembersInjector.injectPresenter(instance, presenterAdapterDialogPostShareUsersProvider.get());
    return instance;
  }

  /**
   * The share-users presenter reads the friends cache that the friend-list share repository fills.
   */
  private PresenterAdapterDialogPostShareUsers injectPresenterAdapterDialogPostShareUsers(
      PresenterAdapterDialogPostShareUsers instance) {
    PresenterAdapterDialogPostShareUsers_MembersInjector.injectCacheFriends(instance, cacheFriendsProvider.get());
    return instance;
  }

  /**
   * The keyboard util is obtained from appModule on each injection. The presenter is the shared
   * cached one.
   */
  private DialogPostShare injectDialogPostShare(DialogPostShare instance) {
    DialogPostShare_MembersInjector.injectPresenter(instance, presenterPostShareProvider.get());
    DialogPostShare_MembersInjector.injectKeyboardUtil(instance, AppModule_KeyboardUtilFactory.proxyKeyboardUtil(appModule));
    return instance;
  }

  /**
   * Wires seven collaborators. The friends cache and the friend-list repository built over it are
   * both cached, so the presenter sees what that repository stores.
   */
  private PresenterPostShare injectPresenterPostShare(PresenterPostShare instance) {
    PresenterPostShare_MembersInjector.injectHelperDialogPostShare(instance, helperDialogPostShareProvider.get());
    PresenterPostShare_MembersInjector.injectRepositoryPostShareFriendList(instance, repositoryPostShareFriendListProvider.get());
    PresenterPostShare_MembersInjector.injectRepositoryPostShareFriendsAll(instance, repositoryPostShareFriendsAllProvider.get());
    PresenterPostShare_MembersInjector.injectRepositoryShareApps(instance, repositoryShareAppsProvider.get());
    PresenterPostShare_MembersInjector.injectCacheFriends(instance, cacheFriendsProvider.get());
    PresenterPostShare_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    PresenterPostShare_MembersInjector.injectRepositoryPostShareFriend(instance, repositoryPostShareFriendProvider.get());
    return instance;
  }

  private AdapterDialogPostShareApps injectAdapterDialogPostShareApps(
      AdapterDialogPostShareApps instance) {
    AdapterDialogPostShareApps_MembersInjector.injectPresenter(instance, presenterAdapterDialogPostShareAppsProvider.get());
    return instance;
  }

  /**
   * The share-apps presenter reads the cache the share-apps repository was built over, and uses
   * the same dialog helper as PresenterPostShare.
   */
  private PresenterPostShareApps injectPresenterPostShareApps(PresenterPostShareApps instance) {
    PresenterPostShareApps_MembersInjector.injectCacheShareApps(instance, cacheShareAppsProvider.get());
    PresenterPostShareApps_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterPostShareApps_MembersInjector.injectHelperDialogPostShare(instance, helperDialogPostShareProvider.get());
    return instance;
  }

  /**
   * Both comment dialogs, this one and the delete confirmation, share one cached delete
   * repository.
   */
  private DialogComment injectDialogComment(DialogComment instance) {
    DialogComment_MembersInjector.injectRepositoryCommentDelete(instance, repositoryCommentDeleteProvider.get());
    return instance;
  }

  private AdapterSlides injectAdapterSlides(AdapterSlides instance) {
    AdapterSlides_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * Promo post views get a fresh tracker call per injection and the shared navigator.
   */
  private AdPromoPostView injectAdPromoPostView(AdPromoPostView instance) {
    AdPromoPostView_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    AdPromoPostView_MembersInjector.injectMPixelUrlTracker(instance, getIPixelUrlTracker());
    return instance;
  }

  private BannerComposePresenter injectBannerComposePresenter(BannerComposePresenter instance) {
    BannerComposePresenter_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The bottom banner helper also calls getIPixelUrlTracker on each injection.
   */
  private HelperBannerBottom injectHelperBannerBottom(HelperBannerBottom instance) {
    HelperBannerBottom_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    HelperBannerBottom_MembersInjector.injectPixelUrlTracker(instance, getIPixelUrlTracker());
    return instance;
  }

  private OpenLinkInBrowserInteractor injectOpenLinkInBrowserInteractor(
      OpenLinkInBrowserInteractor instance) {
    OpenLinkInBrowserInteractor_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private PostColoredViewHelper injectPostColoredViewHelper(PostColoredViewHelper instance) {
    PostColoredViewHelper_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private PresenterWebViewBanner injectPresenterWebViewBanner(PresenterWebViewBanner instance) {
    PresenterWebViewBanner_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The post menu dialog uses the cached abuse and block repositories, both built on the shared
   * API client.
   */
  private DialogPostMore injectDialogPostMore(DialogPostMore instance) {
    DialogPostMore_MembersInjector.injectRepositoryPostAbuse(instance, repositoryPostAbuseProvider.get());
    DialogPostMore_MembersInjector.injectRepositoryPostBlock(instance, repositoryPostBlockProvider.get());
    DialogPostMore_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    return instance;
  }

  private CalendarPopularViewModel injectCalendarPopularViewModel(
      CalendarPopularViewModel instance) {
    CalendarPopularViewModel_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    return instance;
  }

  private AdapterCity injectAdapterCity(AdapterCity instance) {
    AdapterCity_MembersInjector.injectPresenter(instance, presenterAdapterCityProvider.get());
    return instance;
  }

  /**
   * The city presenter gets the city cache and the repository built over that same cache.
   */
  private PresenterAdapterCity injectPresenterAdapterCity(PresenterAdapterCity instance) {
    PresenterAdapterCity_MembersInjector.injectCacheCityList(instance, cacheCityListProvider.get());
    PresenterAdapterCity_MembersInjector.injectRepositoryCityList(instance, getRepositoryCityListProvider.get());
    return instance;
  }

  private OpenLinkByTypeInteractor injectOpenLinkByTypeInteractor(
      OpenLinkByTypeInteractor instance) {
    OpenLinkByTypeInteractor_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private NewsfeedAdapter injectNewsfeedAdapter(NewsfeedAdapter instance) {
    NewsfeedAdapter_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private ViewHolderBaseAd injectViewHolderBaseAd(ViewHolderBaseAd instance) {
    ViewHolderBaseAd_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private FragmentPageMore injectFragmentPageMore(FragmentPageMore instance) {
    FragmentPageMore_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The page-more adapter receives the cached presenter, which is itself injected with the
   * navigator below.
   */
  private AdapterPageMore injectAdapterPageMore(AdapterPageMore instance) {
    AdapterPageMore_MembersInjector.injectPresenter(instance, presenterAdapterPageMoreProvider.get());
    return instance;
  }

  private PresenterAdapterPageMore injectPresenterAdapterPageMore(
      PresenterAdapterPageMore instance) {
    PresenterAdapterPageMore_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The push service receives the shared notification count cache, the same one ActivityPageMain
   * and the feed repository use.
   */
  private FirebaseNotificationService injectFirebaseNotificationService(
      FirebaseNotificationService instance) {
    FirebaseNotificationService_MembersInjector.injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    return instance;
  }

  private HistoryViewModel injectHistoryViewModel(HistoryViewModel instance) {
    HistoryViewModel_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private FragmentPageHistory injectFragmentPageHistory(FragmentPageHistory instance) {
    FragmentPageHistory_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  private FragmentPageSettings injectFragmentPageSettings(FragmentPageSettings instance) {
    FragmentPageSettings_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The find-friends fragment gets the same LibFriendsFind that BabyApplication stores in its two
   * fields.
   */
  private FragmentPageFindFriends injectFragmentPageFindFriends(FragmentPageFindFriends instance) {
    FragmentPageFindFriends_MembersInjector.injectLibFriendsFind(instance, libFriendsFindProvider.get());
    return instance;
  }

  private DialogCommentDeleteConfirm injectDialogCommentDeleteConfirm(
      DialogCommentDeleteConfirm instance) {
    DialogCommentDeleteConfirm_MembersInjector.injectRepositoryCommentDelete(instance, repositoryCommentDeleteProvider.get());
    return instance;
  }

  private FragmentPageFriends injectFragmentPageFriends(FragmentPageFriends instance) {
    FragmentPageFriends_MembersInjector.injectLibFriendlist(instance, libFriendlistProvider.get());
    return instance;
  }

  /**
   * The friends listener receives the API client, navigator and dialogs helper, each from its
   * cached provider.
   */
  private LibFriendsListener injectLibFriendsListener(LibFriendsListener instance) {
    LibFriendsListener_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    LibFriendsListener_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    LibFriendsListener_MembersInjector.injectHelperDialog(instance, getHelperDialogsProvider.get());
    return instance;
  }

  private DialogFriendRemove injectDialogFriendRemove(DialogFriendRemove instance) {
    DialogFriendRemove_MembersInjector.injectRepositoryFriendRemove(instance, repositoryFriendRemoveProvider.get());
    return instance;
  }

  private LibFriendsFindListener injectLibFriendsFindListener(LibFriendsFindListener instance) {
    LibFriendsFindListener_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    LibFriendsFindListener_MembersInjector.injectApiHappymama(instance, apiHappymamaProvider.get());
    LibFriendsFindListener_MembersInjector.injectHelperDialog(instance, getHelperDialogsProvider.get());
    LibFriendsFindListener_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    return instance;
  }

  /**
   * The user data presenter gets the cached password-send repository and the navigator. The dialog
   * fragment below receives this presenter from its own cached provider.
   */
  private PresenterUserDataDialog injectPresenterUserDataDialog(
      PresenterUserDataDialog instance) {
    PresenterUserDataDialog_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterUserDataDialog_MembersInjector.injectRepositoryPasswordSend(instance, repositoryPasswordSendProvider.get());
    return instance;
  }

  private ShowUserDataDialogFragment injectShowUserDataDialogFragment(
      ShowUserDataDialogFragment instance) {
    ShowUserDataDialogFragment_MembersInjector.injectPresenterUserDataDialog(instance, presenterUserDataDialogProvider.get());
    return instance;
  }

  /**
   * Fills the ActivityBase fields first, then the cached change-password presenter.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    ChangePasswordActivity_MembersInjector.injectPresenterChangePassword(instance, presenterChangePasswordProvider.get());
    return instance;
  }

  /**
   * The full-screen ad activity receives the cached presenter, whose helper is shared with
   * Navigator and the splash screen.
   */
  private FullScreenAdsActivity injectFullScreenAdsActivity(FullScreenAdsActivity instance) {
    FullScreenAdsActivity_MembersInjector.injectMPresenterAdsFullScreen(instance, presenterAdsFullScreenProvider.get());
    return instance;
  }

  /**
   * Collects the single required module. build() may be called more than once; each call wires a
   * separate component with its own cached instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Refuses to build without a module, so the constructor and initialize can read
     * builder.appModule without checks.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException. A second call
     * replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
