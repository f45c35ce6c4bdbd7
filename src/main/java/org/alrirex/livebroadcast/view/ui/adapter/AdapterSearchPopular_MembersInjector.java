/*
 * Fills the presenter field of an AdapterSearchPopular for Dagger. It keeps one provider, and
 * injectMembers asks it for a presenter and passes that to the static injectPresenter, which
 * writes the package-visible field directly.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterSearchPopular;

public final class AdapterSearchPopular_MembersInjector implements MembersInjector<AdapterSearchPopular> {
  private final Provider<IPresenterAdapterSearchPopular> presenterProvider;

  public AdapterSearchPopular_MembersInjector(
      Provider<IPresenterAdapterSearchPopular> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterSearchPopular> create(
      Provider<IPresenterAdapterSearchPopular> presenterProvider) {
    return new AdapterSearchPopular_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterSearchPopular instance) {
    // get() is called on every injection, so the provider's scope decides whether instances share
    // one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterSearchPopular instance,
      IPresenterAdapterSearchPopular presenter) {
    instance.presenter = presenter;
  }
}
