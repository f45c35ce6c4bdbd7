/*
 * Hands out an IRepositoryPostAbuse that AppModule.repositoryPostAbuse builds from an ApiHappymama
 * fetched from its provider. The fetch and the module call are both repeated on each get, and
 * nothing is cached. A null from the module becomes a NullPointerException with the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostAbuse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryPostAbuse(ApiHappymama) AppModule.repositoryPostAbuse(ApiHappymama)}.
 */
public final class AppModule_RepositoryPostAbuseFactory implements Factory<IRepositoryPostAbuse> {
  private final AppModule module;
  /**
   * Holds the provider, not the API object, so the lookup waits until get runs.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public AppModule_RepositoryPostAbuseFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  @Override
  public IRepositoryPostAbuse get() {  
    return Preconditions.checkNotNull(module.repositoryPostAbuse(apiHappymamaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it stores the module and provider unchanged.
   */
  public static AppModule_RepositoryPostAbuseFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    return new AppModule_RepositoryPostAbuseFactory(module, apiHappymamaProvider);
  }

  /** Proxies {@link AppModule#repositoryPostAbuse(ApiHappymama)}. */
  public static IRepositoryPostAbuse proxyRepositoryPostAbuse(AppModule instance, ApiHappymama apiHappymama) {  
    return Preconditions.checkNotNull(instance.repositoryPostAbuse(apiHappymama), "Cannot return null from a non-@Nullable @Provides method");
  }
}
