/*
 * Dagger injector for PresenterRegisterSocial. It fills the navigator and auth cache fields
 * inherited from PresenterRegisterBase through that class's injector, and fills the analytics
 * listener reference through its own setter. The three providers are stored at construction and
 * queried only when injectMembers runs, once each, in the order the fields are listed.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public final class PresenterRegisterSocial_MembersInjector implements MembersInjector<PresenterRegisterSocial> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

  public PresenterRegisterSocial_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<PresenterRegisterSocial> create(Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    return new PresenterRegisterSocial_MembersInjector(navigatorProvider, cacheAuthProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterRegisterSocial instance) {
    // The inherited fields reuse the base injector's static setters, so the field assignments for
    // PresenterRegisterBase live in one place.
    PresenterRegisterBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    PresenterRegisterBase_MembersInjector.injectCacheAuth(instance, cacheAuthProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  /**
   * Sets only the subclass field and leaves the inherited fields untouched.
   */
  public static void injectRefLibListener(PresenterRegisterSocial instance,
      WeakReference<ILibAuthListenerAnalytics> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
