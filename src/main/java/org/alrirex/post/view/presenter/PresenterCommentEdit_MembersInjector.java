/*
 * Fills the five @Inject fields of PresenterCommentEdit for Dagger. It keeps one Provider per
 * field, and injectMembers asks each provider once per call and writes the value through a static
 * helper, starting with the library listener reference and ending with the post comments cache.
 * The static helpers do a plain assignment, so each can also set one dependency alone.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;

/**
 * Writes the presenter's fields directly, so those fields must stay non-private and in this
 * package.
 */
public final class PresenterCommentEdit_MembersInjector implements MembersInjector<PresenterCommentEdit> {
  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  private final Provider<IRepositoryCommentEdit> repositoryCommentEditProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<ICacheCommentAnswers> cacheCommentAnswersProvider;

  private final Provider<ICachePostComments> cachePostCommentsProvider;

  /**
   * Keeps the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public PresenterCommentEdit_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
      Provider<IRepositoryCommentEdit> repositoryCommentEditProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider,
      Provider<ICachePostComments> cachePostCommentsProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
    this.repositoryCommentEditProvider = repositoryCommentEditProvider;
    this.cachePostProvider = cachePostProvider;
    this.cacheCommentAnswersProvider = cacheCommentAnswersProvider;
    this.cachePostCommentsProvider = cachePostCommentsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only forwards to it.
   */
  public static MembersInjector<PresenterCommentEdit> create(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
      Provider<IRepositoryCommentEdit> repositoryCommentEditProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider,
      Provider<ICachePostComments> cachePostCommentsProvider) {
    return new PresenterCommentEdit_MembersInjector(
        refLibListenerProvider,
        repositoryCommentEditProvider,
        cachePostProvider,
        cacheCommentAnswersProvider,
        cachePostCommentsProvider);
  }

  @Override
  public void injectMembers(PresenterCommentEdit instance) {
    // The WeakReference is injected, not its target; the presenter calls get on it at each use.
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectRepositoryCommentEdit(instance, repositoryCommentEditProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectCacheCommentAnswers(instance, cacheCommentAnswersProvider.get());
    injectCachePostComments(instance, cachePostCommentsProvider.get());
  }

  /**
   * Plain assignment with no check, so a null argument leaves the field null.
   */
  public static void injectRefLibListener(
      PresenterCommentEdit instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectRepositoryCommentEdit(
      PresenterCommentEdit instance,
      IRepositoryCommentEdit repositoryCommentEdit) {
    instance.repositoryCommentEdit = repositoryCommentEdit;
  }

  public static void injectCachePost(
      PresenterCommentEdit instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectCacheCommentAnswers(
      PresenterCommentEdit instance,
      ICacheCommentAnswers cacheCommentAnswers) {
    instance.cacheCommentAnswers = cacheCommentAnswers;
  }

  public static void injectCachePostComments(
      PresenterCommentEdit instance,
      ICachePostComments cachePostComments) {
    instance.cachePostComments = cachePostComments;
  }
}
