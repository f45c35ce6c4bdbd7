/*
 * Assigns HelperBannerBottom's two injected fields, navigator and pixelUrlTracker, each from its
 * own provider. injectMembers fetches from both providers on every call, navigator first, and each
 * static inject method sets one field so either can be set without the other.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelperBannerBottom_MembersInjector
        implements MembersInjector<HelperBannerBottom> {
    private final Provider<INavigator> navigatorProvider;

    private final Provider<IPixelUrlTracker> pixelUrlTrackerProvider;

    public HelperBannerBottom_MembersInjector(
            Provider<INavigator> navigatorProvider,
            Provider<IPixelUrlTracker> pixelUrlTrackerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.pixelUrlTrackerProvider = pixelUrlTrackerProvider;
    }

    public static MembersInjector<HelperBannerBottom> create(
            Provider<INavigator> navigatorProvider,
            Provider<IPixelUrlTracker> pixelUrlTrackerProvider) {
        return new HelperBannerBottom_MembersInjector(navigatorProvider, pixelUrlTrackerProvider);
    }

    @Override
    public void injectMembers(HelperBannerBottom instance) {
        // Both fields have to be set before onClick runs, since it uses the navigator and then the
        // tracker.
        injectNavigator(instance, navigatorProvider.get());
        injectPixelUrlTracker(instance, pixelUrlTrackerProvider.get());
    }

    public static void injectNavigator(HelperBannerBottom instance, INavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPixelUrlTracker(
            HelperBannerBottom instance, IPixelUrlTracker pixelUrlTracker) {
        instance.pixelUrlTracker = pixelUrlTracker;
    }
}
