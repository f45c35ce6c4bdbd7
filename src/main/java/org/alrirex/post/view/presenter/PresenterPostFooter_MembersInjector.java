/*
 * Assigns PresenterPostFooter's library listener and post cache from providers. injectMembers
 * writes both fields through static helpers, and those helpers can also be used alone.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;

public final class PresenterPostFooter_MembersInjector implements MembersInjector<PresenterPostFooter> {
  /**
   * Supplies the weak reference that PresenterPostFooter uses for logging.
   */
  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  /**
   * Supplies the post cache that holds the post id and the text-only flag.
   */
  private final Provider<ICachePost> cachePostProvider;

  public PresenterPostFooter_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
      Provider<ICachePost> cachePostProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
    this.cachePostProvider = cachePostProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PresenterPostFooter> create(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
      Provider<ICachePost> cachePostProvider) {
    return new PresenterPostFooter_MembersInjector(refLibListenerProvider, cachePostProvider);
  }

  @Override
  public void injectMembers(PresenterPostFooter instance) {
    // Takes one value from each provider per call: the listener first, then the cache.
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectCachePost(instance, cachePostProvider.get());
  }

  public static void injectRefLibListener(
      PresenterPostFooter instance, WeakReference<ILibPostListener> refLibListener) {
    // Direct field write; it relies on the field being non-private and on this class sharing its
    // package.
    instance.refLibListener = refLibListener;
  }

  public static void injectCachePost(PresenterPostFooter instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }
}
