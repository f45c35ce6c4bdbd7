/*
 * Dagger members injector for NavigatorPostCreate. It keeps one provider and, on injectMembers,
 * takes a single IHelperPopup from it and assigns it to the navigator's helperPopup field.
 */
package org.alrirex.postcreate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.postcreate.view.utils.IHelperPopup;

public final class NavigatorPostCreate_MembersInjector implements MembersInjector<NavigatorPostCreate> {
  private final Provider<IHelperPopup> helperPopupProvider;

  public NavigatorPostCreate_MembersInjector(Provider<IHelperPopup> helperPopupProvider) {
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<NavigatorPostCreate> create(
      Provider<IHelperPopup> helperPopupProvider) {
    return new NavigatorPostCreate_MembersInjector(helperPopupProvider);
  }

  @Override
  public void injectMembers(NavigatorPostCreate instance) {
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  /**
   * A direct field write, so helperPopup cannot be private; no null check is made.
   */
  public static void injectHelperPopup(NavigatorPostCreate instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
