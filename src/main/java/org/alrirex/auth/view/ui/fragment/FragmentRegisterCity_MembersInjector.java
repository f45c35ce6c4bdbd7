/*
 * Assigns FragmentRegisterCity's presenter field from a Provider. create builds an injector for a
 * given provider; injectMembers asks the provider for a value on each call and passes it to
 * injectPresenter, which writes the package-visible field.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterCity;

public final class FragmentRegisterCity_MembersInjector implements MembersInjector<FragmentRegisterCity> {
  private final Provider<IPresenterFragmentRegisterCity> presenterProvider;

  public FragmentRegisterCity_MembersInjector(
      Provider<IPresenterFragmentRegisterCity> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRegisterCity> create(
      Provider<IPresenterFragmentRegisterCity> presenterProvider) {
    return new FragmentRegisterCity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterCity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field with no checks, so a null presenter would be stored as is.
   */
  public static void injectPresenter(
      FragmentRegisterCity instance, IPresenterFragmentRegisterCity presenter) {
    instance.presenter = presenter;
  }
}
