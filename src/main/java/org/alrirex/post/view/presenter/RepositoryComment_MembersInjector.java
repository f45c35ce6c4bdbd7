/*
 * Fills RepositoryComment's four injected fields (the API, the post cache, the post comments cache
 * and the weak library listener) from providers. RepositoryComment's constructor reaches this
 * through the post component's inject call. injectMembers takes one value from each provider per
 * call, and the static helpers write each field directly so they can also be used alone.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryComment_MembersInjector implements MembersInjector<RepositoryComment> {
  /**
   * One provider for each injected field of RepositoryComment, in the order the constructor
   * receives them.
   */
  private final Provider<IApiPost> apiPostProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<ICachePostComments> cachePostCommentsProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public RepositoryComment_MembersInjector(
      Provider<IApiPost> apiPostProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<ICachePostComments> cachePostCommentsProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.apiPostProvider = apiPostProvider;
    this.cachePostProvider = cachePostProvider;
    this.cachePostCommentsProvider = cachePostCommentsProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same argument order.
   */
  public static MembersInjector<RepositoryComment> create(
      Provider<IApiPost> apiPostProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<ICachePostComments> cachePostCommentsProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new RepositoryComment_MembersInjector(
        apiPostProvider, cachePostProvider, cachePostCommentsProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(RepositoryComment instance) {
    // Values are taken in the order API, post cache, comments cache, listener. Whether each is a
    // new object depends on how the providers are bound.
    injectApiPost(instance, apiPostProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectCachePostComments(instance, cachePostCommentsProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectApiPost(RepositoryComment instance, IApiPost apiPost) {
    // Direct field writes like this one need the target field non-private and this class in the
    // same package.
    instance.apiPost = apiPost;
  }

  public static void injectCachePost(RepositoryComment instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectCachePostComments(
      RepositoryComment instance, ICachePostComments cachePostComments) {
    instance.cachePostComments = cachePostComments;
  }

  public static void injectRefLibListener(
      RepositoryComment instance, WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
