/*
 * Dagger members injector that, on each injectMembers call, writes one presenter instance from its
 * provider into ActivityCommentEdit's package-visible presenter field.
 */
package org.alrirex.post.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterCommentEdit;

public final class ActivityCommentEdit_MembersInjector implements MembersInjector<ActivityCommentEdit> {
  private final Provider<IPresenterCommentEdit> presenterProvider;

  public ActivityCommentEdit_MembersInjector(Provider<IPresenterCommentEdit> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityCommentEdit> create(
      Provider<IPresenterCommentEdit> presenterProvider) {
    return new ActivityCommentEdit_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityCommentEdit instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can also be set without an injector instance.
   */
  public static void injectPresenter(ActivityCommentEdit instance,
      IPresenterCommentEdit presenter) {
    instance.presenter = presenter;
  }
}
