/*
 * Assigns an INavigator to a FragmentPageHistory's navigator field. Each injectMembers call takes
 * a value from the held provider and passes it to the static injectNavigator.
 */
package com.calvedex.baby_ru.view.fragment;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPageHistory_MembersInjector implements MembersInjector<FragmentPageHistory> {
  private final Provider<INavigator> navigatorProvider;

  public FragmentPageHistory_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FragmentPageHistory> create(Provider<INavigator> navigatorProvider) {
    return new FragmentPageHistory_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FragmentPageHistory instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible within this package.
   */
  public static void injectNavigator(FragmentPageHistory instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
