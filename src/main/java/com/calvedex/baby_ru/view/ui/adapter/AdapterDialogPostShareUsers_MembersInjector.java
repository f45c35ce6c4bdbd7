/*
 * Sets AdapterDialogPostShareUsers' package-private presenter field, either from a stored Provider
 * through injectMembers or from a value passed to the static injectPresenter.
 */
package com.calvedex.baby_ru.view.ui.adapter;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterDialogPostShareUsers_MembersInjector
    implements MembersInjector<AdapterDialogPostShareUsers> {
  private final Provider<IPresenterAdapterDialogPostShareUsers> presenterProvider;

  public AdapterDialogPostShareUsers_MembersInjector(
      Provider<IPresenterAdapterDialogPostShareUsers> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterDialogPostShareUsers> create(
      Provider<IPresenterAdapterDialogPostShareUsers> presenterProvider) {
    return new AdapterDialogPostShareUsers_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterDialogPostShareUsers instance) {
    // Queries the provider anew on each call, so whether two adapters share one presenter depends
    // on what it returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AdapterDialogPostShareUsers instance,
      IPresenterAdapterDialogPostShareUsers presenter) {
    // Writes the field directly, which requires the field to stay non-private and in this package.
    instance.presenter = presenter;
  }
}
