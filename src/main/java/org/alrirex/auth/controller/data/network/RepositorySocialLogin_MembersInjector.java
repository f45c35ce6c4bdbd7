/*
 * Dagger MembersInjector that fills the five @Inject fields of RepositorySocialLogin. The
 * constructor and create only store the Providers, and nothing is resolved until injectMembers
 * runs. injectMembers calls get() on each Provider once per instance and assigns the result
 * through the static inject methods, in the field order of the class. Those static methods write
 * package-private fields directly, so the injector must stay in the same package as
 * RepositorySocialLogin. It must also be kept in step whenever one of those fields is renamed or
 * added.
 */
package org.alrirex.auth.controller.data.network;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class RepositorySocialLogin_MembersInjector implements MembersInjector<RepositorySocialLogin> {
  private final Provider<IApiAuth> apiAuthProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

  public RepositorySocialLogin_MembersInjector(
      Provider<IApiAuth> apiAuthProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    this.apiAuthProvider = apiAuthProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
  }

  /**
   * Static factory taking the Providers in the same order as the constructor.
   */
  public static MembersInjector<RepositorySocialLogin> create(
      Provider<IApiAuth> apiAuthProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    return new RepositorySocialLogin_MembersInjector(
        apiAuthProvider,
        navigatorProvider,
        cacheAuthProvider,
        helperPopupProvider,
        helperAnalyticsWelcomeProvider);
  }

  @Override
  public void injectMembers(RepositorySocialLogin instance) {
    // Each get() resolves its dependency at injection time. A Provider for an unscoped binding may
    // hand out a new object per call, so separately injected instances need not share
    // dependencies.
    injectApiAuth(instance, apiAuthProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
  }

  /**
   * Public and static so that a single field can be set without building an injector instance.
   */
  public static void injectApiAuth(RepositorySocialLogin instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }

  public static void injectNavigator(RepositorySocialLogin instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(RepositorySocialLogin instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectHelperPopup(RepositorySocialLogin instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperAnalyticsWelcome(RepositorySocialLogin instance,
      IHelperAnalyticsWelcome helperAnalyticsWelcome) {
    instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
  }
}
