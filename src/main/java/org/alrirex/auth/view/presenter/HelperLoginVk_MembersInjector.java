package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets HelperLoginVk's helperPopup field with one value from the
 * provider on each injectMembers call. The static setter does the same assignment for an instance
 * the caller supplies.
 */
public final class HelperLoginVk_MembersInjector implements MembersInjector<HelperLoginVk> {
  private final Provider<IHelperPopup> helperPopupProvider;

  public HelperLoginVk_MembersInjector(Provider<IHelperPopup> helperPopupProvider) {
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<HelperLoginVk> create(Provider<IHelperPopup> helperPopupProvider) {
    return new HelperLoginVk_MembersInjector(helperPopupProvider);
  }

  @Override
  public void injectMembers(HelperLoginVk instance) {
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  public static void injectHelperPopup(HelperLoginVk instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
