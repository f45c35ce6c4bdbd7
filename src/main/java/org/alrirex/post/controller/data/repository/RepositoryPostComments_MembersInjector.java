/*
 * Fills the four dependency fields of a RepositoryPostComments: the post-comments cache, the post
 * cache, the API client and a weak reference to the library listener. The Providers are held from
 * construction. injectMembers pulls one value from each and writes it through a matching static
 * setter into the instance's package-visible field, in a fixed order: comments cache, post cache,
 * API, listener. create only wraps the constructor so callers get the injector typed as
 * MembersInjector.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryPostComments_MembersInjector implements MembersInjector<RepositoryPostComments> {
  private final Provider<ICachePostComments> cachePostCommentsProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<IApiPost> apiPostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public RepositoryPostComments_MembersInjector(
      Provider<ICachePostComments> cachePostCommentsProvider, Provider<ICachePost> cachePostProvider,
      Provider<IApiPost> apiPostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.cachePostCommentsProvider = cachePostCommentsProvider;
    this.cachePostProvider = cachePostProvider;
    this.apiPostProvider = apiPostProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<RepositoryPostComments> create(
      Provider<ICachePostComments> cachePostCommentsProvider, Provider<ICachePost> cachePostProvider,
      Provider<IApiPost> apiPostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new RepositoryPostComments_MembersInjector(cachePostCommentsProvider, cachePostProvider, apiPostProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(RepositoryPostComments instance) {
    injectCachePostComments(instance, cachePostCommentsProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectApiPost(instance, apiPostProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectCachePostComments(RepositoryPostComments instance,
      ICachePostComments cachePostComments) {
    instance.cachePostComments = cachePostComments;
  }

  /**
   * Like the other setters, assigns the given object directly without copying or validating it.
   */
  public static void injectCachePost(RepositoryPostComments instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectApiPost(RepositoryPostComments instance, IApiPost apiPost) {
    instance.apiPost = apiPost;
  }

  public static void injectRefLibListener(RepositoryPostComments instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
