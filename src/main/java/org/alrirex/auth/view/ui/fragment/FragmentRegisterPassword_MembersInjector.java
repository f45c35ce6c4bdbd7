/*
 * Fills the two injected fields of the password fragment, the presenter and the navigator, each
 * taken from its own provider when injectMembers runs. The static inject methods each write a
 * single field and can be called on their own, and create is a plain factory for the constructor.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.IPresenterRegisterPassword;

public final class FragmentRegisterPassword_MembersInjector implements MembersInjector<FragmentRegisterPassword> {
  /**
   * get() is called on this provider at every injection, so whether fragments share a presenter
   * depends on the provider's binding.
   */
  private final Provider<IPresenterRegisterPassword> presenterRegisterPasswordProvider;

  private final Provider<INavigator> navigatorProvider;

  public FragmentRegisterPassword_MembersInjector(
      Provider<IPresenterRegisterPassword> presenterRegisterPasswordProvider,
      Provider<INavigator> navigatorProvider) {
    this.presenterRegisterPasswordProvider = presenterRegisterPasswordProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FragmentRegisterPassword> create(
      Provider<IPresenterRegisterPassword> presenterRegisterPasswordProvider,
      Provider<INavigator> navigatorProvider) {
    return new FragmentRegisterPassword_MembersInjector(
        presenterRegisterPasswordProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterPassword instance) {
    // Each call asks both providers for values, so one injector can serve many fragment instances.
    injectPresenterRegisterPassword(instance, presenterRegisterPasswordProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenterRegisterPassword(
      FragmentRegisterPassword instance, IPresenterRegisterPassword presenterRegisterPassword) {
    // Works as a direct write because the fragment field is package-private and both classes share
    // a package.
    instance.presenterRegisterPassword = presenterRegisterPassword;
  }

  public static void injectNavigator(FragmentRegisterPassword instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
