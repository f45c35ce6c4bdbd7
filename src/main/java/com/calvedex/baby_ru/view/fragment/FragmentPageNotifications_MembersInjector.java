/*
 * Assigns a NotificationsLib to a FragmentPageNotifications through Dagger's MembersInjector. The
 * provider is fixed at construction and asked for a value on each injectMembers call.
 */
package com.calvedex.baby_ru.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.notifications.NotificationsLib;

public final class FragmentPageNotifications_MembersInjector implements MembersInjector<FragmentPageNotifications> {
  private final Provider<NotificationsLib> notificationsLibProvider;

  public FragmentPageNotifications_MembersInjector(
      Provider<NotificationsLib> notificationsLibProvider) {
    this.notificationsLibProvider = notificationsLibProvider;
  }

  public static MembersInjector<FragmentPageNotifications> create(
      Provider<NotificationsLib> notificationsLibProvider) {
    return new FragmentPageNotifications_MembersInjector(notificationsLibProvider);
  }

  @Override
  public void injectMembers(FragmentPageNotifications instance) {
    injectNotificationsLib(instance, notificationsLibProvider.get());
  }

  /**
   * Writes the package-private field directly. FragmentPageNotifications.onCreateView calls with
   * on this value, so a null value would fail there.
   */
  public static void injectNotificationsLib(FragmentPageNotifications instance,
      NotificationsLib notificationsLib) {
    instance.notificationsLib = notificationsLib;
  }
}
