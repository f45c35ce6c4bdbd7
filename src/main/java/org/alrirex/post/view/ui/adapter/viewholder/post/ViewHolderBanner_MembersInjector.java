/*
 * Sets two injected fields of ViewHolderBanner, the weak listener reference and the cache helper,
 * from two providers. injectMembers gets one value from each per call, listener first. The static
 * setters write the package-private fields directly. The holder runs this from its constructor,
 * and setData reads helperCachePost at once while the listener is read later, inside a layout
 * callback.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.view.utils.IHelperCachePost;

public final class ViewHolderBanner_MembersInjector implements MembersInjector<ViewHolderBanner> {
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  private final Provider<IHelperCachePost> helperCachePostProvider;

  public ViewHolderBanner_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IHelperCachePost> helperCachePostProvider) {
    this.refLibPostListenerProvider = refLibPostListenerProvider;
    this.helperCachePostProvider = helperCachePostProvider;
  }

  public static MembersInjector<ViewHolderBanner> create(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IHelperCachePost> helperCachePostProvider) {
    return new ViewHolderBanner_MembersInjector(refLibPostListenerProvider, helperCachePostProvider);
  }

  @Override
  public void injectMembers(ViewHolderBanner instance) {
    // Only the reference object is stored here. The holder calls get() on it at request time, when
    // it may already be cleared.
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
    injectHelperCachePost(instance, helperCachePostProvider.get());
  }

  public static void injectRefLibPostListener(ViewHolderBanner instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    instance.refLibPostListener = refLibPostListener;
  }

  public static void injectHelperCachePost(ViewHolderBanner instance,
      IHelperCachePost helperCachePost) {
    instance.helperCachePost = helperCachePost;
  }
}
