/*
 * Supplies IApiPostCreate by delegating to PostCreateSingleModule.apiPostCreate, and throws
 * NullPointerException if that returns null.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.network.IApiPostCreate;

public final class PostCreateSingleModule_ApiPostCreateFactory implements Factory<IApiPostCreate> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_ApiPostCreateFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time without caching, so repeated calls build repeated clients; reuse
   * depends on the component's scoping.
   */
  @Override
  public IApiPostCreate get() {
    return Preconditions.checkNotNull(
        module.apiPostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostCreateSingleModule_ApiPostCreateFactory create(PostCreateSingleModule module) {
    return new PostCreateSingleModule_ApiPostCreateFactory(module);
  }

  /**
   * Same check as get, but on any module instance and without a factory object.
   */
  public static IApiPostCreate proxyApiPostCreate(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.apiPostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
