/*
 * Fills the presenter field of a DialogPhotoCarousel from a Provider. injectMembers calls the
 * provider once for each instance, and injectPresenter writes the package-private field directly,
 * which ties this class to that package.
 */
package org.alrirex.livebroadcast.view.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterDialogPhotoCarousel;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogPhotoCarousel_MembersInjector implements MembersInjector<DialogPhotoCarousel> {
  // Supplies the presenter on each injectMembers call.
  private final Provider<IPresenterDialogPhotoCarousel> presenterProvider;

  public DialogPhotoCarousel_MembersInjector(
      Provider<IPresenterDialogPhotoCarousel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogPhotoCarousel> create(
      Provider<IPresenterDialogPhotoCarousel> presenterProvider) {
    return new DialogPhotoCarousel_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogPhotoCarousel instance) {
    // Gets one value from the provider for this instance and stores it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DialogPhotoCarousel instance,
      IPresenterDialogPhotoCarousel presenter) {
    // Direct field write, so a null value is stored unchanged.
    instance.presenter = presenter;
  }
}
