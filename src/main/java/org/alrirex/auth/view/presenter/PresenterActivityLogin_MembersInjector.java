/*
 * Sets the navigator field of a PresenterActivityLogin from a Dagger Provider. On each call,
 * injectMembers asks the provider for a value and passes it to the static injectNavigator, which
 * can also be called directly with a known navigator.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.INavigator;

public final class PresenterActivityLogin_MembersInjector implements MembersInjector<PresenterActivityLogin> {
  private final Provider<INavigator> navigatorProvider;

  public PresenterActivityLogin_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PresenterActivityLogin> create(
      Provider<INavigator> navigatorProvider) {
    return new PresenterActivityLogin_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PresenterActivityLogin instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(PresenterActivityLogin instance, INavigator navigator) {
    // Writes the field directly, so PresenterActivityLogin must keep navigator visible to this
    // package.
    instance.navigator = navigator;
  }
}
