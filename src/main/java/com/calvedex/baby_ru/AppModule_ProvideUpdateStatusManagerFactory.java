/*
 * Returns the UpdateUserStatusManager built by AppModule.provideUpdateStatusManager, calling it
 * anew on each get without caching, and throws NullPointerException with the fixed message if the
 * module yields null.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.util.UpdateUserStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory Factory} for {@link AppModule#provideUpdateStatusManager() AppModule.provideUpdateStatusManager()}.
 */
public final class AppModule_ProvideUpdateStatusManagerFactory implements Factory<UpdateUserStatusManager> {
  /**
   * Only collaborator; the constructor and create both just store it.
   */
  private final AppModule module;

  public AppModule_ProvideUpdateStatusManagerFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public UpdateUserStatusManager get() {  
    return Preconditions.checkNotNull(module.provideUpdateStatusManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUpdateStatusManagerFactory create(AppModule module) {  
    return new AppModule_ProvideUpdateStatusManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideUpdateStatusManager()}. */
  public static UpdateUserStatusManager proxyProvideUpdateStatusManager(AppModule instance) {  
    // Static path for callers that already hold a module, with no factory instance needed.
    return Preconditions.checkNotNull(instance.provideUpdateStatusManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
