/*
 * Produces an IRepositoryFriendRemove by taking an ApiHappymama and then an IHelperPopup from
 * their providers on every get and passing them to AppModule.repositoryFriendRemove. Arguments are
 * evaluated left to right, so if the API provider throws, the popup provider is not consulted.
 * Results are not cached, and a null module result raises NullPointerException with the fixed
 * message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFriendRemove;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryFriendRemove(ApiHappymama, IHelperPopup) AppModule.repositoryFriendRemove(ApiHappymama, IHelperPopup)}.
 */
public final class AppModule_RepositoryFriendRemoveFactory implements Factory<IRepositoryFriendRemove> {
  private final AppModule module;
  private final Provider<ApiHappymama> apiHappymamaProvider;
  /**
   * Supplies the second module argument and is asked only after the API provider has returned.
   */
  private final Provider<IHelperPopup> helperPopupProvider;

  public AppModule_RepositoryFriendRemoveFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperPopup> helperPopupProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  @Override
  public IRepositoryFriendRemove get() {  
    return Preconditions.checkNotNull(module.repositoryFriendRemove(apiHappymamaProvider.get(), helperPopupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryFriendRemoveFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperPopup> helperPopupProvider) {  
    return new AppModule_RepositoryFriendRemoveFactory(module, apiHappymamaProvider, helperPopupProvider);
  }

  /** Proxies {@link AppModule#repositoryFriendRemove(ApiHappymama, IHelperPopup)}. */
  public static IRepositoryFriendRemove proxyRepositoryFriendRemove(AppModule instance, ApiHappymama apiHappymama, IHelperPopup helperPopup) {  
    // Direct call for callers that already hold both dependencies and the module; it applies the
    // same null check as get.
    return Preconditions.checkNotNull(instance.repositoryFriendRemove(apiHappymama, helperPopup), "Cannot return null from a non-@Nullable @Provides method");
  }
}
