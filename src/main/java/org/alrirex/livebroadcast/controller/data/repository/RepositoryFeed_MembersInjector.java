/*
 * Fills the six dependency fields of a RepositoryFeed after it has been constructed. An instance
 * keeps one Provider per dependency, and injectMembers pulls a value from each provider and passes
 * it to a matching static inject method that writes the field directly. The static inject methods
 * can also be called on their own to set one field without the others. Because the fields are
 * assigned directly, RepositoryFeed must leave them reachable from this package rather than
 * private.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;

public final class RepositoryFeed_MembersInjector
    implements MembersInjector<RepositoryFeed> {
  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  /**
   * The listener arrives already wrapped in a WeakReference, so the field set on RepositoryFeed
   * does not by itself keep the listener alive.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  private final Provider<IApiFeed> apiFeedProvider;

  private final Provider<ModelFeedFilterType> modelProvider;

  private final Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider;

  public RepositoryFeed_MembersInjector(
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider,
      Provider<ModelFeedFilterType> modelProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider) {
    this.cacheFeedProvider = cacheFeedProvider;
    this.cacheFeedFilterProvider = cacheFeedFilterProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.apiFeedProvider = apiFeedProvider;
    this.modelProvider = modelProvider;
    this.helperFilterItemsTypeProvider = helperFilterItemsTypeProvider;
  }

  /**
   * Static factory with the same parameters as the constructor; it only forwards them and adds no
   * checks.
   */
  public static MembersInjector<RepositoryFeed> create(
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider,
      Provider<ModelFeedFilterType> modelProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider) {
    return new RepositoryFeed_MembersInjector(
        cacheFeedProvider,
        cacheFeedFilterProvider,
        refLibListenerProvider,
        apiFeedProvider,
        modelProvider,
        helperFilterItemsTypeProvider);
  }

  /**
   * Each provider's get is called exactly once per injectMembers call, in the order below. Whether
   * the same object or a new one comes back depends on how each Provider was built.
   */
  @Override
  public void injectMembers(RepositoryFeed instance) {
    injectCacheFeed(instance, cacheFeedProvider.get());
    injectCacheFeedFilter(instance, cacheFeedFilterProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectApiFeed(instance, apiFeedProvider.get());
    injectModel(instance, modelProvider.get());
    injectHelperFilterItemsType(instance, helperFilterItemsTypeProvider.get());
  }

  /**
   * Each static inject method overwrites one field on the given instance, so calling it again
   * replaces the earlier value.
   */
  public static void injectCacheFeed(
      RepositoryFeed instance, ICacheFeed cacheFeed) {
    instance.cacheFeed = cacheFeed;
  }

  public static void injectCacheFeedFilter(
      RepositoryFeed instance, ICacheFeedFilter cacheFeedFilter) {
    instance.cacheFeedFilter = cacheFeedFilter;
  }

  public static void injectRefLibListener(
      RepositoryFeed instance,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectApiFeed(
      RepositoryFeed instance, IApiFeed apiFeed) {
    instance.apiFeed = apiFeed;
  }

  public static void injectModel(
      RepositoryFeed instance, ModelFeedFilterType model) {
    instance.model = model;
  }

  public static void injectHelperFilterItemsType(
      RepositoryFeed instance, IHelperFilterItemsType helperFilterItemsType) {
    instance.helperFilterItemsType = helperFilterItemsType;
  }
}
