/*
 * Fills the two injectable fields of a RepositoryFriendRemove from providers. The constructor, or
 * create, stores one provider per field. injectMembers asks each provider for a value and hands it
 * to the matching static setter. The static setters can also be called on their own to set a
 * single field without a provider.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryFriendRemove_MembersInjector implements MembersInjector<RepositoryFriendRemove> {
  /**
   * Read again on every injectMembers call, so a provider that returns fresh objects gives each
   * instance its own.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  public RepositoryFriendRemove_MembersInjector(Provider<ApiHappymama> apiHappymamaProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<RepositoryFriendRemove> create(
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    return new RepositoryFriendRemove_MembersInjector(apiHappymamaProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(RepositoryFriendRemove instance) {
    // Both get() calls happen at injection time, not when the injector is built.
    injectApiHappymama(instance, apiHappymamaProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  public static void injectApiHappymama(RepositoryFriendRemove instance, ApiHappymama apiHappymama) {
    instance.apiHappymama = apiHappymama;
  }

  /**
   * Writes the field directly, so the field must be visible to classes in this package.
   */
  public static void injectHelperPopup(RepositoryFriendRemove instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
