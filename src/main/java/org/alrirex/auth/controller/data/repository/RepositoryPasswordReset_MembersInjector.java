/*
 * Dagger MembersInjector that fills the three @Inject fields of RepositoryPasswordReset: the API,
 * the popup helper and the analytics helper. injectMembers takes one value from each provider and
 * passes it to the matching static setter. Each setter writes a package-visible field directly,
 * without using a constructor or accessor.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class RepositoryPasswordReset_MembersInjector implements MembersInjector<RepositoryPasswordReset> {
  private final Provider<IApiAuth> apiAuthProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

  /**
   * Stores the providers only; no provider is called until injectMembers runs.
   */
  public RepositoryPasswordReset_MembersInjector(Provider<IApiAuth> apiAuthProvider, Provider<IHelperPopup> helperPopupProvider, Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    this.apiAuthProvider = apiAuthProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
  }

  public static MembersInjector<RepositoryPasswordReset> create(Provider<IApiAuth> apiAuthProvider, Provider<IHelperPopup> helperPopupProvider, Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    return new RepositoryPasswordReset_MembersInjector(apiAuthProvider, helperPopupProvider, helperAnalyticsWelcomeProvider);
  }

  @Override
  public void injectMembers(RepositoryPasswordReset instance) {
    // All three fields are set in one pass. notifyError uses both helpers, so a failure reply
    // would reach a null helper if either were left unset.
    injectApiAuth(instance, apiAuthProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
  }

  /**
   * Each static setter can also be used on its own to replace one field, for example with a stub.
   */
  public static void injectApiAuth(RepositoryPasswordReset instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }

  public static void injectHelperPopup(RepositoryPasswordReset instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperAnalyticsWelcome(RepositoryPasswordReset instance, IHelperAnalyticsWelcome helperAnalyticsWelcome) {
    instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
  }
}
