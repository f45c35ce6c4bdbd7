/*
 * Hands out the IAdvertisingIdClientFactory produced by
 * AppModule.provideAdvertisingIdClientFactory, calling that method once per get and storing
 * nothing, so whether callers share one object rests on the module. Both get and the static proxy
 * run the same null check, which throws NullPointerException instead of returning null.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.device.IAdvertisingIdClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory Factory} for {@link AppModule#provideAdvertisingIdClientFactory() AppModule.provideAdvertisingIdClientFactory()}.
 */
public final class AppModule_ProvideAdvertisingIdClientFactoryFactory implements Factory<IAdvertisingIdClientFactory> {
  private final AppModule module;

  public AppModule_ProvideAdvertisingIdClientFactoryFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public IAdvertisingIdClientFactory get() {  
    return Preconditions.checkNotNull(module.provideAdvertisingIdClientFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it takes the module whose method get calls.
   */
  public static AppModule_ProvideAdvertisingIdClientFactoryFactory create(AppModule module) {  
    return new AppModule_ProvideAdvertisingIdClientFactoryFactory(module);
  }

  /** Proxies {@link AppModule#provideAdvertisingIdClientFactory()}. */
  public static IAdvertisingIdClientFactory proxyProvideAdvertisingIdClientFactory(AppModule instance) {  
    return Preconditions.checkNotNull(instance.provideAdvertisingIdClientFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
