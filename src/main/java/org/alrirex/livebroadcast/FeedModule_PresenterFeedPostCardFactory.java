/*
 * Creates IPresenterFeedPostCard from a single feed cache dependency through
 * FeedModule.presenterFeedPostCard, by way of either get() or the static proxy. It fails with
 * NullPointerException when the module returns null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostCard;

public final class FeedModule_PresenterFeedPostCardFactory
    implements Factory<IPresenterFeedPostCard> {
  private final FeedModule module;

  /**
   * This provider is queried once per get() call. Whether presenters share one cache depends on
   * how the provider is bound.
   */
  private final Provider<ICacheFeed> cacheFeedProvider;

  public FeedModule_PresenterFeedPostCardFactory(
      FeedModule module, Provider<ICacheFeed> cacheFeedProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  @Override
  public IPresenterFeedPostCard get() {
    // Nothing is reused from earlier calls, because each call goes back to the module. The module
    // must not return null, or this check throws.
    return Preconditions.checkNotNull(
        module.presenterFeedPostCard(cacheFeedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostCardFactory create(
      FeedModule module, Provider<ICacheFeed> cacheFeedProvider) {
    return new FeedModule_PresenterFeedPostCardFactory(module, cacheFeedProvider);
  }

  public static IPresenterFeedPostCard proxyPresenterFeedPostCard(
      FeedModule instance, ICacheFeed cacheFeed) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostCard(cacheFeed),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
