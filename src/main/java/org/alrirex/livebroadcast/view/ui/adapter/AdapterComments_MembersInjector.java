/*
 * Dagger member injector for AdapterComments: it holds a provider of the comments presenter and,
 * on each injectMembers call, takes one presenter from it and writes it into the adapter's
 * presenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterComments;

public final class AdapterComments_MembersInjector implements MembersInjector<AdapterComments> {
  private final Provider<IPresenterAdapterComments> presenterProvider;

  public AdapterComments_MembersInjector(Provider<IPresenterAdapterComments> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterComments> create(
      Provider<IPresenterAdapterComments> presenterProvider) {
    return new AdapterComments_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterComments instance) {
    // Each injection calls get() once, so whether adapters share a presenter depends on how the
    // provider's binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterComments instance, IPresenterAdapterComments presenter) {
    instance.presenter = presenter;
  }
}
