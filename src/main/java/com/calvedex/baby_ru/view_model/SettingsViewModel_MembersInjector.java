/*
 * Fills the helper push and navigator fields of a SettingsViewModel from two Providers after the
 * object exists. injectMembers calls get() on each provider every time it runs, setting helper
 * push first and then navigator. The static inject methods assign one field directly, so a caller
 * can set a single dependency without building an injector.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<IHelperFirebasePush> helperFirebasePushProvider;

  private final Provider<INavigator> navigatorProvider;

  public SettingsViewModel_MembersInjector(
      Provider<IHelperFirebasePush> helperFirebasePushProvider,
      Provider<INavigator> navigatorProvider) {
    this.helperFirebasePushProvider = helperFirebasePushProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Only wraps the two providers; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<SettingsViewModel> create(
      Provider<IHelperFirebasePush> helperFirebasePushProvider,
      Provider<INavigator> navigatorProvider) {
    return new SettingsViewModel_MembersInjector(helperFirebasePushProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    injectHelperFirebasePush(instance, helperFirebasePushProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectHelperFirebasePush(
      SettingsViewModel instance, IHelperFirebasePush helperFirebasePush) {
    instance.helperFirebasePush = helperFirebasePush;
  }

  public static void injectNavigator(
      SettingsViewModel instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
