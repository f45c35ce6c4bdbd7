/*
 * Fills FragmentPageMap's three injected fields (the map library, the chat library and the
 * navigator) through Dagger's MembersInjector. Each injectMembers call gets one value from every
 * held provider and passes it to the matching static setter.
 */
package com.calvedex.baby_ru.view.fragment;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;
import org.alrirex.mapusers.LibMapUsers;

public final class FragmentPageMap_MembersInjector implements MembersInjector<FragmentPageMap> {
  private final Provider<LibMapUsers> libMapUsersProvider;

  private final Provider<ChatLib> chatLibProvider;

  private final Provider<INavigator> navigatorProvider;

  /**
   * Arguments come in map, chat, navigator order, which differs from the fragment's field order.
   * create takes them in the same order as this constructor.
   */
  public FragmentPageMap_MembersInjector(
      Provider<LibMapUsers> libMapUsersProvider,
      Provider<ChatLib> chatLibProvider,
      Provider<INavigator> navigatorProvider) {
    this.libMapUsersProvider = libMapUsersProvider;
    this.chatLibProvider = chatLibProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FragmentPageMap> create(
      Provider<LibMapUsers> libMapUsersProvider,
      Provider<ChatLib> chatLibProvider,
      Provider<INavigator> navigatorProvider) {
    return new FragmentPageMap_MembersInjector(
        libMapUsersProvider, chatLibProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(FragmentPageMap instance) {
    // All three fields are set before injectMembers returns. The fragment's callback calls
    // navigator and chatLib directly, so both must be non-null.
    injectLibMapUsers(instance, libMapUsersProvider.get());
    injectChatLib(instance, chatLibProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectLibMapUsers(FragmentPageMap instance, LibMapUsers libMapUsers) {
    instance.libMapUsers = libMapUsers;
  }

  public static void injectChatLib(FragmentPageMap instance, ChatLib chatLib) {
    instance.chatLib = chatLib;
  }

  public static void injectNavigator(FragmentPageMap instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
