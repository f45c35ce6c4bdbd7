/*
 * Produces IApiPost by calling PostModule.apiPost on every get. If the module returns null, it
 * fails with a NullPointerException that carries a message. proxyApiPost performs the same call
 * and check without needing a factory instance.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.network.IApiPost;

public final class PostModule_ApiPostFactory implements Factory<IApiPost> {
  private final PostModule module;

  public PostModule_ApiPostFactory(PostModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call builds a new API through the module.
   */
  @Override
  public IApiPost get() {
    return Preconditions.checkNotNull(
        module.apiPost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostModule_ApiPostFactory create(PostModule module) {
    return new PostModule_ApiPostFactory(module);
  }

  /** Proxies {@link PostModule#apiPost()}. */
  public static IApiPost proxyApiPost(PostModule instance) {
    return Preconditions.checkNotNull(
        instance.apiPost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
