/*
 * Fills the three @Inject fields of LibLivebroadcast from providers. injectMembers sets the
 * navigator, the feed cache and the feed-request helper in that order, each from its own provider.
 * The static inject methods set one field each from a value the caller already holds. Plain
 * assignment works because those fields in LibLivebroadcast have package access and this class is
 * in the same package.
 */
package org.alrirex.livebroadcast;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;

public final class LibLivebroadcast_MembersInjector implements MembersInjector<LibLivebroadcast> {
  private final Provider<INavigatorLivebroadcast> navigatorProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<IHelperFeedRequest> helperFeedRequestProvider;

  public LibLivebroadcast_MembersInjector(
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<IHelperFeedRequest> helperFeedRequestProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheFeedProvider = cacheFeedProvider;
    this.helperFeedRequestProvider = helperFeedRequestProvider;
  }

  /**
   * Returns the interface type, so callers only depend on MembersInjector, not on this class.
   */
  public static MembersInjector<LibLivebroadcast> create(
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<IHelperFeedRequest> helperFeedRequestProvider) {
    return new LibLivebroadcast_MembersInjector(
        navigatorProvider, cacheFeedProvider, helperFeedRequestProvider);
  }

  @Override
  public void injectMembers(LibLivebroadcast instance) {
    // Each call pulls a value from every provider; whether repeated calls return the same objects
    // depends on the providers passed in, not on this class.
    instance.navigator = navigatorProvider.get();
    instance.cacheFeed = cacheFeedProvider.get();
    instance.helperFeedRequest = helperFeedRequestProvider.get();
  }

  /**
   * Sets only the navigator and leaves the other two fields unchanged.
   */
  public static void injectNavigator(
      LibLivebroadcast instance, INavigatorLivebroadcast navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheFeed(
      LibLivebroadcast instance, ICacheFeed cacheFeed) {
    instance.cacheFeed = cacheFeed;
  }

  public static void injectHelperFeedRequest(
      LibLivebroadcast instance, IHelperFeedRequest helperFeedRequest) {
    instance.helperFeedRequest = helperFeedRequest;
  }
}
