/*
 * Returns an IRepositoryPostShareFriend built by AppModule.repositoryPostShareFriend from an
 * ApiHappymama taken from its provider. The lookup and the module call both run afresh each time
 * get is called. A null result raises NullPointerException with the fixed message instead of being
 * returned.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryPostShareFriend(ApiHappymama) AppModule.repositoryPostShareFriend(ApiHappymama)}.
 */
public final class AppModule_RepositoryPostShareFriendFactory implements Factory<IRepositoryPostShareFriend> {
  private final AppModule module;
  /**
   * Deferred dependency: nothing is fetched from it until get runs.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public AppModule_RepositoryPostShareFriendFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  @Override
  public IRepositoryPostShareFriend get() {  
    return Preconditions.checkNotNull(module.repositoryPostShareFriend(apiHappymamaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory over the given module and provider without calling either.
   */
  public static AppModule_RepositoryPostShareFriendFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    return new AppModule_RepositoryPostShareFriendFactory(module, apiHappymamaProvider);
  }

  /** Proxies {@link AppModule#repositoryPostShareFriend(ApiHappymama)}. */
  public static IRepositoryPostShareFriend proxyRepositoryPostShareFriend(AppModule instance, ApiHappymama apiHappymama) {  
    // The caller passes the API instance directly, and behaviour otherwise matches get.
    return Preconditions.checkNotNull(instance.repositoryPostShareFriend(apiHappymama), "Cannot return null from a non-@Nullable @Provides method");
  }
}
