/*
 * Dagger members injector that sets ActivityPost's presenter and answer-helper fields, taking one
 * instance from each provider per injectMembers call. The static per-field methods write directly
 * into the package-visible fields, so those fields cannot be made private while this class uses
 * them.
 */
package org.alrirex.post.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterActivityPost;
import org.alrirex.post.view.utils.HelperAnswer;

public final class ActivityPost_MembersInjector implements MembersInjector<ActivityPost> {
  private final Provider<IPresenterActivityPost> presenterProvider;

  private final Provider<HelperAnswer> helperAnswerProvider;

  public ActivityPost_MembersInjector(Provider<IPresenterActivityPost> presenterProvider,
                                      Provider<HelperAnswer> helperAnswerProvider) {
    this.presenterProvider = presenterProvider;
    this.helperAnswerProvider = helperAnswerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the presenter provider first and the helper
   * provider second.
   */
  public static MembersInjector<ActivityPost> create(
      Provider<IPresenterActivityPost> presenterProvider,
      Provider<HelperAnswer> helperAnswerProvider) {
    return new ActivityPost_MembersInjector(presenterProvider, helperAnswerProvider);
  }

  @Override
  public void injectMembers(ActivityPost instance) {
    // Presenter first, then helper; ActivityPost uses both only after injection returns.
    injectPresenter(instance, presenterProvider.get());
    injectHelperAnswer(instance, helperAnswerProvider.get());
  }

  public static void injectPresenter(ActivityPost instance, IPresenterActivityPost presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelperAnswer(ActivityPost instance, HelperAnswer helperAnswer) {
    instance.helperAnswer = helperAnswer;
  }
}
