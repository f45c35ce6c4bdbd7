/*
 * Supplies IRepositoryPostShareFriendsAll instances to Dagger. get takes an ApiHappymama and an
 * IHelperPopup from the two providers and passes them to AppModule.repositoryPostShareFriendsAll.
 * Preconditions.checkNotNull turns a null result into a NullPointerException, so callers never
 * receive null. create builds a factory from providers, and the static proxy calls the module
 * directly with ready instances.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendsAll;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RepositoryPostShareFriendsAllFactory implements Factory<IRepositoryPostShareFriendsAll> {
  private final AppModule module;

  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  public AppModule_RepositoryPostShareFriendsAllFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperPopup> helperPopupProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  @Override
  public IRepositoryPostShareFriendsAll get() {  
    // The providers are read again on every get, so whether the repository is shared or new each
    // time depends on the providers and the module method, not on this class.
    return Preconditions.checkNotNull(
        module.repositoryPostShareFriendsAll(apiHappymamaProvider.get(), helperPopupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryPostShareFriendsAllFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperPopup> helperPopupProvider) {  
    return new AppModule_RepositoryPostShareFriendsAllFactory(module, apiHappymamaProvider, helperPopupProvider);
  }

  /** Proxies {@link AppModule#repositoryPostShareFriendsAll(ApiHappymama, IHelperPopup)}. */
  public static IRepositoryPostShareFriendsAll proxyRepositoryPostShareFriendsAll(AppModule instance, ApiHappymama apiHappymama, IHelperPopup helperPopup) {  
    // Applies the same null check as get, for callers that already hold the arguments and have no
    // providers.
    return Preconditions.checkNotNull(
        instance.repositoryPostShareFriendsAll(apiHappymama, helperPopup), "Cannot return null from a non-@Nullable @Provides method");
  }
}
