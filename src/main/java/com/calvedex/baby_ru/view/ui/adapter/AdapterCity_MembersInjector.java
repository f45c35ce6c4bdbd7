/*
 * Sets AdapterCity's package-private presenter field, either from a stored Provider or from a
 * value passed to the static injectPresenter.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterCity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterCity_MembersInjector implements MembersInjector<AdapterCity> {
  private final Provider<IPresenterAdapterCity> presenterProvider;

  public AdapterCity_MembersInjector(Provider<IPresenterAdapterCity> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterCity> create(
      Provider<IPresenterAdapterCity> presenterProvider) {
    return new AdapterCity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterCity instance) {
    // Asks the provider for a value on every call, so each injected adapter gets whatever the
    // provider supplies at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AdapterCity instance, IPresenterAdapterCity presenter) {
    instance.presenter = presenter;
  }
}
