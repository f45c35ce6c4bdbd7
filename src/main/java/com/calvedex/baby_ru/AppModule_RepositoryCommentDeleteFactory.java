/*
 * Supplies an IRepositoryCommentDelete by asking its provider for an ApiHappymama and passing it
 * to AppModule.repositoryCommentDelete, repeating both steps on each get with nothing cached. A
 * null from the module surfaces as NullPointerException with the fixed message rather than as a
 * null return.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentDelete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryCommentDelete(ApiHappymama) AppModule.repositoryCommentDelete(ApiHappymama)}.
 */
public final class AppModule_RepositoryCommentDeleteFactory implements Factory<IRepositoryCommentDelete> {
  private final AppModule module;
  /**
   * Resolved only inside get, so constructing the factory touches no API instance.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public AppModule_RepositoryCommentDeleteFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  @Override
  public IRepositoryCommentDelete get() {  
    return Preconditions.checkNotNull(module.repositoryCommentDelete(apiHappymamaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and provider pair.
   */
  public static AppModule_RepositoryCommentDeleteFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    return new AppModule_RepositoryCommentDeleteFactory(module, apiHappymamaProvider);
  }

  /** Proxies {@link AppModule#repositoryCommentDelete(ApiHappymama)}. */
  public static IRepositoryCommentDelete proxyRepositoryCommentDelete(AppModule instance, ApiHappymama apiHappymama) {  
    // Bypasses the provider: the caller passes an API instance that is already resolved.
    return Preconditions.checkNotNull(instance.repositoryCommentDelete(apiHappymama), "Cannot return null from a non-@Nullable @Provides method");
  }
}
