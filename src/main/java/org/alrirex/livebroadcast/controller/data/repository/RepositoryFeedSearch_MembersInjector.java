/*
 * Dagger MembersInjector that fills the three injectable fields of RepositoryFeedSearch from
 * providers. Each injectMembers call asks every provider for a value and assigns the cache, the
 * library listener and the API in that order. The static inject methods each assign one field and
 * can be called on their own. The fields are written directly, which works because this class
 * shares the repository's package and those fields have package access.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;

public final class RepositoryFeedSearch_MembersInjector
    implements MembersInjector<RepositoryFeedSearch> {
  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  private final Provider<IApiFeed> apiFeedProvider;

  public RepositoryFeedSearch_MembersInjector(
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider) {
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.apiFeedProvider = apiFeedProvider;
  }

  /**
   * Factory that takes the same providers as the constructor; they are stored and read only when
   * injectMembers runs.
   */
  public static MembersInjector<RepositoryFeedSearch> create(
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider) {
    return new RepositoryFeedSearch_MembersInjector(
        cacheFeedProvider, refLibListenerProvider, apiFeedProvider);
  }

  @Override
  public void injectMembers(RepositoryFeedSearch instance) {
    injectCacheFeed(instance, cacheFeedProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectApiFeed(instance, apiFeedProvider.get());
  }

  public static void injectCacheFeed(RepositoryFeedSearch instance, ICacheFeed cacheFeed) {
    instance.cacheFeed = cacheFeed;
  }

  public static void injectRefLibListener(
      RepositoryFeedSearch instance,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectApiFeed(RepositoryFeedSearch instance, IApiFeed apiFeed) {
    instance.apiFeed = apiFeed;
  }
}
