/*
 * Dagger members injector that sets the imageSelectLib field of a CalendarPhotosViewModel from a
 * Provider. The field is package-private, so this class, which is in the same package, can assign
 * it directly.
 */
package com.calvedex.baby_ru.view_model;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.imageselectdialog.ImageSelectLib;

public final class CalendarPhotosViewModel_MembersInjector implements MembersInjector<CalendarPhotosViewModel> {
  private final Provider<ImageSelectLib> imageSelectLibProvider;

  public CalendarPhotosViewModel_MembersInjector(Provider<ImageSelectLib> imageSelectLibProvider) {
    this.imageSelectLibProvider = imageSelectLibProvider;
  }

  public static MembersInjector<CalendarPhotosViewModel> create(Provider<ImageSelectLib> imageSelectLibProvider) {
      return new CalendarPhotosViewModel_MembersInjector(imageSelectLibProvider);
  }

  @Override
  public void injectMembers(CalendarPhotosViewModel instance) {
    // The provider is asked for an instance on every injection; whether that instance is shared
    // depends on how the provider was built.
    injectImageSelectLib(instance, imageSelectLibProvider.get());
  }

  public static void injectImageSelectLib(CalendarPhotosViewModel instance, ImageSelectLib imageSelectLib) {
    instance.imageSelectLib = imageSelectLib;
  }
}
