/*
 * Dagger members injector that fills the two injectable fields of an AdPromoPostView from
 * providers given to the constructor or to create. injectMembers takes one value from each
 * provider and passes it to the static setters. The setters write the fields directly, so those
 * fields cannot be private, and the setters can also be called by hand with explicit values.
 */
package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.server.IPixelUrlTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdPromoPostView_MembersInjector implements MembersInjector<AdPromoPostView> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IPixelUrlTracker> mPixelUrlTrackerProvider;

  public AdPromoPostView_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<IPixelUrlTracker> mPixelUrlTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPixelUrlTrackerProvider = mPixelUrlTrackerProvider;
  }

  public static MembersInjector<AdPromoPostView> create(Provider<INavigator> navigatorProvider,
      Provider<IPixelUrlTracker> mPixelUrlTrackerProvider) {
    return new AdPromoPostView_MembersInjector(navigatorProvider, mPixelUrlTrackerProvider);
  }

  @Override
  public void injectMembers(AdPromoPostView instance) {
    // The providers are asked again on each injectMembers call; no value is cached in this
    // injector.
    injectNavigator(instance, navigatorProvider.get());
    injectMPixelUrlTracker(instance, mPixelUrlTrackerProvider.get());
  }

  public static void injectNavigator(AdPromoPostView instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMPixelUrlTracker(AdPromoPostView instance,
      IPixelUrlTracker mPixelUrlTracker) {
    instance.mPixelUrlTracker = mPixelUrlTracker;
  }
}
