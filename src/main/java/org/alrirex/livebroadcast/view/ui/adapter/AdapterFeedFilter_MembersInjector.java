/*
 * Dagger member injector for AdapterFeedFilter: injectMembers takes a presenter from the stored
 * provider and passes it to injectPresenter, which assigns the adapter's presenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterPopup;

public final class AdapterFeedFilter_MembersInjector implements MembersInjector<AdapterFeedFilter> {
  private final Provider<IPresenterFeedFilterPopup> presenterProvider;

  public AdapterFeedFilter_MembersInjector(Provider<IPresenterFeedFilterPopup> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterFeedFilter> create(
      Provider<IPresenterFeedFilterPopup> presenterProvider) {
    return new AdapterFeedFilter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterFeedFilter instance) {
    // Each call asks the provider again, so two injected adapters may get distinct or shared
    // presenters depending on the binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterFeedFilter instance,
      IPresenterFeedFilterPopup presenter) {
    instance.presenter = presenter;
  }
}
