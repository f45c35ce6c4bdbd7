/*
 * Dagger injector for AdapterAuthChildsHorizontal. It holds the presenter provider, and
 * injectMembers takes one presenter from it and assigns it, through the static setter, straight to
 * the adapter's field. The adapter's constructor relies on this field being set before it
 * registers its listener.
 */
package org.alrirex.auth.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterAuthChildsAdapterHorizontal;

public final class AdapterAuthChildsHorizontal_MembersInjector implements MembersInjector<AdapterAuthChildsHorizontal> {
  private final Provider<IPresenterAuthChildsAdapterHorizontal> presenterAdapterAuthChildsProvider;

  public AdapterAuthChildsHorizontal_MembersInjector(
      Provider<IPresenterAuthChildsAdapterHorizontal> presenterAdapterAuthChildsProvider) {
    this.presenterAdapterAuthChildsProvider = presenterAdapterAuthChildsProvider;
  }

  public static MembersInjector<AdapterAuthChildsHorizontal> create(
      Provider<IPresenterAuthChildsAdapterHorizontal> presenterAdapterAuthChildsProvider) {
    return new AdapterAuthChildsHorizontal_MembersInjector(presenterAdapterAuthChildsProvider);
  }

  @Override
  public void injectMembers(AdapterAuthChildsHorizontal instance) {
    injectPresenterAdapterAuthChilds(instance, presenterAdapterAuthChildsProvider.get());
  }

  /**
   * Can assign a chosen presenter without going through the provider.
   */
  public static void injectPresenterAdapterAuthChilds(AdapterAuthChildsHorizontal instance,
      IPresenterAuthChildsAdapterHorizontal presenterAdapterAuthChilds) {
    instance.presenterAdapterAuthChilds = presenterAdapterAuthChilds;
  }
}
