/*
 * Sets FragmentPageSettings' navigator field through Dagger's MembersInjector, taking a value from
 * the held provider each time injectMembers runs.
 */
package com.calvedex.baby_ru.view.fragment;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPageSettings_MembersInjector implements MembersInjector<FragmentPageSettings> {
  private final Provider<INavigator> navigatorProvider;

  public FragmentPageSettings_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FragmentPageSettings> create(Provider<INavigator> navigatorProvider) {
    return new FragmentPageSettings_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FragmentPageSettings instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly. FragmentPageSettings.onClick calls it without a null check, so the
   * value must be non-null.
   */
  public static void injectNavigator(FragmentPageSettings instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
