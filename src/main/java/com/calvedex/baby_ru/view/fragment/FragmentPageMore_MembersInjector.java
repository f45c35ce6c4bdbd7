/*
 * Sets FragmentPageMore's navigator field through Dagger's MembersInjector, taking one value from
 * the held provider on every injectMembers call.
 */
package com.calvedex.baby_ru.view.fragment;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPageMore_MembersInjector implements MembersInjector<FragmentPageMore> {
  private final Provider<INavigator> navigatorProvider;

  public FragmentPageMore_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FragmentPageMore> create(Provider<INavigator> navigatorProvider) {
    return new FragmentPageMore_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FragmentPageMore instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the field's visibility must stay at package
   * level or wider.
   */
  public static void injectNavigator(FragmentPageMore instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
