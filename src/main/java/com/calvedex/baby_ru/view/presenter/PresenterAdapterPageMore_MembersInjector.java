/*
 * Dagger members injector for PresenterAdapterPageMore. injectMembers takes one navigator from its
 * provider and stores it in the presenter's navigator field, which must be set before any click is
 * handled.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterAdapterPageMore_MembersInjector implements MembersInjector<PresenterAdapterPageMore> {
  private final Provider<INavigator> navigatorProvider;

  public PresenterAdapterPageMore_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PresenterAdapterPageMore> create(
      Provider<INavigator> navigatorProvider) {
    return new PresenterAdapterPageMore_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PresenterAdapterPageMore instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(PresenterAdapterPageMore instance, INavigator navigator) {
    // The field is written directly, so it must keep package-level access in the presenter.
    instance.navigator = navigator;
  }
}
