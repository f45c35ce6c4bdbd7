/*
 * Implements Dagger's MembersInjector for PostAdapter: injectMembers takes one INavigator and one
 * IPixelUrlTracker from the providers and writes them straight into the adapter's fields, which
 * must therefore be visible from this package. The static inject methods each set a single field
 * from a given value.
 */
package com.calvedex.baby_ru.adapters;

import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAdapter_MembersInjector implements MembersInjector<PostAdapter> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IPixelUrlTracker> pixelUrlTrackerProvider;

  public PostAdapter_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<IPixelUrlTracker> pixelUrlTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.pixelUrlTrackerProvider = pixelUrlTrackerProvider;
  }

  public static MembersInjector<PostAdapter> create(Provider<INavigator> navigatorProvider,
      Provider<IPixelUrlTracker> pixelUrlTrackerProvider) {
    return new PostAdapter_MembersInjector(navigatorProvider, pixelUrlTrackerProvider);
  }

  @Override
  public void injectMembers(PostAdapter instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectNavigator(instance, navigatorProvider.get());
    injectPixelUrlTracker(instance, pixelUrlTrackerProvider.get());
  }

  public static void injectNavigator(PostAdapter instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPixelUrlTracker(PostAdapter instance, IPixelUrlTracker pixelUrlTracker) {
    instance.pixelUrlTracker = pixelUrlTracker;
  }
}
