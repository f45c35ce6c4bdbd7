/*
 * Sets AdapterDialogPostShareApps' package-private presenter field, either from a stored Provider
 * through injectMembers or from a value passed to the static injectPresenter.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareApps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterDialogPostShareApps_MembersInjector
    implements MembersInjector<AdapterDialogPostShareApps> {
  private final Provider<IPresenterAdapterDialogPostShareApps> presenterProvider;

  public AdapterDialogPostShareApps_MembersInjector(
      Provider<IPresenterAdapterDialogPostShareApps> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterDialogPostShareApps> create(
      Provider<IPresenterAdapterDialogPostShareApps> presenterProvider) {
    return new AdapterDialogPostShareApps_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterDialogPostShareApps instance) {
    // The provider is queried on each call, so whether adapters share one presenter depends on
    // what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AdapterDialogPostShareApps instance,
      IPresenterAdapterDialogPostShareApps presenter) {
    // The field is written directly, which works only because it is not private.
    instance.presenter = presenter;
  }
}
