/*
 * Sets the single presenter field of the promo fragment from a provider. injectMembers fetches a
 * value on every call, and the static injectPresenter assigns the field directly so it can be used
 * without an injector instance.
 */
package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterRegisterScreenPromo;

public final class FragmentRegisterScreenPromo_MembersInjector implements MembersInjector<FragmentRegisterScreenPromo> {
  private final Provider<IPresenterRegisterScreenPromo> presenterProvider;

  public FragmentRegisterScreenPromo_MembersInjector(
      Provider<IPresenterRegisterScreenPromo> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentRegisterScreenPromo> create(
      Provider<IPresenterRegisterScreenPromo> presenterProvider) {

    return new FragmentRegisterScreenPromo_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterScreenPromo instance) {

    // Asks the provider anew for each fragment being injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FragmentRegisterScreenPromo instance,
      IPresenterRegisterScreenPromo presenter) {
    // Relies on the fragment field being package-private in the same package.
    instance.presenter = presenter;
  }
}
