/*
 * Supplies an IHelperDialogPostShare to Dagger through AppModule.helperDialogPostShare, which
 * takes no dependencies. Each get calls the module again, and a null return becomes a
 * NullPointerException carrying the message shown.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_HelperDialogPostShareFactory
    implements Factory<IHelperDialogPostShare> {
  private final AppModule module;

  public AppModule_HelperDialogPostShareFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelperDialogPostShare get() {
    return Preconditions.checkNotNull(
        module.helperDialogPostShare(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_HelperDialogPostShareFactory create(AppModule module) {
    return new AppModule_HelperDialogPostShareFactory(module);
  }

  /**
   * Static variant that applies the same call and null check to a caller-supplied module.
   */
  public static IHelperDialogPostShare proxyHelperDialogPostShare(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.helperDialogPostShare(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
