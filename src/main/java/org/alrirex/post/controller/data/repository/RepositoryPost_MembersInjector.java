/*
 * Fills a RepositoryPost's API client, post cache and weak library-listener reference from three
 * Providers. injectMembers pulls one value per Provider and writes it through a static setter into
 * the matching package-visible field. This ties the class to the target's field names and package.
 * create is a static wrapper around the constructor.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryPost_MembersInjector implements MembersInjector<RepositoryPost> {
  private final Provider<IApiPost> apiPostProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  /**
   * Stores the Providers without calling them, so building the injector builds none of the
   * dependencies.
   */
  public RepositoryPost_MembersInjector(Provider<IApiPost> apiPostProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.apiPostProvider = apiPostProvider;
    this.cachePostProvider = cachePostProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<RepositoryPost> create(Provider<IApiPost> apiPostProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new RepositoryPost_MembersInjector(apiPostProvider, cachePostProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(RepositoryPost instance) {
    injectApiPost(instance, apiPostProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectApiPost(RepositoryPost instance, IApiPost apiPost) {
    instance.apiPost = apiPost;
  }

  public static void injectCachePost(RepositoryPost instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectRefLibListener(RepositoryPost instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
