/*
 * Implements Dagger's MembersInjector for ActivityStories. injectMembers takes an
 * IPresenterStories from the provider on each call and assigns it through injectMPresenter, which
 * writes the activity's package-visible mPresenter field. create is a static factory over the same
 * constructor.
 */
package org.alrirex.livebroadcast.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterStories;

public final class ActivityStories_MembersInjector implements MembersInjector<ActivityStories> {
  private final Provider<IPresenterStories> mPresenterProvider;

  public ActivityStories_MembersInjector(Provider<IPresenterStories> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityStories> create(
      Provider<IPresenterStories> mPresenterProvider) {
    return new ActivityStories_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityStories instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ActivityStories instance, IPresenterStories mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
