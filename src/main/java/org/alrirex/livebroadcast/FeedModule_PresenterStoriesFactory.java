/*
 * Assembles the stories presenter from five inputs: feed cache, navigator, stories repository,
 * feed request helper and a weak reference to the library listener. Each input is drawn from its
 * provider only when get() is called. They are then passed to the feed module's presenterStories
 * in that fixed order, and a non-null check guards the result. The constructor and create() only
 * store providers, so building this factory resolves no dependency.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryStories;
import org.alrirex.livebroadcast.view.presenter.IPresenterStories;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;

/**
 * Has no state beyond its final fields. One factory can serve any number of get() calls, each
 * yielding whatever the module returns for that call.
 */
public final class FeedModule_PresenterStoriesFactory implements Factory<IPresenterStories> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<INavigatorLivebroadcast> navigatorProvider;

  private final Provider<IRepositoryStories> repositoryStoriesProvider;

  private final Provider<IHelperFeedRequest> helperFeedRequestProvider;

  /**
   * The listener is kept behind a WeakReference, and this factory only forwards it.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterStoriesFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider, Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<IRepositoryStories> repositoryStoriesProvider,
      Provider<IHelperFeedRequest> helperFeedRequestProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryStoriesProvider = repositoryStoriesProvider;
    this.helperFeedRequestProvider = helperFeedRequestProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterStories get() {
    // A single get() makes five provider calls, cache first and listener last, then one module
    // call. If presenterStories returns null, a NullPointerException is thrown instead of a value
    // being returned.
    return Preconditions.checkNotNull(
        module.presenterStories(cacheFeedProvider.get(), navigatorProvider.get(), repositoryStoriesProvider.get(), helperFeedRequestProvider.get(), refLibListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static FeedModule_PresenterStoriesFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider, Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<IRepositoryStories> repositoryStoriesProvider,
      Provider<IHelperFeedRequest> helperFeedRequestProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterStoriesFactory(module, cacheFeedProvider, navigatorProvider, repositoryStoriesProvider, helperFeedRequestProvider, refLibListenerProvider);
  }

  /**
   * Takes the five values directly, in the same order as the module method.
   */
  public static IPresenterStories proxyPresenterStories(FeedModule instance, ICacheFeed cacheFeed,
      INavigatorLivebroadcast navigator, IRepositoryStories repositoryStories,
      IHelperFeedRequest helperFeedRequest,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(instance.presenterStories(cacheFeed, navigator, repositoryStories, helperFeedRequest, refLibListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
