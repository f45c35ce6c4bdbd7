/*
 * A Dagger members injector that sets ViewHolderBaseAd's navigator field from a provider, asking
 * the provider again on each injection.
 */
package com.calvedex.baby_ru.adapters;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderBaseAd_MembersInjector implements MembersInjector<ViewHolderBaseAd> {
  private final Provider<INavigator> navigatorProvider;

  public ViewHolderBaseAd_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ViewHolderBaseAd> create(Provider<INavigator> navigatorProvider) {
    return new ViewHolderBaseAd_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ViewHolderBaseAd instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so navigator must stay non-private for this assignment to compile.
   */
  public static void injectNavigator(ViewHolderBaseAd instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
