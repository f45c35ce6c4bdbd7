/*
 * Assigns the three injected fields of a FragmentPageLivebroadcast through Dagger's
 * MembersInjector: the broadcast library, the notification-count cache and the feed notifications
 * repository. The providers are captured by the constructor or by create. Each injectMembers call
 * asks every provider once, in declaration order, and hands each value to its own static setter.
 */
package com.calvedex.baby_ru.view.fragment;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFeedNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.LibLivebroadcast;

public final class FragmentPageLivebroadcast_MembersInjector implements MembersInjector<FragmentPageLivebroadcast> {
  private final Provider<LibLivebroadcast> libLivebroadcastProvider;

  private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

  private final Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider;

  public FragmentPageLivebroadcast_MembersInjector(
      Provider<LibLivebroadcast> libLivebroadcastProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider,
      Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider) {
    this.libLivebroadcastProvider = libLivebroadcastProvider;
    this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
    this.repositoryFeedNotificationsProvider = repositoryFeedNotificationsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only the injectMembers contract.
   */
  public static MembersInjector<FragmentPageLivebroadcast> create(
      Provider<LibLivebroadcast> libLivebroadcastProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider,
      Provider<IRepositoryFeedNotifications> repositoryFeedNotificationsProvider) {
    return new FragmentPageLivebroadcast_MembersInjector(
        libLivebroadcastProvider,
        cacheNotificationsNumProvider,
        repositoryFeedNotificationsProvider);
  }

  @Override
  public void injectMembers(FragmentPageLivebroadcast instance) {
    // FragmentPageLivebroadcast.onCreate uses cacheNotificationsNum right after this call returns,
    // so that provider must not yield null.
    injectLibLivebroadcast(instance, libLivebroadcastProvider.get());
    injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    injectRepositoryFeedNotifications(instance, repositoryFeedNotificationsProvider.get());
  }

  /**
   * Each static setter writes one package-private field directly and can be called alone to set a
   * single dependency.
   */
  public static void injectLibLivebroadcast(
      FragmentPageLivebroadcast instance, LibLivebroadcast libLivebroadcast) {
    instance.libLivebroadcast = libLivebroadcast;
  }

  public static void injectCacheNotificationsNum(
      FragmentPageLivebroadcast instance, ICacheNotificationsNum cacheNotificationsNum) {
    instance.cacheNotificationsNum = cacheNotificationsNum;
  }

  public static void injectRepositoryFeedNotifications(
      FragmentPageLivebroadcast instance,
      IRepositoryFeedNotifications repositoryFeedNotifications) {
    instance.repositoryFeedNotifications = repositoryFeedNotifications;
  }
}
