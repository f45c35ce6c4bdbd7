/*
 * Fills the presenter field of an AdapterPostPhoto from a provider. injectMembers gets one value
 * from the provider on each call, and the static injectPresenter assigns a given presenter
 * directly. Both write the package-private field, which is why this class sits in the same
 * package.
 */
package org.alrirex.post.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterAdapterPostPhoto;

public final class AdapterPostPhoto_MembersInjector implements MembersInjector<AdapterPostPhoto> {
  private final Provider<IPresenterAdapterPostPhoto> presenterProvider;

  public AdapterPostPhoto_MembersInjector(
      Provider<IPresenterAdapterPostPhoto> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterPostPhoto> create(
      Provider<IPresenterAdapterPostPhoto> presenterProvider) {
    return new AdapterPostPhoto_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterPostPhoto instance) {
    // The provider is asked again on every call; whether it returns a shared or a new presenter
    // depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterPostPhoto instance,
      IPresenterAdapterPostPhoto presenter) {
    instance.presenter = presenter;
  }
}
