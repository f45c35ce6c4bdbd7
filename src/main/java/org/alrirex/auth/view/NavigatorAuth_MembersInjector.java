/*
 * Dagger members injector for NavigatorAuth. It holds a Provider for each of the popup, VK login
 * and dialog helpers, and injectMembers takes one value from each and assigns it straight to the
 * matching field of an existing instance. The three assignments are independent, so their order
 * here does not matter. The static setters need those fields to be visible in the package, and
 * they can also set a single field without a full injection.
 */
package org.alrirex.auth.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IHelperLoginVk;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperDialog;

public final class NavigatorAuth_MembersInjector implements MembersInjector<NavigatorAuth> {
  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperLoginVk> helperLoginVkProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  public NavigatorAuth_MembersInjector(Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperLoginVk> helperLoginVkProvider, Provider<IHelperDialog> helperDialogProvider) {
    this.helperPopupProvider = helperPopupProvider;
    this.helperLoginVkProvider = helperLoginVkProvider;
    this.helperDialogProvider = helperDialogProvider;
  }

  /**
   * Returns a new injector over the given providers on every call.
   */
  public static MembersInjector<NavigatorAuth> create(
      Provider<IHelperPopup> helperPopupProvider, Provider<IHelperLoginVk> helperLoginVkProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    return new NavigatorAuth_MembersInjector(helperPopupProvider, helperLoginVkProvider, helperDialogProvider);
  }

  @Override
  public void injectMembers(NavigatorAuth instance) {
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperLoginVk(instance, helperLoginVkProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
  }

  public static void injectHelperPopup(NavigatorAuth instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperLoginVk(NavigatorAuth instance, IHelperLoginVk helperLoginVk) {
    instance.helperLoginVk = helperLoginVk;
  }

  public static void injectHelperDialog(NavigatorAuth instance, IHelperDialog helperDialog) {
    instance.helperDialog = helperDialog;
  }
}
