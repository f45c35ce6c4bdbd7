/*
 * Dagger member injector for AdapterFeed that fills its presenter field from a stored provider of
 * the pager feed presenter.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPagerFeed;

public final class AdapterFeed_MembersInjector implements MembersInjector<AdapterFeed> {
  private final Provider<IPresenterAdapterPagerFeed> presenterProvider;

  public AdapterFeed_MembersInjector(Provider<IPresenterAdapterPagerFeed> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterFeed> create(
      Provider<IPresenterAdapterPagerFeed> presenterProvider) {
    // Static factory that only wraps the provider, so nothing is fetched until injectMembers runs.
    return new AdapterFeed_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterFeed instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterFeed instance, IPresenterAdapterPagerFeed presenter) {
    // Overwrites any presenter already set on the instance.
    instance.presenter = presenter;
  }
}
