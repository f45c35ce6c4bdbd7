/*
 * Dagger MembersInjector for LibLivebroadcastListener that holds one Provider per @Inject field.
 * In injectMembers it asks each provider for a value and writes that value into the matching field
 * of the given instance. The static create factory builds the injector, and the per-field static
 * inject methods let the component set a single field. Assignment compiles only because the target
 * fields are package-private and this class shares their package. Moving either class or making
 * the fields private breaks it.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.server.IPixelUrlTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.post.LibPost;

public final class LibLivebroadcastListener_MembersInjector implements MembersInjector<LibLivebroadcastListener> {
  private final Provider<IPixelUrlTracker> pixelTrackerProvider;

  private final Provider<IHelperDialogs> helperDialogsProvider;

  private final Provider<ImageSelectLib> imageSelectLibProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<LibPost> libPostProvider;

  public LibLivebroadcastListener_MembersInjector(
      Provider<IPixelUrlTracker> pixelTrackerProvider,
      Provider<IHelperDialogs> helperDialogsProvider,
      Provider<ImageSelectLib> imageSelectLibProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<LibPost> libPostProvider) {
    this.pixelTrackerProvider = pixelTrackerProvider;
    this.helperDialogsProvider = helperDialogsProvider;
    this.imageSelectLibProvider = imageSelectLibProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.libPostProvider = libPostProvider;
  }

  public static MembersInjector<LibLivebroadcastListener> create(
      Provider<IPixelUrlTracker> pixelTrackerProvider,
      Provider<IHelperDialogs> helperDialogsProvider,
      Provider<ImageSelectLib> imageSelectLibProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<LibPost> libPostProvider) {
    return new LibLivebroadcastListener_MembersInjector(
        pixelTrackerProvider,
        helperDialogsProvider,
        imageSelectLibProvider,
        helperPopupProvider,
        libPostProvider);
  }

  /**
   * Each call asks every provider once, in field declaration order; whether a provider returns a
   * new or a shared object depends on its binding.
   */
  @Override
  public void injectMembers(LibLivebroadcastListener instance) {
    injectPixelTracker(instance, pixelTrackerProvider.get());
    injectHelperDialogs(instance, helperDialogsProvider.get());
    injectImageSelectLib(instance, imageSelectLibProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectLibPost(instance, libPostProvider.get());
  }

  /**
   * These static setters write straight into the field, overwriting whatever value the instance
   * already held.
   */
  public static void injectPixelTracker(
      LibLivebroadcastListener instance, IPixelUrlTracker pixelTracker) {
    instance.pixelTracker = pixelTracker;
  }

  public static void injectHelperDialogs(
      LibLivebroadcastListener instance, IHelperDialogs helperDialogs) {
    instance.helperDialogs = helperDialogs;
  }

  public static void injectImageSelectLib(
      LibLivebroadcastListener instance, ImageSelectLib imageSelectLib) {
    instance.imageSelectLib = imageSelectLib;
  }

  public static void injectHelperPopup(LibLivebroadcastListener instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectLibPost(LibLivebroadcastListener instance, LibPost libPost) {
    instance.libPost = libPost;
  }
}
