/*
 * Injector that writes the navigator field of LibFriendsFind. injectMembers pulls from its
 * provider, while DaggerFriendsFindComponent calls the static injectNavigator directly with a
 * value it has already obtained.
 */
package org.alrirex.libfriendsfind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibFriendsFind_MembersInjector implements MembersInjector<LibFriendsFind> {
  private final Provider<INavigatorFriendsFind> navigatorProvider;

  public LibFriendsFind_MembersInjector(Provider<INavigatorFriendsFind> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LibFriendsFind> create(
      Provider<INavigatorFriendsFind> navigatorProvider) {
    return new LibFriendsFind_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LibFriendsFind instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(LibFriendsFind instance, INavigatorFriendsFind navigator) {
    // A plain field write; this compiles because the field is package-visible and this class
    // shares its package.
    instance.navigator = navigator;
  }
}
