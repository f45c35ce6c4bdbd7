/*
 * Provider of IRepositoryPostCreate: get and the static proxy both call
 * PostCreateSingleModule.repositoryPostCreate and throw NullPointerException on a null result.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.repository.IRepositoryPostCreate;

public final class PostCreateSingleModule_RepositoryPostCreateFactory
    implements Factory<IRepositoryPostCreate> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_RepositoryPostCreateFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * Returns a new RepositoryPostCreate on each call; only PostCreateScope on the binding makes
   * consumers of one component share a single repository.
   */
  @Override
  public IRepositoryPostCreate get() {
    return Preconditions.checkNotNull(
        module.repositoryPostCreate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module for later get calls.
   */
  public static PostCreateSingleModule_RepositoryPostCreateFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_RepositoryPostCreateFactory(module);
  }

  public static IRepositoryPostCreate proxyRepositoryPostCreate(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryPostCreate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
