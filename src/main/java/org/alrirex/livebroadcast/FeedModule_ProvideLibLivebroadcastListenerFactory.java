/*
 * Exposes the library listener supplied by the feed module. It has no inputs of its own and
 * refuses a null result.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the module is stored, so get() depends solely on what provideLibLivebroadcastListener
 * returns.
 */
public final class FeedModule_ProvideLibLivebroadcastListenerFactory implements Factory<ILibLivebroadcastListener> {
  private final FeedModule module;

  public FeedModule_ProvideLibLivebroadcastListenerFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ILibLivebroadcastListener get() {
    // Throws NullPointerException with the given message if the module yields null.
    return Preconditions.checkNotNull(module.provideLibLivebroadcastListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideLibLivebroadcastListenerFactory create(FeedModule module) {
    return new FeedModule_ProvideLibLivebroadcastListenerFactory(module);
  }

  /**
   * Static shortcut for a caller that already has a module instance.
   */
  public static ILibLivebroadcastListener proxyProvideLibLivebroadcastListener(FeedModule instance) {
    return Preconditions.checkNotNull(instance.provideLibLivebroadcastListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
