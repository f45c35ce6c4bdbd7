/*
 * Fills the three @Inject fields of PresenterHelperAnswer from providers. PresenterHelperAnswer's
 * constructor reaches this through the post component's inject call. injectMembers takes one value
 * from each provider and writes it through the static helpers, which can also be called on their
 * own.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryComment;

public final class PresenterHelperAnswer_MembersInjector implements MembersInjector<PresenterHelperAnswer> {
  /**
   * One provider for each injected field of PresenterHelperAnswer.
   */
  private final Provider<IRepositoryComment> repositoryCommentProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public PresenterHelperAnswer_MembersInjector(
      Provider<IRepositoryComment> repositoryCommentProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.repositoryCommentProvider = repositoryCommentProvider;
    this.cachePostProvider = cachePostProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PresenterHelperAnswer> create(
      Provider<IRepositoryComment> repositoryCommentProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new PresenterHelperAnswer_MembersInjector(
        repositoryCommentProvider, cachePostProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterHelperAnswer instance) {
    // Each call asks every provider for a value, in the order repository, cache, library listener.
    // Whether a fresh object comes back depends on how the providers are bound.
    injectRepositoryComment(instance, repositoryCommentProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectRepositoryComment(
      PresenterHelperAnswer instance, IRepositoryComment repositoryComment) {
    // Writes the field directly, so the field must not be private and this class must stay in the
    // same package.
    instance.repositoryComment = repositoryComment;
  }

  public static void injectCachePost(PresenterHelperAnswer instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectRefLibListener(
      PresenterHelperAnswer instance, WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
