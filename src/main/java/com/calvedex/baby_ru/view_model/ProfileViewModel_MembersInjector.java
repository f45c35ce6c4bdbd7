/*
 * Fills three fields of a ProfileViewModel: an auth-error helper, a navigator and a ChatLib
 * instance. The constructor and create only keep the providers. Each injectMembers call asks every
 * provider for a fresh get() and hands the result to the matching static setter. Those setters
 * assign the package-visible fields directly, so they also serve callers that already hold the
 * dependencies.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<IHelperAuthError> helperAuthErrorProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ChatLib> chatLibProvider;

  public ProfileViewModel_MembersInjector(
      Provider<IHelperAuthError> helperAuthErrorProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ChatLib> chatLibProvider) {
    this.helperAuthErrorProvider = helperAuthErrorProvider;
    this.navigatorProvider = navigatorProvider;
    this.chatLibProvider = chatLibProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<IHelperAuthError> helperAuthErrorProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ChatLib> chatLibProvider) {
    return new ProfileViewModel_MembersInjector(
        helperAuthErrorProvider, navigatorProvider, chatLibProvider);
  }

  /**
   * Fields are set in a fixed order: auth-error helper, navigator, then chat library. If a
   * provider's get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectHelperAuthError(instance, helperAuthErrorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectChatLib(instance, chatLibProvider.get());
  }

  /**
   * Each setter assigns as given; a null argument leaves the field null.
   */
  public static void injectHelperAuthError(
      ProfileViewModel instance, IHelperAuthError helperAuthError) {
    instance.helperAuthError = helperAuthError;
  }

  public static void injectNavigator(ProfileViewModel instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectChatLib(ProfileViewModel instance, ChatLib chatLib) {
    instance.chatLib = chatLib;
  }
}
