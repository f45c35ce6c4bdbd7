/*
 * Dagger MembersInjector that supplies the five @Inject fields of RepositoryLogin: the API service
 * held in apiHappymama, the navigator, the auth cache, the popup helper and the analytics helper.
 * The constructor and create only store Providers. injectMembers calls get() on each one once per
 * instance and passes the result to the matching static inject method. Those methods write
 * package-private fields directly, so this class must share RepositoryLogin's package. It must
 * also be kept in step whenever a field is renamed or added.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class RepositoryLogin_MembersInjector implements MembersInjector<RepositoryLogin> {

  private final Provider<IApiAuth> apiHappymamaProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

  public RepositoryLogin_MembersInjector(
      Provider<IApiAuth> apiHappymamaProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
  }

  /**
   * Static factory; its arguments follow the constructor's order.
   */
  public static MembersInjector<RepositoryLogin> create(
      Provider<IApiAuth> apiHappymamaProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    return new RepositoryLogin_MembersInjector(
        apiHappymamaProvider,
        navigatorProvider,
        cacheAuthProvider,
        helperPopupProvider,
        helperAnalyticsWelcomeProvider);
  }

  @Override
  public void injectMembers(RepositoryLogin instance) {
    // Each get() resolves its dependency at injection time. A Provider for an unscoped binding may
    // return a new object per call, so separately injected instances need not share dependencies.
    injectApiHappymama(instance, apiHappymamaProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
  }

  /**
   * Kept public and static so that one field can be set without an injector instance.
   */
  public static void injectApiHappymama(RepositoryLogin instance, IApiAuth apiHappymama) {
    instance.apiHappymama = apiHappymama;
  }

  public static void injectNavigator(RepositoryLogin instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(RepositoryLogin instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectHelperPopup(RepositoryLogin instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperAnalyticsWelcome(RepositoryLogin instance,
      IHelperAnalyticsWelcome helperAnalyticsWelcome) {
    instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
  }
}
