/*
 * Assigns FragmentLoginCarousel2's presenter field from a Provider. create wraps a provider in a
 * new injector; injectMembers asks the provider for a value on every call and hands it to
 * injectPresenter, which writes the field directly.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterFragmentLoginCarousel2;

public final class FragmentLoginCarousel2_MembersInjector implements MembersInjector<FragmentLoginCarousel2> {
  private final Provider<IPresenterFragmentLoginCarousel2> presenterProvider;

  public FragmentLoginCarousel2_MembersInjector(
      Provider<IPresenterFragmentLoginCarousel2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentLoginCarousel2> create(
      Provider<IPresenterFragmentLoginCarousel2> presenterProvider) {
    return new FragmentLoginCarousel2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentLoginCarousel2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field with no checks, so it can also be called directly with any presenter, null
   * included.
   */
  public static void injectPresenter(
      FragmentLoginCarousel2 instance, IPresenterFragmentLoginCarousel2 presenter) {
    instance.presenter = presenter;
  }
}
