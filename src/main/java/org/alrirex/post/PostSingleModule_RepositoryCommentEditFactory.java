/*
 * Provides IRepositoryCommentEdit to Dagger: get() asks the stored PostSingleModule through
 * repositoryCommentEdit() on each call, so whether instances are shared is up to that module
 * method.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;

public final class PostSingleModule_RepositoryCommentEditFactory implements Factory<IRepositoryCommentEdit> {
  private final PostSingleModule module;

  public PostSingleModule_RepositoryCommentEditFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryCommentEdit get() {
    return Preconditions.checkNotNull(
        module.repositoryCommentEdit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_RepositoryCommentEditFactory create(PostSingleModule module) {
    return new PostSingleModule_RepositoryCommentEditFactory(module);
  }

  public static IRepositoryCommentEdit proxyRepositoryCommentEdit(PostSingleModule instance) {
    // Static form for callers that hold a module but no factory; it keeps the same null check as
    // get().
    return Preconditions.checkNotNull(
        instance.repositoryCommentEdit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
