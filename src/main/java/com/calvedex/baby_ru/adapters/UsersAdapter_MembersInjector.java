/*
 * A Dagger members injector for UsersAdapter. It holds providers for the auth-error helper, the
 * navigator and the chat library. injectMembers takes one instance from each provider and writes
 * it straight into the adapter's non-private fields.
 */
package com.calvedex.baby_ru.adapters;

import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class UsersAdapter_MembersInjector implements MembersInjector<UsersAdapter> {
  private final Provider<IHelperAuthError> helperAuthErrorProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ChatLib> chatLibProvider;

  public UsersAdapter_MembersInjector(
      Provider<IHelperAuthError> helperAuthErrorProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ChatLib> chatLibProvider) {
    this.helperAuthErrorProvider = helperAuthErrorProvider;
    this.navigatorProvider = navigatorProvider;
    this.chatLibProvider = chatLibProvider;
  }

  public static MembersInjector<UsersAdapter> create(
      Provider<IHelperAuthError> helperAuthErrorProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ChatLib> chatLibProvider) {
    return new UsersAdapter_MembersInjector(
        helperAuthErrorProvider, navigatorProvider, chatLibProvider);
  }

  @Override
  public void injectMembers(UsersAdapter instance) {
    // Calls each provider once per injection, in this order. None of these fields depends on
    // another, so the order does not matter.
    injectHelperAuthError(instance, helperAuthErrorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectChatLib(instance, chatLibProvider.get());
  }

  /**
   * Static setters let generated code set a single field without creating an injector, so each
   * target field must stay non-private.
   */
  public static void injectHelperAuthError(UsersAdapter instance, IHelperAuthError helperAuthError) {
    instance.helperAuthError = helperAuthError;
  }

  public static void injectNavigator(UsersAdapter instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectChatLib(UsersAdapter instance, ChatLib chatLib) {
    instance.chatLib = chatLib;
  }
}
