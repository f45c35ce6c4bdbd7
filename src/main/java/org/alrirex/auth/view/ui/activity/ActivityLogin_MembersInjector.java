/*
 * Dagger injector that gives ActivityLogin its presenter. The stored provider is asked for a value
 * only inside injectMembers, and the static setter assigns the activity's field directly.
 */
package org.alrirex.auth.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterActivityLogin;

public final class ActivityLogin_MembersInjector implements MembersInjector<ActivityLogin> {
  private final Provider<IPresenterActivityLogin> presenterActivityLoginProvider;

  public ActivityLogin_MembersInjector(Provider<IPresenterActivityLogin> presenterActivityLoginProvider) {
    this.presenterActivityLoginProvider = presenterActivityLoginProvider;
  }

  public static MembersInjector<ActivityLogin> create(
      Provider<IPresenterActivityLogin> presenterActivityLoginProvider) {
    return new ActivityLogin_MembersInjector(presenterActivityLoginProvider);
  }

  @Override
  public void injectMembers(ActivityLogin instance) {
    // get() is called once per injection, and ActivityLogin reads this field right after its own
    // inject call in onCreate.
    injectPresenterActivityLogin(instance, presenterActivityLoginProvider.get());
  }

  public static void injectPresenterActivityLogin(ActivityLogin instance,
      IPresenterActivityLogin presenterActivityLogin) {
    instance.presenterActivityLogin = presenterActivityLogin;
  }
}
