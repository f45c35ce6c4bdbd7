/*
 * Supplies IRepositoryPostEdit from PostCreateSingleModule.repositoryPostEdit, whose
 * RepositoryPostEdit class is in this same package.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.repository.IRepositoryPostEdit;

public final class PostCreateSingleModule_RepositoryPostEditFactory implements Factory<IRepositoryPostEdit> {
  /**
   * Final and set once in the constructor, so one factory always targets the same module.
   */
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_RepositoryPostEditFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * Construction happens on every call, and a null result becomes a NullPointerException with the
   * given message.
   */
  @Override
  public IRepositoryPostEdit get() {
    return Preconditions.checkNotNull(
        module.repositoryPostEdit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostCreateSingleModule_RepositoryPostEditFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_RepositoryPostEditFactory(module);
  }

  /**
   * Static variant for callers that hold a module instance but no factory.
   */
  public static IRepositoryPostEdit proxyRepositoryPostEdit(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryPostEdit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
