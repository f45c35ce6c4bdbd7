/*
 * Dagger members injector for FirebaseNotificationService. It holds a provider for
 * ICacheNotificationsNum, and each injectMembers call fetches one instance from it and writes that
 * instance into the service's package-visible cacheNotificationsNum field. The static create
 * factory builds the injector from a provider, and the static inject method sets the field
 * directly from a given instance.
 */
package com.calvedex.baby_ru.services;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FirebaseNotificationService_MembersInjector implements MembersInjector<FirebaseNotificationService> {
  // Queried on every injectMembers call; whether it returns a fresh or a shared instance depends
  // on how the provider is bound.
  private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

  public FirebaseNotificationService_MembersInjector(
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
    this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
  }

  public static MembersInjector<FirebaseNotificationService> create(
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
    return new FirebaseNotificationService_MembersInjector(cacheNotificationsNumProvider);
  }

  @Override
  public void injectMembers(FirebaseNotificationService instance) {

    injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
  }

  // Direct field write; it works because cacheNotificationsNum is package-visible and this class
  // sits in the same package.
  public static void injectCacheNotificationsNum(
          FirebaseNotificationService instance, ICacheNotificationsNum cacheNotificationsNum) {
    instance.cacheNotificationsNum = cacheNotificationsNum;
  }
}
