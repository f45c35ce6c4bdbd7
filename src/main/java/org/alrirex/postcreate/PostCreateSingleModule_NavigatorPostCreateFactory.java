/*
 * Supplies INavigatorPostCreate, the type that LibPostCreate's navigator field is injected with,
 * by calling PostCreateSingleModule.navigatorPostCreate.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.view.INavigatorPostCreate;

public final class PostCreateSingleModule_NavigatorPostCreateFactory
    implements Factory<INavigatorPostCreate> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_NavigatorPostCreateFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * Builds a new NavigatorPostCreate on each call after checking that it is not null; the context
   * that LibPostCreate sets is stored on one instance, so only callers holding that same instance
   * see it.
   */
  @Override
  public INavigatorPostCreate get() {
    return Preconditions.checkNotNull(
        module.navigatorPostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostCreateSingleModule_NavigatorPostCreateFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_NavigatorPostCreateFactory(module);
  }

  /**
   * Static path to the same checked call for a given module instance.
   */
  public static INavigatorPostCreate proxyNavigatorPostCreate(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.navigatorPostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
