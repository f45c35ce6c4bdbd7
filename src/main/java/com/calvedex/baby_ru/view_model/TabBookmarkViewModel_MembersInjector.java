/*
 * Dagger members injector that sets TabBookmarkViewModel's package-visible apiHappymama field,
 * calling the provider's get once per injectMembers call.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.api.ApiHappymama;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBookmarkViewModel_MembersInjector implements MembersInjector<TabBookmarkViewModel> {
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public TabBookmarkViewModel_MembersInjector(Provider<ApiHappymama> apiHappymamaProvider) {
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  public static MembersInjector<TabBookmarkViewModel> create(Provider<ApiHappymama> apiHappymamaProvider) {
    return new TabBookmarkViewModel_MembersInjector(apiHappymamaProvider);
  }

  @Override
  public void injectMembers(TabBookmarkViewModel instance) {
    injectApiHappymama(instance, apiHappymamaProvider.get());
  }

  /**
   * Static, so a caller can assign an already obtained instance directly. It must sit in the same
   * package because the field is package-private.
   */
  public static void injectApiHappymama(TabBookmarkViewModel instance, ApiHappymama apiHappymama) {
    instance.apiHappymama = apiHappymama;
  }
}
