/*
 * Dagger members injector for PresenterAdapterDialogPostShareUsers. It takes a friends cache from
 * its provider and assigns it to the presenter's cacheFriends field, and its static helper makes
 * the same assignment for a given value.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterAdapterDialogPostShareUsers_MembersInjector implements MembersInjector<PresenterAdapterDialogPostShareUsers> {
  private final Provider<ICacheFriends> cacheFriendsProvider;

  public PresenterAdapterDialogPostShareUsers_MembersInjector(
      Provider<ICacheFriends> cacheFriendsProvider) {
    this.cacheFriendsProvider = cacheFriendsProvider;
  }

  public static MembersInjector<PresenterAdapterDialogPostShareUsers> create(
      Provider<ICacheFriends> cacheFriendsProvider) {
    return new PresenterAdapterDialogPostShareUsers_MembersInjector(cacheFriendsProvider);
  }

  @Override
  public void injectMembers(PresenterAdapterDialogPostShareUsers instance) {
    // One provider lookup is made for each injected instance.
    injectCacheFriends(instance, cacheFriendsProvider.get());
  }

  public static void injectCacheFriends(PresenterAdapterDialogPostShareUsers instance, ICacheFriends cacheFriends) {
    instance.cacheFriends = cacheFriends;
  }
}
