/*
 * Assigns the three injected fields of PresenterFragmentRegisterChilds from Dagger providers.
 * injectMembers asks the cache, navigator and analytics-reference providers in that order and
 * hands each value to a public static setter that writes the presenter's field. The presenter asks
 * LibAuth's component to inject it in its constructor, before it adds its cache listener.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public final class PresenterFragmentRegisterChilds_MembersInjector implements MembersInjector<PresenterFragmentRegisterChilds> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<INavigator> navigatorProvider;

  /**
   * The binding yields a WeakReference, on which the presenter calls get() in every onResume.
   */
  private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

  /**
   * Only stores the providers; values are requested anew on every injectMembers call.
   */
  public PresenterFragmentRegisterChilds_MembersInjector(Provider<ICacheAuth> cacheAuthProvider, Provider<INavigator> navigatorProvider, Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
    this.navigatorProvider = navigatorProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Static factory that forwards the three providers, in the same order, to the constructor.
   */
  public static MembersInjector<PresenterFragmentRegisterChilds> create(Provider<ICacheAuth> cacheAuthProvider, Provider<INavigator> navigatorProvider, Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
      return new PresenterFragmentRegisterChilds_MembersInjector(cacheAuthProvider, navigatorProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterFragmentRegisterChilds instance) {
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  /**
   * These setters write the fields directly, so cacheAuth, navigator and refLibListener in the
   * presenter must stay non-private.
   */
  public static void injectCacheAuth(PresenterFragmentRegisterChilds instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectNavigator(PresenterFragmentRegisterChilds instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRefLibListener(PresenterFragmentRegisterChilds instance, WeakReference<ILibAuthListenerAnalytics> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
