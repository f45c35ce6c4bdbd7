/*
 * Supplies ApiHappymama to Dagger through the bound AppModule. Both get() and the static
 * proxyApiHappymama() call the module's apiHappymama() and apply the same null check.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ApiHappymamaFactory implements Factory<ApiHappymama> {
  private final AppModule module;

  public AppModule_ApiHappymamaFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiHappymama get() {
    // The factory keeps no instance of its own, so each get() calls the module again. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.apiHappymama(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ApiHappymamaFactory create(AppModule module) {
    return new AppModule_ApiHappymamaFactory(module);
  }

  public static ApiHappymama proxyApiHappymama(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.apiHappymama(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
