/*
 * Dagger member injector for AdapterFeedFilterItems: it keeps a provider of the filter presenter
 * and sets the adapter's presenter field from it.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterFeedFilter;

public final class AdapterFeedFilterItems_MembersInjector implements MembersInjector<AdapterFeedFilterItems> {
  private final Provider<IPresenterAdapterFeedFilter> presenterProvider;

  public AdapterFeedFilterItems_MembersInjector(
      Provider<IPresenterAdapterFeedFilter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterFeedFilterItems> create(
      Provider<IPresenterAdapterFeedFilter> presenterProvider) {
    return new AdapterFeedFilterItems_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterFeedFilterItems instance) {
    // Each call draws one presenter, and the provider's scope decides whether instances are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterFeedFilterItems instance,
      IPresenterAdapterFeedFilter presenter) {
    // This is a plain field write, possible because the field is package-private and this class is
    // in the adapter's package.
    instance.presenter = presenter;
  }
}
