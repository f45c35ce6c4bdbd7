/*
 * Fills the three dependency fields of a RepositoryPostCommentsAnswer from Providers: the API
 * client, a weak reference to the library listener, and the comment-answers cache. injectMembers
 * asks each Provider for a value with get() and hands it to a static setter. That setter writes
 * straight into the instance's package-visible field, so the target class must keep those fields
 * non-private and in this package. The static setters can also be called on their own with values
 * built elsewhere.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryPostCommentsAnswer_MembersInjector implements MembersInjector<RepositoryPostCommentsAnswer> {
  private final Provider<IApiPost> apiPostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  private final Provider<ICacheCommentAnswers> cacheCommentAnswersProvider;

  /**
   * Keeps only the Providers; no dependency is fetched until injectMembers runs.
   */
  public RepositoryPostCommentsAnswer_MembersInjector(Provider<IApiPost> apiPostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider) {
    this.apiPostProvider = apiPostProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.cacheCommentAnswersProvider = cacheCommentAnswersProvider;
  }

  public static MembersInjector<RepositoryPostCommentsAnswer> create(Provider<IApiPost> apiPostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider) {
    return new RepositoryPostCommentsAnswer_MembersInjector(apiPostProvider, refLibListenerProvider, cacheCommentAnswersProvider);
  }

  @Override
  public void injectMembers(RepositoryPostCommentsAnswer instance) {
    injectApiPost(instance, apiPostProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectCacheCommentAnswers(instance, cacheCommentAnswersProvider.get());
  }

  public static void injectApiPost(RepositoryPostCommentsAnswer instance, IApiPost apiPost) {
    instance.apiPost = apiPost;
  }

  public static void injectRefLibListener(RepositoryPostCommentsAnswer instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectCacheCommentAnswers(RepositoryPostCommentsAnswer instance,
      ICacheCommentAnswers cacheCommentAnswers) {
    instance.cacheCommentAnswers = cacheCommentAnswers;
  }
}
