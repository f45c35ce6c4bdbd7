/*
 * Sets the presenter field of the social-status fragment from a provider. injectMembers calls
 * get() on the provider each time it runs, and the static injectPresenterRegisterSocial writes the
 * field directly, so callers can inject without building an injector.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterRegisterSocial;

public final class FragmentRegisterSocial_MembersInjector implements MembersInjector<FragmentRegisterSocial> {
  private final Provider<IPresenterRegisterSocial> presenterRegisterSocialProvider;

  public FragmentRegisterSocial_MembersInjector(
      Provider<IPresenterRegisterSocial> presenterRegisterSocialProvider) {
    this.presenterRegisterSocialProvider = presenterRegisterSocialProvider;
  }

  public static MembersInjector<FragmentRegisterSocial> create(
      Provider<IPresenterRegisterSocial> presenterRegisterSocialProvider) {

    return new FragmentRegisterSocial_MembersInjector(presenterRegisterSocialProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterSocial instance) {

    // A fresh provider lookup happens for every fragment passed in.
    injectPresenterRegisterSocial(instance, presenterRegisterSocialProvider.get());
  }

  public static void injectPresenterRegisterSocial(
      FragmentRegisterSocial instance,
      IPresenterRegisterSocial presenterRegisterSocial) {
    // The assignment compiles because the fragment field is package-private and shares this
    // package.
    instance.presenterRegisterSocial = presenterRegisterSocial;
  }
}
