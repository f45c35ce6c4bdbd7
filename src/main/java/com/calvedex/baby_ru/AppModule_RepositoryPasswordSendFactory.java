/*
 * Supplies an IRepositoryPasswordSend by resolving an ApiHappymama from its provider and passing
 * it to AppModule.repositoryPasswordSend each time get is called, without keeping the result. If
 * the module returns null, a NullPointerException with the fixed message is thrown instead.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPasswordSend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryPasswordSend(ApiHappymama) AppModule.repositoryPasswordSend(ApiHappymama)}.
 */
public final class AppModule_RepositoryPasswordSendFactory implements Factory<IRepositoryPasswordSend> {
  private final AppModule module;
  /**
   * Queried once per get, so whether repeated calls see the same API object depends on this
   * provider, not on the factory.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public AppModule_RepositoryPasswordSendFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  @Override
  public IRepositoryPasswordSend get() {  
    return Preconditions.checkNotNull(module.repositoryPasswordSend(apiHappymamaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryPasswordSendFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    return new AppModule_RepositoryPasswordSendFactory(module, apiHappymamaProvider);
  }

  /** Proxies {@link AppModule#repositoryPasswordSend(ApiHappymama)}. */
  public static IRepositoryPasswordSend proxyRepositoryPasswordSend(AppModule instance, ApiHappymama apiHappymama) {  
    // Skips the provider and uses the given API instance; the null check matches get.
    return Preconditions.checkNotNull(instance.repositoryPasswordSend(apiHappymama), "Cannot return null from a non-@Nullable @Provides method");
  }
}
