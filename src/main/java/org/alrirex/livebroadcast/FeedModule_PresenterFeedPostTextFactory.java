/*
 * Creates IPresenterFeedPostText by passing the feed cache from its provider to
 * FeedModule.presenterFeedPostText, through get() or the static proxy. It throws
 * NullPointerException if the module yields null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostText;

public final class FeedModule_PresenterFeedPostTextFactory
    implements Factory<IPresenterFeedPostText> {
  private final FeedModule module;

  /**
   * This provider is asked again on every get(). Whether presenters share one cache instance
   * depends on how the provider is bound.
   */
  private final Provider<ICacheFeed> cacheFeedProvider;

  public FeedModule_PresenterFeedPostTextFactory(
      FeedModule module, Provider<ICacheFeed> cacheFeedProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  @Override
  public IPresenterFeedPostText get() {
    // Nothing is kept between calls, so two calls mean two calls to the module. A null from the
    // module fails this check with the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedPostText(cacheFeedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostTextFactory create(
      FeedModule module, Provider<ICacheFeed> cacheFeedProvider) {
    return new FeedModule_PresenterFeedPostTextFactory(module, cacheFeedProvider);
  }

  public static IPresenterFeedPostText proxyPresenterFeedPostText(
      FeedModule instance, ICacheFeed cacheFeed) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostText(cacheFeed),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
