/*
 * Fills BottomSheetDialogCampaign's presenterMap field from a Provider. The constructor is called
 * from that dialog's constructor through the component. create wraps the provider, and
 * injectMembers passes a fetched instance to injectPresenterMap, which writes the package-private
 * field and so needs this package.
 */
package org.alrirex.mapusers.view.ui.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.mapusers.view.presenter.IPresenterMap;

public final class BottomSheetDialogCampaign_MembersInjector implements MembersInjector<BottomSheetDialogCampaign> {
  private final Provider<IPresenterMap> presenterMapProvider;

  public BottomSheetDialogCampaign_MembersInjector(Provider<IPresenterMap> presenterMapProvider) {
    this.presenterMapProvider = presenterMapProvider;
  }

  public static MembersInjector<BottomSheetDialogCampaign> create(
      Provider<IPresenterMap> presenterMapProvider) {
    return new BottomSheetDialogCampaign_MembersInjector(presenterMapProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialogCampaign instance) {
    // A new get happens on each injection; whether dialogs share one presenter depends on the
    // provider's scope.
    injectPresenterMap(instance, presenterMapProvider.get());
  }

  public static void injectPresenterMap(BottomSheetDialogCampaign instance,
      IPresenterMap presenterMap) {
    instance.presenterMap = presenterMap;
  }
}
