/*
 * Creates an IRepositoryPostBlock by resolving an ApiHappymama through its provider and passing it
 * to AppModule.repositoryPostBlock on each get call, keeping no instance between calls. A null
 * result from the module is turned into a NullPointerException with the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryPostBlock(ApiHappymama) AppModule.repositoryPostBlock(ApiHappymama)}.
 */
public final class AppModule_RepositoryPostBlockFactory implements Factory<IRepositoryPostBlock> {
  private final AppModule module;
  /**
   * Read on every get, so a provider that throws makes get throw before the module is called.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public AppModule_RepositoryPostBlockFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  @Override
  public IRepositoryPostBlock get() {  
    return Preconditions.checkNotNull(module.repositoryPostBlock(apiHappymamaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryPostBlockFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    return new AppModule_RepositoryPostBlockFactory(module, apiHappymamaProvider);
  }

  /** Proxies {@link AppModule#repositoryPostBlock(ApiHappymama)}. */
  public static IRepositoryPostBlock proxyRepositoryPostBlock(AppModule instance, ApiHappymama apiHappymama) {  
    // Lets a caller with a ready API instance call the module directly, with the same null check.
    return Preconditions.checkNotNull(instance.repositoryPostBlock(apiHappymama), "Cannot return null from a non-@Nullable @Provides method");
  }
}
