/*
 * Dagger members injector for HelperAnswer. Each injectMembers call takes a value from the
 * presenter Provider and passes it to the static injectPresenter, which writes the package-private
 * presenter field directly. HelperAnswer's constructor uses presenter right after injection, so
 * the field must be set by then.
 */
package org.alrirex.post.view.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterHelperAnswer;

public final class HelperAnswer_MembersInjector implements MembersInjector<HelperAnswer> {
  private final Provider<IPresenterHelperAnswer> presenterProvider;

  public HelperAnswer_MembersInjector(Provider<IPresenterHelperAnswer> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelperAnswer> create(
      Provider<IPresenterHelperAnswer> presenterProvider) {
    return new HelperAnswer_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelperAnswer instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HelperAnswer instance,
      IPresenterHelperAnswer presenter) {
    instance.presenter = presenter;
  }
}
