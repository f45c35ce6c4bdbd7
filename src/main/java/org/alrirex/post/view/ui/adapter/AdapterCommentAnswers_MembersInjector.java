/*
 * Fills the three @Inject fields of AdapterCommentAnswers for Dagger. injectMembers asks each
 * provider for one value per call, in the order post cache, comment-answer cache, presenter, and
 * passes each value to a static setter. The setters assign the package-visible fields directly
 * from this class, which is why those fields cannot be private.
 */
package org.alrirex.post.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.view.presenter.IPresenterCommentAnswer;

public final class AdapterCommentAnswers_MembersInjector implements MembersInjector<AdapterCommentAnswers> {
  private final Provider<ICachePost> cachePostProvider;

  private final Provider<ICacheCommentAnswers> cacheCommentAnswersProvider;

  private final Provider<IPresenterCommentAnswer> presenterCommentAnswerProvider;

  public AdapterCommentAnswers_MembersInjector(
      Provider<ICachePost> cachePostProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider,
      Provider<IPresenterCommentAnswer> presenterCommentAnswerProvider) {
    this.cachePostProvider = cachePostProvider;
    this.cacheCommentAnswersProvider = cacheCommentAnswersProvider;
    this.presenterCommentAnswerProvider = presenterCommentAnswerProvider;
  }

  /**
   * Only wraps the providers; no value is requested from them until injectMembers runs.
   */
  public static MembersInjector<AdapterCommentAnswers> create(
      Provider<ICachePost> cachePostProvider,
      Provider<ICacheCommentAnswers> cacheCommentAnswersProvider,
      Provider<IPresenterCommentAnswer> presenterCommentAnswerProvider) {
    return new AdapterCommentAnswers_MembersInjector(
        cachePostProvider, cacheCommentAnswersProvider, presenterCommentAnswerProvider);
  }

  @Override
  public void injectMembers(AdapterCommentAnswers instance) {
    injectCachePost(instance, cachePostProvider.get());
    injectCacheCommentAnswers(instance, cacheCommentAnswersProvider.get());
    injectPresenterCommentAnswer(instance, presenterCommentAnswerProvider.get());
  }

  /**
   * Each static setter assigns one field on its own, without touching the other providers.
   */
  public static void injectCachePost(AdapterCommentAnswers instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectCacheCommentAnswers(AdapterCommentAnswers instance,
      ICacheCommentAnswers cacheCommentAnswers) {
    instance.cacheCommentAnswers = cacheCommentAnswers;
  }

  public static void injectPresenterCommentAnswer(AdapterCommentAnswers instance,
      IPresenterCommentAnswer presenterCommentAnswer) {
    instance.presenterCommentAnswer = presenterCommentAnswer;
  }
}
