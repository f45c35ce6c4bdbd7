/*
 * Dagger members injector that fills the dependency fields of a RepositoryUserUpdate built
 * elsewhere. It holds one Provider per dependency, and injectMembers takes a value from each and
 * passes it to a static setter that assigns the field directly, so those fields can't be private.
 * The static setters can also be called on their own to set a single field without a full
 * injection.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class RepositoryUserUpdate_MembersInjector implements MembersInjector<RepositoryUserUpdate> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IApiAuth> apiAuthProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

  public RepositoryUserUpdate_MembersInjector(Provider<ICacheAuth> cacheAuthProvider,
      Provider<IApiAuth> apiAuthProvider, Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
  }

  /**
   * Returns a new injector over the given providers on every call; no instance is kept.
   */
  public static MembersInjector<RepositoryUserUpdate> create(
      Provider<ICacheAuth> cacheAuthProvider, Provider<IApiAuth> apiAuthProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    return new RepositoryUserUpdate_MembersInjector(cacheAuthProvider, apiAuthProvider, helperPopupProvider,
        helperAnalyticsWelcomeProvider);
  }

  @Override
  public void injectMembers(RepositoryUserUpdate instance) {
    // The cache is assigned first through the setter in RepositoryRegisterBase_MembersInjector,
    // then again through this class's own setter. The provider's get is called once for each, so
    // the two assignments share one instance only if the provider returns the same object each
    // time.
    RepositoryRegisterBase_MembersInjector.injectCacheAuth(instance, cacheAuthProvider.get());
    injectApiAuth(instance, apiAuthProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
  }

  public static void injectApiAuth(RepositoryUserUpdate instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }

  public static void injectCacheAuth(RepositoryUserUpdate instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectHelperPopup(RepositoryUserUpdate instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperAnalyticsWelcome(RepositoryUserUpdate instance,
      IHelperAnalyticsWelcome helperAnalyticsWelcome) {
    instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
  }
}
