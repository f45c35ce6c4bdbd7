/*
 * Fills the three injected fields of PresenterRegisterScreenPromo for Dagger. One provider is held
 * per field, and injectMembers asks each provider for a value. It passes each value to a static
 * setter that assigns the field directly: navigator first, then the auth cache, then the analytics
 * listener reference. The static setters need no injector instance, so a value can also be
 * assigned by hand.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public final class PresenterRegisterScreenPromo_MembersInjector implements MembersInjector<PresenterRegisterScreenPromo> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  /**
   * The analytics listener arrives already wrapped in a WeakReference, so the presenter holding it
   * does not keep the listener reachable.
   */
  private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

  public PresenterRegisterScreenPromo_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<PresenterRegisterScreenPromo> create(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    return new PresenterRegisterScreenPromo_MembersInjector(navigatorProvider, cacheAuthProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterRegisterScreenPromo instance) {
    // get() is called anew on each injection, so whether presenters share an instance depends on
    // how each provider is scoped.
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectNavigator(PresenterRegisterScreenPromo instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(PresenterRegisterScreenPromo instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectRefLibListener(PresenterRegisterScreenPromo instance,
      WeakReference<ILibAuthListenerAnalytics> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
