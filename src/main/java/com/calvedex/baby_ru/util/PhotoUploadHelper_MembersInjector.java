/*
 * Implements Dagger's MembersInjector for PhotoUploadHelper: it takes one provider per injected
 * field and assigns the values they supply straight to the helper's package-visible fields.
 * injectMembers fetches from both providers on each call, while the static inject methods let a
 * single field be set on its own.
 */
package com.calvedex.baby_ru.util;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.imageselectdialog.ImageSelectLib;

public final class PhotoUploadHelper_MembersInjector implements MembersInjector<PhotoUploadHelper> {
  private final Provider<ImageSelectLib> imageSelectLibProvider;

  private final Provider<INavigator> navigatorProvider;

  public PhotoUploadHelper_MembersInjector(
      Provider<ImageSelectLib> imageSelectLibProvider, Provider<INavigator> navigatorProvider) {
    this.imageSelectLibProvider = imageSelectLibProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PhotoUploadHelper> create(
      Provider<ImageSelectLib> imageSelectLibProvider, Provider<INavigator> navigatorProvider) {
    return new PhotoUploadHelper_MembersInjector(imageSelectLibProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PhotoUploadHelper instance) {
    // The image selector is assigned before the navigator; each get() call may return a new
    // object, depending on the provider's scope.
    injectImageSelectLib(instance, imageSelectLibProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectImageSelectLib(
      PhotoUploadHelper instance, ImageSelectLib imageSelectLib) {
    // Writes the field directly, so it must stay non-private and in the same package as this
    // class.
    instance.imageSelectLib = imageSelectLib;
  }

  public static void injectNavigator(
      PhotoUploadHelper instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
