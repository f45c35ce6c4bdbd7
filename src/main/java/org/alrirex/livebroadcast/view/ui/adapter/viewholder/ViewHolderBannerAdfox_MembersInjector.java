/*
 * Injects the feed cache and the library-listener reference into a ViewHolderBannerAdfox for
 * Dagger. It keeps one provider per field. injectMembers pulls a value from each provider and
 * writes it into the holder's package-visible fields through the static inject methods.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public final class ViewHolderBannerAdfox_MembersInjector implements MembersInjector<ViewHolderBannerAdfox> {
  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public ViewHolderBannerAdfox_MembersInjector(
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<ViewHolderBannerAdfox> create(
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new ViewHolderBannerAdfox_MembersInjector(cacheFeedProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(ViewHolderBannerAdfox instance) {
    // The cache is set before the listener reference. Both are fetched fresh from their providers
    // on every call.
    injectCacheFeed(instance, cacheFeedProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectCacheFeed(ViewHolderBannerAdfox instance, ICacheFeed cacheFeed) {
    instance.cacheFeed = cacheFeed;
  }

  /**
   * Can be called on its own with a value already obtained. It stores the WeakReference wrapper
   * itself, so the holder resolves the listener only when it binds.
   */
  public static void injectRefLibListener(ViewHolderBannerAdfox instance,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
