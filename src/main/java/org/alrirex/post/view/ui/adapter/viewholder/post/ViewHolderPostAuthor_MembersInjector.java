/*
 * Sets two injected fields of ViewHolderPostAuthor, the post cache and the weak listener
 * reference, from two providers. injectMembers gets one value from each per call, cache first. The
 * static setters write the package-private fields directly. The author holder's setData and header
 * callbacks read both fields, so its constructor runs this before the first bind.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;

public final class ViewHolderPostAuthor_MembersInjector implements MembersInjector<ViewHolderPostAuthor> {
  private final Provider<ICachePost> cachePostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  public ViewHolderPostAuthor_MembersInjector(Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider) {
    this.cachePostProvider = cachePostProvider;
    this.refLibPostListenerProvider = refLibPostListenerProvider;
  }

  public static MembersInjector<ViewHolderPostAuthor> create(
      Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider) {
    return new ViewHolderPostAuthor_MembersInjector(cachePostProvider, refLibPostListenerProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostAuthor instance) {
    injectCachePost(instance, cachePostProvider.get());
    // Only the WeakReference object is stored. The holder calls get() on each use and does not
    // check it for null.
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
  }

  public static void injectCachePost(ViewHolderPostAuthor instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectRefLibPostListener(ViewHolderPostAuthor instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    instance.refLibPostListener = refLibPostListener;
  }
}
