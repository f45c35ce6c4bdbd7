/*
 * Supplies IRepositoryPost by calling PostCreateSingleModule.repositoryPost, which builds a
 * RepositoryPost from this package.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.repository.IRepositoryPost;

public final class PostCreateSingleModule_RepositoryPostFactory implements Factory<IRepositoryPost> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_RepositoryPostFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * No result is kept: a second call makes a second RepositoryPost, and a null result fails at
   * once with NullPointerException.
   */
  @Override
  public IRepositoryPost get() {
    return Preconditions.checkNotNull(
        module.repositoryPost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor that takes the module to delegate to.
   */
  public static PostCreateSingleModule_RepositoryPostFactory create(PostCreateSingleModule module) {
    return new PostCreateSingleModule_RepositoryPostFactory(module);
  }

  /**
   * Same checked call on a module supplied by the caller.
   */
  public static IRepositoryPost proxyRepositoryPost(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryPost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
