/*
 * Produces IApiPostShared by calling PostModule.apiPostShared on every get, with a
 * NullPointerException carrying a message if the module returns null. proxyApiPostShared performs
 * the same call and check for an existing module instance.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postshared.controller.data.network.IApiPostShared;

public final class PostModule_ApiPostSharedFactory implements Factory<IApiPostShared> {
  private final PostModule module;

  public PostModule_ApiPostSharedFactory(PostModule module) {
    this.module = module;
  }

  /**
   * This factory keeps nothing between calls, so each get builds a fresh Retrofit service.
   */
  @Override
  public IApiPostShared get() {
    return Preconditions.checkNotNull(
        module.apiPostShared(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostModule_ApiPostSharedFactory create(PostModule module) {
    return new PostModule_ApiPostSharedFactory(module);
  }

  /** Proxies {@link PostModule#apiPostShared()}. */
  public static IApiPostShared proxyApiPostShared(PostModule instance) {
    return Preconditions.checkNotNull(
        instance.apiPostShared(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
