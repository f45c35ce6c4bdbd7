/*
 * Produces the delete repository by calling PostModule.repositoryPostDelete, which takes no
 * dependencies. A null result throws a NullPointerException with a message. The static proxy
 * performs the same call and check on a given module instance.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.repository.IRepositoryPostDelete;

public final class PostModule_RepositoryPostDeleteFactory
    implements Factory<IRepositoryPostDelete> {
  private final PostModule module;

  public PostModule_RepositoryPostDeleteFactory(PostModule module) {
    this.module = module;
  }

  /**
   * The factory keeps nothing between calls, so every get yields a newly constructed
   * RepositoryPostDelete.
   */
  @Override
  public IRepositoryPostDelete get() {
    return Preconditions.checkNotNull(
        module.repositoryPostDelete(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostModule_RepositoryPostDeleteFactory create(PostModule module) {
    return new PostModule_RepositoryPostDeleteFactory(module);
  }

  /** Proxies {@link PostModule#repositoryPostDelete()}. */
  public static IRepositoryPostDelete proxyRepositoryPostDelete(PostModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryPostDelete(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
