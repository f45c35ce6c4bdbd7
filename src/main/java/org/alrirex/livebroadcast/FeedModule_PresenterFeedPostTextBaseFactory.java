/*
 * Supplies IPresenterFeedPostTextBase from five values: the feed cache, weak references to the
 * library listener and to the Application, and the bookmark and reaction repositories from the
 * postshared package. It passes them to FeedModule.presenterFeedPostTextBase. Each get() resolves
 * all five providers again and calls the module again, and the static proxy does the same with
 * values the caller already has. Both paths reject a null presenter from the module.
 */
package org.alrirex.livebroadcast;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostTextBase;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

public final class FeedModule_PresenterFeedPostTextBaseFactory
    implements Factory<IPresenterFeedPostTextBase> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * A weak reference to the library listener, which fills the second argument slot. It is not
   * dereferenced here.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibCallbackProvider;

  /**
   * Yields the Application wrapped in a WeakReference, used as the context argument. A cleared
   * reference reaches the module unchanged.
   */
  private final Provider<WeakReference<Application>> refContextProvider;

  private final Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider;

  /**
   * Supplies the IRepositoryPostReaction that fills the module method's fifth and last argument.
   */
  private final Provider<IRepositoryPostReaction> repositoryPostLikeProvider;

  public FeedModule_PresenterFeedPostTextBaseFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibCallbackProvider,
      Provider<WeakReference<Application>> refContextProvider,
      Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider,
      Provider<IRepositoryPostReaction> repositoryPostLikeProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibCallbackProvider = refLibCallbackProvider;
    this.refContextProvider = refContextProvider;
    this.repositoryPostBookmarkProvider = repositoryPostBookmarkProvider;
    this.repositoryPostLikeProvider = repositoryPostLikeProvider;
  }

  @Override
  public IPresenterFeedPostTextBase get() {
    // Arguments are evaluated left to right, so on every call the providers are queried in order
    // from the cache to the reaction repository. A null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedPostTextBase(
            cacheFeedProvider.get(),
            refLibCallbackProvider.get(),
            refContextProvider.get(),
            repositoryPostBookmarkProvider.get(),
            repositoryPostLikeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostTextBaseFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibCallbackProvider,
      Provider<WeakReference<Application>> refContextProvider,
      Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider,
      Provider<IRepositoryPostReaction> repositoryPostLikeProvider) {
    return new FeedModule_PresenterFeedPostTextBaseFactory(
        module,
        cacheFeedProvider,
        refLibCallbackProvider,
        refContextProvider,
        repositoryPostBookmarkProvider,
        repositoryPostLikeProvider);
  }

  public static IPresenterFeedPostTextBase proxyPresenterFeedPostTextBase(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibCallback,
      WeakReference<Application> refContext,
      IRepositoryPostBookmark repositoryPostBookmark,
      IRepositoryPostReaction repositoryPostLike) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostTextBase(
            cacheFeed, refLibCallback, refContext, repositoryPostBookmark, repositoryPostLike),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
