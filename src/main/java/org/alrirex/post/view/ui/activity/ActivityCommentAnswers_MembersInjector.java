/*
 * Dagger members injector that fills ActivityCommentAnswers' presenter and answer-helper fields
 * from two providers. injectMembers pulls one instance from each provider per call. The static
 * inject methods let each field be set on its own, which requires the fields to be package-visible
 * rather than private.
 */
package org.alrirex.post.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterCommentAnswer;
import org.alrirex.post.view.utils.HelperAnswer;

public final class ActivityCommentAnswers_MembersInjector implements MembersInjector<ActivityCommentAnswers> {
  private final Provider<IPresenterCommentAnswer> presenterProvider;

  private final Provider<HelperAnswer> helperAnswerProvider;

  public ActivityCommentAnswers_MembersInjector(Provider<IPresenterCommentAnswer> presenterProvider,
                                         Provider<HelperAnswer> helperAnswerProvider) {
    this.presenterProvider = presenterProvider;
    this.helperAnswerProvider = helperAnswerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same two providers in the same order.
   */
  public static MembersInjector<ActivityCommentAnswers> create(
      Provider<IPresenterCommentAnswer> presenterProvider,
      Provider<HelperAnswer> helperAnswerProvider) {
    return new ActivityCommentAnswers_MembersInjector(presenterProvider, helperAnswerProvider);
  }

  @Override
  public void injectMembers(ActivityCommentAnswers instance) {
    // The presenter is set before the helper; each provider is queried once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectHelperAnswer(instance, helperAnswerProvider.get());
  }

  public static void injectPresenter(ActivityCommentAnswers instance,
      IPresenterCommentAnswer presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelperAnswer(ActivityCommentAnswers instance,
      HelperAnswer helperAnswer) {
    instance.helperAnswer = helperAnswer;
  }
}
