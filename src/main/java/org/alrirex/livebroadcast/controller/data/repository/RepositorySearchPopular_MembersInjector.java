/*
 * Sets the three package-visible dependency fields of an existing RepositorySearchPopular from
 * providers. injectMembers asks each provider for a value at injection time, in the order
 * search-popular cache, feed API, feed cache. It assigns each value through the matching static
 * method. The static methods can also be called directly with ready values, and each one
 * overwrites whatever the constructor stored in that field.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;

public final class RepositorySearchPopular_MembersInjector implements MembersInjector<RepositorySearchPopular> {
  private final Provider<ICacheSearchPopular> cacheSearchPopularProvider;

  private final Provider<IApiFeed> apiFeedProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * The providers are only stored here; none is queried until injectMembers runs.
   */
  public RepositorySearchPopular_MembersInjector(Provider<ICacheSearchPopular> cacheSearchPopularProvider, Provider<IApiFeed> apiFeedProvider, Provider<ICacheFeed> cacheFeedProvider) {  
    this.cacheSearchPopularProvider = cacheSearchPopularProvider;
    this.apiFeedProvider = apiFeedProvider;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  public static MembersInjector<RepositorySearchPopular> create(Provider<ICacheSearchPopular> cacheSearchPopularProvider, Provider<IApiFeed> apiFeedProvider, Provider<ICacheFeed> cacheFeedProvider){  
      return new RepositorySearchPopular_MembersInjector(cacheSearchPopularProvider, apiFeedProvider, cacheFeedProvider);
  }

  @Override
  public void injectMembers(RepositorySearchPopular instance) {  
    // get() runs on every injection, so whether instances are shared depends on each provider.
    injectCacheSearchPopular(instance, cacheSearchPopularProvider.get());
    injectApiFeed(instance, apiFeedProvider.get());
    injectCacheFeed(instance, cacheFeedProvider.get());
  }

  public static void injectCacheSearchPopular(RepositorySearchPopular instance, ICacheSearchPopular cacheSearchPopular) {
    instance.cacheSearchPopular = cacheSearchPopular;
  }

  public static void injectApiFeed(RepositorySearchPopular instance, IApiFeed apiFeed) {
    instance.apiFeed = apiFeed;
  }

  public static void injectCacheFeed(RepositorySearchPopular instance, ICacheFeed cacheFeed) {
    instance.cacheFeed = cacheFeed;
  }
}
