/*
 * Fills the presenter field of a ViewHolderYandexDefaultBannerNative from a Provider.
 * injectMembers calls the provider once for each instance it injects. injectPresenter assigns the
 * field directly, so it relies on the field being package-private and on this class sharing its
 * package.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedYandexNative;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewHolderYandexDefaultBannerNative_MembersInjector implements MembersInjector<ViewHolderYandexDefaultBannerNative> {
  // Supplies the presenter value on each injectMembers call.
  private final Provider<IPresenterFeedYandexNative> presenterProvider;

  public ViewHolderYandexDefaultBannerNative_MembersInjector(
      Provider<IPresenterFeedYandexNative> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderYandexDefaultBannerNative> create(
      Provider<IPresenterFeedYandexNative> presenterProvider) {
    return new ViewHolderYandexDefaultBannerNative_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderYandexDefaultBannerNative instance) {
    // Gets one value from the provider for this instance and stores it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ViewHolderYandexDefaultBannerNative instance,
      IPresenterFeedYandexNative presenter) {
    // Plain field write with no checks, so a null from the provider is stored as is.
    instance.presenter = presenter;
  }
}
