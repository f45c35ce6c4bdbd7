/*
 * Fills DialogPasswordRecovery's helperPopup field from a Provider. injectMembers asks the
 * provider for a value once on each call and assigns it through the static injectHelperPopup. That
 * helper writes the field directly, so the field must stay non-private and visible from this
 * package.
 */
package org.alrirex.auth.view.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IHelperPopup;

public final class DialogPasswordRecovery_MembersInjector implements MembersInjector<DialogPasswordRecovery> {
  private final Provider<IHelperPopup> helperPopupProvider;

  public DialogPasswordRecovery_MembersInjector(Provider<IHelperPopup> helperPopupProvider) {
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<DialogPasswordRecovery> create(
      Provider<IHelperPopup> helperPopupProvider) {
    return new DialogPasswordRecovery_MembersInjector(helperPopupProvider);
  }

  @Override
  public void injectMembers(DialogPasswordRecovery instance) {
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  public static void injectHelperPopup(DialogPasswordRecovery instance,
      IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
