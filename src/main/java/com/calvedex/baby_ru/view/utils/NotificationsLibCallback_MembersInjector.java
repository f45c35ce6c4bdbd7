/*
 * Fills the three @Inject fields of NotificationsLibCallback from Providers. injectMembers asks
 * each provider for a value at call time, in the order chat library, navigator, notifications
 * cache, and hands each value to a static setter. The setters can also be called alone to set one
 * field. They assign the fields directly, which works because those fields are package-private and
 * this class is in the same package.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class NotificationsLibCallback_MembersInjector implements MembersInjector<NotificationsLibCallback> {
  private final Provider<ChatLib> chatLibProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

  public NotificationsLibCallback_MembersInjector(Provider<ChatLib> chatLibProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
    this.chatLibProvider = chatLibProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
  }

  /**
   * Factory with the same effect as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<NotificationsLibCallback> create(
      Provider<ChatLib> chatLibProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
      return new NotificationsLibCallback_MembersInjector(chatLibProvider, navigatorProvider, cacheNotificationsNumProvider);
  }

  @Override
  public void injectMembers(NotificationsLibCallback instance) {
    // get() is called on every injection, so what an instance receives depends on how each
    // provider is scoped.
    injectChatLib(instance, chatLibProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
  }

  public static void injectChatLib(NotificationsLibCallback instance, ChatLib chatLib) {
    instance.chatLib = chatLib;
  }

  public static void injectNavigator(NotificationsLibCallback instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheNotificationsNum(NotificationsLibCallback instance, ICacheNotificationsNum cacheNotificationsNum) {
    instance.cacheNotificationsNum = cacheNotificationsNum;
  }
}
