/*
 * Returns the RepositoryMenuServices made by AppModule.repositoryMenuServices from an ApiHappymama
 * pulled off its provider. Both the lookup and the module call happen on every get, with no
 * caching here. A null from the module throws NullPointerException with the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.util.RepositoryMenuServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryMenuServices(ApiHappymama) AppModule.repositoryMenuServices(ApiHappymama)}.
 */
public final class AppModule_RepositoryMenuServicesFactory implements Factory<RepositoryMenuServices> {
  private final AppModule module;
  /**
   * Resolved lazily in get, so constructing this factory fetches no API instance.
   */
  private final Provider<ApiHappymama> apiProvider;

  public AppModule_RepositoryMenuServicesFactory(AppModule module, Provider<ApiHappymama> apiProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositoryMenuServices get() {  
    return Preconditions.checkNotNull(module.repositoryMenuServices(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryMenuServicesFactory create(AppModule module, Provider<ApiHappymama> apiProvider) {  
    return new AppModule_RepositoryMenuServicesFactory(module, apiProvider);
  }

  /** Proxies {@link AppModule#repositoryMenuServices(ApiHappymama)}. */
  public static RepositoryMenuServices proxyRepositoryMenuServices(AppModule instance, ApiHappymama api) {  
    // A caller-supplied API instance replaces the provider lookup, and the null check is
    // unchanged.
    return Preconditions.checkNotNull(instance.repositoryMenuServices(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
