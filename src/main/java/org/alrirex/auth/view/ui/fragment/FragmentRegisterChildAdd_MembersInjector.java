/*
 * Assigns FragmentRegisterChildAdd's presenterRegisterChildAdd field from a Provider. create
 * builds an injector around a provider; injectMembers asks the provider for a value on each call
 * and passes it to injectPresenterRegisterChildAdd, which writes the package-visible field
 * directly.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterRegisterChildAdd;

public final class FragmentRegisterChildAdd_MembersInjector implements MembersInjector<FragmentRegisterChildAdd> {
  private final Provider<IPresenterRegisterChildAdd> presenterRegisterChildAddProvider;

  public FragmentRegisterChildAdd_MembersInjector(
      Provider<IPresenterRegisterChildAdd> presenterRegisterChildAddProvider) {
    this.presenterRegisterChildAddProvider = presenterRegisterChildAddProvider;
  }

  public static MembersInjector<FragmentRegisterChildAdd> create(
      Provider<IPresenterRegisterChildAdd> presenterRegisterChildAddProvider) {
    return new FragmentRegisterChildAdd_MembersInjector(presenterRegisterChildAddProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterChildAdd instance) {
    injectPresenterRegisterChildAdd(instance, presenterRegisterChildAddProvider.get());
  }

  /**
   * Does a plain assignment with no checks, so calling it again replaces the presenter the
   * fragment already holds.
   */
  public static void injectPresenterRegisterChildAdd(
      FragmentRegisterChildAdd instance, IPresenterRegisterChildAdd presenterRegisterChildAdd) {
    instance.presenterRegisterChildAdd = presenterRegisterChildAdd;
  }
}
