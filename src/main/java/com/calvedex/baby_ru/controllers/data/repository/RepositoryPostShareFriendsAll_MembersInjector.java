/*
 * Fills the apiHappymama and helperPopup fields of a RepositoryPostShareFriendsAll from two
 * providers. The constructor, or create, keeps the providers. injectMembers calls each provider's
 * get and passes the value to the matching static setter, which writes the field directly.
 * Injection overwrites whatever the repository's constructor stored in those fields.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryPostShareFriendsAll_MembersInjector implements MembersInjector<RepositoryPostShareFriendsAll> {
  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  public RepositoryPostShareFriendsAll_MembersInjector(Provider<ApiHappymama> apiHappymamaProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<RepositoryPostShareFriendsAll> create(
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    return new RepositoryPostShareFriendsAll_MembersInjector(apiHappymamaProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(RepositoryPostShareFriendsAll instance) {
    // Values are fetched at injection time, with one get per field on each call.
    injectApiHappymama(instance, apiHappymamaProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  public static void injectApiHappymama(RepositoryPostShareFriendsAll instance, ApiHappymama apiHappymama) {
    instance.apiHappymama = apiHappymama;
  }

  public static void injectHelperPopup(RepositoryPostShareFriendsAll instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
