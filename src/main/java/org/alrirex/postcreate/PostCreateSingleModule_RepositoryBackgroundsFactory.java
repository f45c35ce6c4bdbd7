/*
 * Exposes PostCreateSingleModule.repositoryBackgrounds as a Factory for IRepositoryBackgrounds and
 * null-checks each result.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.repository.IRepositoryBackgrounds;

public final class PostCreateSingleModule_RepositoryBackgroundsFactory
    implements Factory<IRepositoryBackgrounds> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_RepositoryBackgroundsFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryBackgrounds get() {
    return Preconditions.checkNotNull(
        module.repositoryBackgrounds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing beyond storing the module happens until get is called.
   */
  public static PostCreateSingleModule_RepositoryBackgroundsFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_RepositoryBackgroundsFactory(module);
  }

  /**
   * Skips the factory object and calls the module directly, with the same check.
   */
  public static IRepositoryBackgrounds proxyRepositoryBackgrounds(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryBackgrounds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
