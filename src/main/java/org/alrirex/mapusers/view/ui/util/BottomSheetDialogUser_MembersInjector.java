/*
 * Fills BottomSheetDialogUser's presenterMap field from a Provider. The dialog constructor calls
 * it through the component before any click can reach the presenter. injectMembers fetches an
 * instance and passes it to injectPresenterMap, which writes the package-private field and so
 * needs this package.
 */
package org.alrirex.mapusers.view.ui.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.mapusers.view.presenter.IPresenterMap;

public final class BottomSheetDialogUser_MembersInjector implements MembersInjector<BottomSheetDialogUser> {
  private final Provider<IPresenterMap> presenterMapProvider;

  public BottomSheetDialogUser_MembersInjector(Provider<IPresenterMap> presenterMapProvider) {
    this.presenterMapProvider = presenterMapProvider;
  }

  public static MembersInjector<BottomSheetDialogUser> create(
      Provider<IPresenterMap> presenterMapProvider) {
    return new BottomSheetDialogUser_MembersInjector(presenterMapProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialogUser instance) {
    // get runs on every injection, so the provider's scope decides whether dialogs share one
    // presenter.
    injectPresenterMap(instance, presenterMapProvider.get());
  }

  public static void injectPresenterMap(BottomSheetDialogUser instance,
      IPresenterMap presenterMap) {
    instance.presenterMap = presenterMap;
  }
}
