/*
 * Supplies IPresenterPostCreate by calling PostCreateSingleModule.presenterPostCreate and refusing
 * a null result.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;

public final class PostCreateSingleModule_PresenterPostCreateFactory
    implements Factory<IPresenterPostCreate> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_PresenterPostCreateFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * No caching here: each get constructs another PresenterPostCreate, so objects share one
   * presenter only through the component's PostCreateScope.
   */
  @Override
  public IPresenterPostCreate get() {
    return Preconditions.checkNotNull(
        module.presenterPostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory keeps only the module reference passed here.
   */
  public static PostCreateSingleModule_PresenterPostCreateFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_PresenterPostCreateFactory(module);
  }

  /**
   * Same null check as get, for a module instance that the caller passes in.
   */
  public static IPresenterPostCreate proxyPresenterPostCreate(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterPostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
