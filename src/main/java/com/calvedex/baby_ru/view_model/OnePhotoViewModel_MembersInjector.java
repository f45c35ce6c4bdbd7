/*
 * Fills OnePhotoViewModel's injected navigator field under Dagger's MembersInjector contract.
 * injectMembers asks the Provider for an INavigator on every call and passes it to the static
 * injectNavigator.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnePhotoViewModel_MembersInjector implements MembersInjector<OnePhotoViewModel> {
  private final Provider<INavigator> navigatorProvider;

  public OnePhotoViewModel_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OnePhotoViewModel> create(Provider<INavigator> navigatorProvider) {
    return new OnePhotoViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(OnePhotoViewModel instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the view model's
   * package.
   */
  public static void injectNavigator(OnePhotoViewModel instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
