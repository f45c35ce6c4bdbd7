/*
 * Sets the navigator field of a PresenterWebViewBanner from a provider. injectMembers fetches one
 * navigator on each call, and the static injectNavigator assigns an already obtained navigator
 * directly.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterWebViewBanner_MembersInjector
    implements MembersInjector<PresenterWebViewBanner> {
  private final Provider<INavigator> navigatorProvider;

  public PresenterWebViewBanner_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PresenterWebViewBanner> create(
      Provider<INavigator> navigatorProvider) {
    return new PresenterWebViewBanner_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PresenterWebViewBanner instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectNavigator(PresenterWebViewBanner instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
