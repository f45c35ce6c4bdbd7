/*
 * Injects the presenter into ActivityPostCreate from a Dagger provider, either through
 * injectMembers or through the static injectPresenter, which assigns the package-visible field
 * directly.
 */
package org.alrirex.postcreate.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;

public final class ActivityPostCreate_MembersInjector implements MembersInjector<ActivityPostCreate> {
  private final Provider<IPresenterPostCreate> presenterProvider;

  public ActivityPostCreate_MembersInjector(Provider<IPresenterPostCreate> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityPostCreate> create(
      Provider<IPresenterPostCreate> presenterProvider) {
    return new ActivityPostCreate_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityPostCreate instance) {
    // Makes one provider lookup per injection and overwrites whatever the field held before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActivityPostCreate instance,
      IPresenterPostCreate presenter) {
    instance.presenter = presenter;
  }
}
