/*
 * Dagger members injector that fills FragmentRegisterPregnant's presenter field from a provider.
 * injectMembers takes one value from the provider per call and passes it to the static setter.
 * Callers that already hold a presenter can call that setter directly.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRegisterPregnant_MembersInjector implements MembersInjector<FragmentRegisterPregnant> {
  private final Provider<IPresenterFragmentRegisterPregnant> presenterFragmentRegisterPregnantProvider;

  public FragmentRegisterPregnant_MembersInjector(
      Provider<IPresenterFragmentRegisterPregnant> presenterFragmentRegisterPregnantProvider) {
    this.presenterFragmentRegisterPregnantProvider = presenterFragmentRegisterPregnantProvider;
  }

  public static MembersInjector<FragmentRegisterPregnant> create(
      Provider<IPresenterFragmentRegisterPregnant> presenterFragmentRegisterPregnantProvider) {
    return new FragmentRegisterPregnant_MembersInjector(presenterFragmentRegisterPregnantProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterPregnant instance) {
    // The provider is asked on every call; whether it returns the same object each time depends on
    // how the binding is scoped.
    injectPresenterFragmentRegisterPregnant(instance, presenterFragmentRegisterPregnantProvider.get());
  }

  public static void injectPresenterFragmentRegisterPregnant(
      FragmentRegisterPregnant instance,
      IPresenterFragmentRegisterPregnant presenterFragmentRegisterPregnant) {
    // This is a plain field write, so the field must stay non-private and in this package.
    instance.presenterFragmentRegisterPregnant = presenterFragmentRegisterPregnant;
  }
}
