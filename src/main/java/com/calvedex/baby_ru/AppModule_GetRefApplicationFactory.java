/*
 * Supplies a WeakReference to the Application by calling AppModule.getRefApplication on each get.
 * The null check applies only to the WeakReference object itself. Its referent is not checked and
 * can be cleared by the garbage collector, so users of the reference still need to handle a null
 * from WeakReference.get.
 */
package com.calvedex.baby_ru;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class AppModule_GetRefApplicationFactory
    implements Factory<WeakReference<Application>> {
  private final AppModule module;

  public AppModule_GetRefApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<Application> get() {
    return Preconditions.checkNotNull(
        module.getRefApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetRefApplicationFactory create(AppModule module) {
    return new AppModule_GetRefApplicationFactory(module);
  }

  /**
   * Static variant with the same call and the same reference-only null check.
   */
  public static WeakReference<Application> proxyGetRefApplication(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getRefApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
