/*
 * Sets the libFriendlist field of a FragmentPageFriends through Dagger's MembersInjector. The
 * provider is held from construction, and each injectMembers call asks it for a value that the
 * static setter then assigns.
 */
package com.calvedex.baby_ru.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.friendlist.LibFriendlist;

public final class FragmentPageFriends_MembersInjector implements MembersInjector<FragmentPageFriends> {
  private final Provider<LibFriendlist> libFriendlistProvider;

  public FragmentPageFriends_MembersInjector(Provider<LibFriendlist> libFriendlistProvider) {
    this.libFriendlistProvider = libFriendlistProvider;
  }

  public static MembersInjector<FragmentPageFriends> create(
      Provider<LibFriendlist> libFriendlistProvider) {
    return new FragmentPageFriends_MembersInjector(libFriendlistProvider);
  }

  @Override
  public void injectMembers(FragmentPageFriends instance) {
    injectLibFriendlist(instance, libFriendlistProvider.get());
  }

  /**
   * Assigns the package-private field directly, so that field cannot be made private.
   */
  public static void injectLibFriendlist(FragmentPageFriends instance, LibFriendlist libFriendlist) {
    instance.libFriendlist = libFriendlist;
  }
}
