/*
 * Sets the one presenter field of the pregnancy-date fragment from a provider. injectMembers asks
 * the provider for a value on each call, and the static injectPresenter writes the field without
 * needing an injector object.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterPregnantCalc;

public final class FragmentRegisterPregnantCalc_MembersInjector implements MembersInjector<FragmentRegisterPregnantCalc> {
  private final Provider<IPresenterFragmentRegisterPregnantCalc> presenterProvider;

  public FragmentRegisterPregnantCalc_MembersInjector(
      Provider<IPresenterFragmentRegisterPregnantCalc> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRegisterPregnantCalc> create(
      Provider<IPresenterFragmentRegisterPregnantCalc> presenterProvider) {

    return new FragmentRegisterPregnantCalc_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterPregnantCalc instance) {

    // One provider lookup per injected fragment instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FragmentRegisterPregnantCalc instance,
      IPresenterFragmentRegisterPregnantCalc presenter) {
    // A direct assignment to the package-private field, possible because both classes share a
    // package.
    instance.presenter = presenter;
  }
}
