/*
 * A Dagger Factory that supplies IRepositoryMapUsers by calling AppModule.getRepositoryMapUsers on
 * the module given to its constructor or to create.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.controller.data.repository.IRepositoryMapUsers;

public final class AppModule_GetRepositoryMapUsersFactory implements Factory<IRepositoryMapUsers> {
  private final AppModule module;

  public AppModule_GetRepositoryMapUsersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryMapUsers get() {
    // Each get runs the provider again; a null result throws a NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.getRepositoryMapUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetRepositoryMapUsersFactory create(AppModule module) {
    return new AppModule_GetRepositoryMapUsersFactory(module);
  }

  public static IRepositoryMapUsers proxyGetRepositoryMapUsers(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryMapUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
