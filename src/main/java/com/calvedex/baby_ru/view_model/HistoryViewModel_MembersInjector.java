/*
 * Dagger members injector for HistoryViewModel: it keeps a provider of INavigator, and
 * injectMembers fetches an instance and assigns it to the view model's package-visible navigator
 * field; create is the factory entry point.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryViewModel_MembersInjector implements MembersInjector<HistoryViewModel> {
  private final Provider<INavigator> navigatorProvider;

  public HistoryViewModel_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HistoryViewModel> create(Provider<INavigator> navigatorProvider) {
    return new HistoryViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(HistoryViewModel instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(HistoryViewModel instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
