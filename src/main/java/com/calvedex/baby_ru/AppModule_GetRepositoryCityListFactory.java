/*
 * Supplies an IRepositoryCityList to Dagger by resolving an ApiHappymama and an ICacheCityList
 * from their providers and handing both to AppModule.getRepositoryCityList. Both providers are
 * fixed at construction and read only inside get, so each get resolves them again and calls the
 * module again. A null repository from the module becomes a NullPointerException with the message
 * below.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCityList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetRepositoryCityListFactory
    implements Factory<IRepositoryCityList> {
  private final AppModule module;

  /**
   * Providers are held rather than instances, so building this factory does not resolve the API or
   * the cache.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<ICacheCityList> cacheCityListProvider;

  public AppModule_GetRepositoryCityListFactory(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheCityList> cacheCityListProvider) {
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheCityListProvider = cacheCityListProvider;
  }

  @Override
  public IRepositoryCityList get() {
    // Arguments are evaluated left to right, so the API is resolved before the cache; a failure in
    // either stops the module call.
    return Preconditions.checkNotNull(
        module.getRepositoryCityList(apiHappymamaProvider.get(), cacheCityListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetRepositoryCityListFactory create(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheCityList> cacheCityListProvider) {
    return new AppModule_GetRepositoryCityListFactory(
        module, apiHappymamaProvider, cacheCityListProvider);
  }

  /**
   * Takes both dependencies already resolved and calls the module directly, applying the same null
   * check as get.
   */
  public static IRepositoryCityList proxyGetRepositoryCityList(
      AppModule instance, ApiHappymama apiHappymama, ICacheCityList cacheCityList) {
    return Preconditions.checkNotNull(
        instance.getRepositoryCityList(apiHappymama, cacheCityList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
