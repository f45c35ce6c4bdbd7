/*
 * Produces the navigator by calling PostModule.navigatorPost on every get, with a null check that
 * throws a NullPointerException with a message. The proxy method performs the same call on a
 * module instance without a factory.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostModule_NavigatorPostFactory implements Factory<INavigatorPost> {
  private final PostModule module;

  public PostModule_NavigatorPostFactory(PostModule module) {
    this.module = module;
  }

  /**
   * Each call constructs a new NavigatorPost, which needs LibPost's static component to be set.
   */
  @Override
  public INavigatorPost get() {
    return Preconditions.checkNotNull(
        module.navigatorPost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostModule_NavigatorPostFactory create(PostModule module) {
    return new PostModule_NavigatorPostFactory(module);
  }

  /** Proxies {@link PostModule#navigatorPost()}. */
  public static INavigatorPost proxyNavigatorPost(PostModule instance) {
    return Preconditions.checkNotNull(
        instance.navigatorPost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
