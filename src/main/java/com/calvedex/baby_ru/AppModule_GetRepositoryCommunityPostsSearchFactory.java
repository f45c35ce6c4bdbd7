/*
 * Supplies an IRepositoryCommunityPostsSearch to Dagger by resolving an ApiHappymama and an
 * ICacheCommunityPosts and passing them to AppModule.getRepositoryCommunityPostsSearch. It depends
 * on the same cache type as AppModule_GetRepositoryCommunityPostsFactory. Providers are fixed at
 * construction and read on every get, so each get resolves them again and calls the module again.
 * A null result becomes a NullPointerException with the message below.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPostsSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetRepositoryCommunityPostsSearchFactory
    implements Factory<IRepositoryCommunityPostsSearch> {
  private final AppModule module;

  private final Provider<ApiHappymama> apiHappymamaProvider;

  /**
   * Stored as a provider so that the cache is fetched only when get runs.
   */
  private final Provider<ICacheCommunityPosts> cacheProvider;

  public AppModule_GetRepositoryCommunityPostsSearchFactory(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheCommunityPosts> cacheProvider) {
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRepositoryCommunityPostsSearch get() {
    // Resolution order is API first, then cache, following Java's left-to-right argument
    // evaluation; a throwing provider prevents the module call.
    return Preconditions.checkNotNull(
        module.getRepositoryCommunityPostsSearch(apiHappymamaProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetRepositoryCommunityPostsSearchFactory create(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheCommunityPosts> cacheProvider) {
    return new AppModule_GetRepositoryCommunityPostsSearchFactory(
        module, apiHappymamaProvider, cacheProvider);
  }

  /**
   * Accepts already-resolved API and cache objects and calls the module directly, with the same
   * null check as get.
   */
  public static IRepositoryCommunityPostsSearch proxyGetRepositoryCommunityPostsSearch(
      AppModule instance, ApiHappymama apiHappymama, ICacheCommunityPosts cache) {
    return Preconditions.checkNotNull(
        instance.getRepositoryCommunityPostsSearch(apiHappymama, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
