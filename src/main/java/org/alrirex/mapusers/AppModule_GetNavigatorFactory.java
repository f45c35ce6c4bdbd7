/*
 * Exposes AppModule.getNavigator to Dagger as a Factory for INavigator, so each get returns
 * whatever the provider builds, which in AppModule is a new Navigator.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.view.INavigator;

public final class AppModule_GetNavigatorFactory implements Factory<INavigator> {
  private final AppModule module;

  public AppModule_GetNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public INavigator get() {
    return Preconditions.checkNotNull(
        module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor; the module passed in is kept for every later get call.
   */
  public static AppModule_GetNavigatorFactory create(AppModule module) {
    return new AppModule_GetNavigatorFactory(module);
  }

  public static INavigator proxyGetNavigator(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
