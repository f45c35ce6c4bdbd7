/*
 * Fills the @Inject fields of ActivityPageMain from eight providers. injectMembers first sets the
 * two fields handled by ActivityBase_MembersInjector, then this class's own six fields through its
 * static setters, each a plain field assignment. create is a static factory returning a new
 * injector over the given providers. The setters can assign the fields directly because
 * ActivityPageMain declares them without an access modifier, in this same package.
 */
package com.calvedex.baby_ru.view.activity;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFeedNotifications;
import com.calvedex.baby_ru.view.ActivityBase_MembersInjector;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperDialogRate;
import com.calvedex.baby_ru.view.utils.IHelperPopup;
import com.calvedex.baby_ru.view.utils.NotificationConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPageMain_MembersInjector implements MembersInjector<ActivityPageMain> {
  /**
   * Read twice in injectMembers: once for the ActivityBase field and once for ActivityPageMain's
   * own navigator field.
   */
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperDialogRate> helperDialogRateProvider;

  private final Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider;

  private final Provider<NotificationConverter> notificationConverterProvider;

  private final Provider<DeepLinkHelper> deepLinkHelperProvider;

  private final Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider;

  private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers, so each injection
   * gets whatever the providers return at that time.
   */
  public ActivityPageMain_MembersInjector(
      Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperDialogRate> helperDialogRateProvider,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider,
      Provider<NotificationConverter> notificationConverterProvider,
      Provider<DeepLinkHelper> deepLinkHelperProvider,
      Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperDialogRateProvider = helperDialogRateProvider;
    this.helperAdsFullScreenProvider = helperAdsFullScreenProvider;
    this.notificationConverterProvider = notificationConverterProvider;
    this.deepLinkHelperProvider = deepLinkHelperProvider;
    this.repositoryFeedNotificationsProvider = repositoryFeedNotificationsProvider;
    this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
  }

  /**
   * Builds an injector exactly as the constructor does, taking the providers in the same order.
   */
  public static MembersInjector<ActivityPageMain> create(
      Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperDialogRate> helperDialogRateProvider,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider,
      Provider<NotificationConverter> notificationConverterProvider,
      Provider<DeepLinkHelper> deepLinkHelperProvider,
      Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
    return new ActivityPageMain_MembersInjector(
        navigatorProvider,
        helperPopupProvider,
        helperDialogRateProvider,
        helperAdsFullScreenProvider,
        notificationConverterProvider,
        deepLinkHelperProvider,
        repositoryFeedNotificationsProvider,
        cacheNotificationsNumProvider);
  }

  @Override
  public void injectMembers(ActivityPageMain instance) {
    // Base-class fields are set first through ActivityBase_MembersInjector, then the fields this
    // class declares.
    ActivityBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperDialogRate(instance, helperDialogRateProvider.get());
    injectHelperAdsFullScreen(instance, helperAdsFullScreenProvider.get());
    // navigatorProvider.get() is called a second time for the navigator field that
    // ActivityPageMain declares itself. Both fields hold the same object only if the provider
    // returns the same instance on each call.
    injectNavigator(instance, navigatorProvider.get());
    injectNotificationConverter(instance, notificationConverterProvider.get());
    injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    injectRepositoryFeedNotifications(instance, repositoryFeedNotificationsProvider.get());
    injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
  }

  /**
   * Each static setter writes one field directly, with no null check, and can be called without
   * building an injector.
   */
  public static void injectHelperDialogRate(
      ActivityPageMain instance, IHelperDialogRate helperDialogRate) {
    instance.helperDialogRate = helperDialogRate;
  }

  public static void injectHelperAdsFullScreen(
      ActivityPageMain instance, IHelperAdsFullScreen helperAdsFullScreen) {
    instance.helperAdsFullScreen = helperAdsFullScreen;
  }

  public static void injectNavigator(ActivityPageMain instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNotificationConverter(
      ActivityPageMain instance, NotificationConverter notificationConverter) {
    instance.notificationConverter = notificationConverter;
  }

  public static void injectDeepLinkHelper(ActivityPageMain instance, DeepLinkHelper deepLinkHelper) {
    instance.deepLinkHelper = deepLinkHelper;
  }

  public static void injectRepositoryFeedNotifications(
      ActivityPageMain instance, IRepositoryFeedNotifications repositoryFeedNotifications) {
    instance.repositoryFeedNotifications = repositoryFeedNotifications;
  }

  public static void injectCacheNotificationsNum(
      ActivityPageMain instance, ICacheNotificationsNum cacheNotificationsNum) {
    instance.cacheNotificationsNum = cacheNotificationsNum;
  }
}
