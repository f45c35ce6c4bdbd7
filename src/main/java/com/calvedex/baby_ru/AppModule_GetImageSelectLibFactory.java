/*
 * Supplies an ImageSelectLib to Dagger through AppModule.getImageSelectLib, which takes no
 * arguments. Every get repeats the module call, and a null return becomes a NullPointerException
 * with the message shown.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.imageselectdialog.ImageSelectLib;

public final class AppModule_GetImageSelectLibFactory implements Factory<ImageSelectLib> {
  private final AppModule module;

  public AppModule_GetImageSelectLibFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageSelectLib get() {
    return Preconditions.checkNotNull(
        module.getImageSelectLib(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetImageSelectLibFactory create(AppModule module) {
    return new AppModule_GetImageSelectLibFactory(module);
  }

  /**
   * Same call and null check as get, reached statically with an explicit module instance instead
   * of the stored one.
   */
  public static ImageSelectLib proxyGetImageSelectLib(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getImageSelectLib(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
