/*
 * Fills the six @Inject fields of PresenterCommentAnswers for Dagger. The constructor or create
 * keeps one Provider per field; injectMembers then calls get on each provider once per injection
 * and writes the results through static helpers, navigator first and the library listener
 * reference last. The helpers only assign a field, so they can also set a single dependency on an
 * existing instance.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.INavigatorPost;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryPost;

/**
 * The helpers write the presenter's fields directly, so those fields must stay non-private and the
 * injector must stay in the same package.
 */
public final class PresenterCommentAnswers_MembersInjector implements MembersInjector<PresenterCommentAnswers> {
  private final Provider<INavigatorPost> navigatorProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<ICacheCommentAnswers> cacheCommentAnswersProvider;

  private final Provider<IRepositoryPost> repositoryPostProvider;

  private final Provider<IRepositoryPostCommentsAnswer> repositoryPostCommentsAnswerProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public PresenterCommentAnswers_MembersInjector(
      Provider<INavigatorPost> navigatorProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider,
      Provider<IRepositoryPost> repositoryPostProvider,
      Provider<IRepositoryPostCommentsAnswer> repositoryPostCommentsAnswerProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cachePostProvider = cachePostProvider;
    this.cacheCommentAnswersProvider = cacheCommentAnswersProvider;
    this.repositoryPostProvider = repositoryPostProvider;
    this.repositoryPostCommentsAnswerProvider = repositoryPostCommentsAnswerProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Builds an injector that behaves like one made by the constructor; the providers are kept, not
   * resolved, so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<PresenterCommentAnswers> create(
      Provider<INavigatorPost> navigatorProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider,
      Provider<IRepositoryPost> repositoryPostProvider,
      Provider<IRepositoryPostCommentsAnswer> repositoryPostCommentsAnswerProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new PresenterCommentAnswers_MembersInjector(
        navigatorProvider,
        cachePostProvider,
        cacheCommentAnswersProvider,
        repositoryPostProvider,
        repositoryPostCommentsAnswerProvider,
        refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterCommentAnswers instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectCacheCommentAnswers(instance, cacheCommentAnswersProvider.get());
    injectRepositoryPost(instance, repositoryPostProvider.get());
    injectRepositoryPostCommentsAnswer(instance, repositoryPostCommentsAnswerProvider.get());
    // The WeakReference itself is injected, not its target, so the presenter reads the library
    // listener through get at each use.
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  /**
   * Assigns without checks, so a null argument simply leaves the field null.
   */
  public static void injectNavigator(
      PresenterCommentAnswers instance, INavigatorPost navigator) {
    instance.navigator = navigator;
  }

  public static void injectCachePost(
      PresenterCommentAnswers instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectCacheCommentAnswers(
      PresenterCommentAnswers instance,
      ICacheCommentAnswers cacheCommentAnswers) {
    instance.cacheCommentAnswers = cacheCommentAnswers;
  }

  public static void injectRepositoryPost(
      PresenterCommentAnswers instance, IRepositoryPost repositoryPost) {
    instance.repositoryPost = repositoryPost;
  }

  public static void injectRepositoryPostCommentsAnswer(
      PresenterCommentAnswers instance,
      IRepositoryPostCommentsAnswer repositoryPostCommentsAnswer) {
    instance.repositoryPostCommentsAnswer = repositoryPostCommentsAnswer;
  }

  public static void injectRefLibListener(
      PresenterCommentAnswers instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
