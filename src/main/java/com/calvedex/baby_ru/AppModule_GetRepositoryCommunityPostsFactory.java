/*
 * Supplies an IRepositoryCommunityPosts to Dagger by resolving an ApiHappymama and an
 * ICacheCommunityPosts from their providers and passing them to
 * AppModule.getRepositoryCommunityPosts. The providers are fixed at construction and only read
 * inside get, so every get resolves them again and repeats the module call. A null repository from
 * the module becomes a NullPointerException with the message below.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPosts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetRepositoryCommunityPostsFactory
    implements Factory<IRepositoryCommunityPosts> {
  private final AppModule module;

  private final Provider<ApiHappymama> apiHappymamaProvider;

  /**
   * Held unresolved like the API provider, so no cache is obtained until get runs.
   */
  private final Provider<ICacheCommunityPosts> cacheProvider;

  public AppModule_GetRepositoryCommunityPostsFactory(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheCommunityPosts> cacheProvider) {
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRepositoryCommunityPosts get() {
    // The API is resolved before the cache because Java evaluates arguments left to right; if
    // either provider throws, the module is not called.
    return Preconditions.checkNotNull(
        module.getRepositoryCommunityPosts(apiHappymamaProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetRepositoryCommunityPostsFactory create(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheCommunityPosts> cacheProvider) {
    return new AppModule_GetRepositoryCommunityPostsFactory(
        module, apiHappymamaProvider, cacheProvider);
  }

  /**
   * Static path taking resolved dependencies instead of providers, with the same null check as
   * get.
   */
  public static IRepositoryCommunityPosts proxyGetRepositoryCommunityPosts(
      AppModule instance, ApiHappymama apiHappymama, ICacheCommunityPosts cache) {
    return Preconditions.checkNotNull(
        instance.getRepositoryCommunityPosts(apiHappymama, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
