/*
 * Dagger MembersInjector for ViewHolderPostBase. On injectMembers it takes one presenter from its
 * Provider and assigns it to the holder's package-visible presenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostTextBase;

public final class ViewHolderPostBase_MembersInjector implements MembersInjector<ViewHolderPostBase> {
  private final Provider<IPresenterFeedPostTextBase> presenterProvider;

  public ViewHolderPostBase_MembersInjector(
      Provider<IPresenterFeedPostTextBase> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderPostBase> create(
      Provider<IPresenterFeedPostTextBase> presenterProvider) {
    return new ViewHolderPostBase_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostBase instance) {
    // Calls get() once for each holder injected; whether instances are shared depends on the
    // provider's binding scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can set the field directly; this needs the same package, because the
   * field is package-visible.
   */
  public static void injectPresenter(ViewHolderPostBase instance,
      IPresenterFeedPostTextBase presenter) {
    instance.presenter = presenter;
  }
}
