/*
 * Produces an IPixelUrlTracker by first pulling an ApiHappymama from its provider and then passing
 * it to AppModule.providePixelUrlTracker. Both steps repeat on every get, so the API instance is
 * whatever the provider yields at that moment. A null tracker from the module raises
 * NullPointerException with the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.server.IPixelUrlTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#providePixelUrlTracker(ApiHappymama) AppModule.providePixelUrlTracker(ApiHappymama)}.
 */
public final class AppModule_ProvidePixelUrlTrackerFactory implements Factory<IPixelUrlTracker> {
  private final AppModule module;
  /**
   * Resolved lazily: nothing is fetched from it until get runs, so building the factory does not
   * need the API object to exist yet.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public AppModule_ProvidePixelUrlTrackerFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  @Override
  public IPixelUrlTracker get() {  
    return Preconditions.checkNotNull(module.providePixelUrlTracker(apiHappymamaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePixelUrlTrackerFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider) {  
    return new AppModule_ProvidePixelUrlTrackerFactory(module, apiHappymamaProvider);
  }

  /** Proxies {@link AppModule#providePixelUrlTracker(ApiHappymama)}. */
  public static IPixelUrlTracker proxyProvidePixelUrlTracker(AppModule instance, ApiHappymama apiHappymama) {  
    // Same null check as get, but the caller supplies the ApiHappymama directly and the provider
    // is skipped.
    return Preconditions.checkNotNull(instance.providePixelUrlTracker(apiHappymama), "Cannot return null from a non-@Nullable @Provides method");
  }
}
