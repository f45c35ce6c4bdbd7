/*
 * Sets the six injected fields of PresenterRegisterPassword from one provider each: register
 * repository, popup helper, navigator, auth cache, welcome analytics helper and the weak analytics
 * listener reference. An instance is built with all six providers, and injectMembers takes one
 * value from each and assigns it through the matching static setter. Nothing is read from a
 * provider until injectMembers runs.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.repository.IRepositoryRegister;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class PresenterRegisterPassword_MembersInjector
    implements MembersInjector<PresenterRegisterPassword> {
  /**
   * Supplies the repository that sends the register request from onClickConfirm.
   */
  private final Provider<IRepositoryRegister> repositoryRegisterProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

  /**
   * Supplies the analytics listener already wrapped in a WeakReference; the presenter calls get on
   * that reference in onResume.
   */
  private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

  public PresenterRegisterPassword_MembersInjector(
      Provider<IRepositoryRegister> repositoryRegisterProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    this.repositoryRegisterProvider = repositoryRegisterProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
    this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface type so
   * callers do not depend on this class.
   */
  public static MembersInjector<PresenterRegisterPassword> create(
      Provider<IRepositoryRegister> repositoryRegisterProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
    return new PresenterRegisterPassword_MembersInjector(
        repositoryRegisterProvider,
        helperPopupProvider,
        navigatorProvider,
        cacheAuthProvider,
        helperAnalyticsWelcomeProvider,
        refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterRegisterPassword instance) {
    // Six assignments in declaration order; each provider is called exactly once per injectMembers
    // call.
    injectRepositoryRegister(instance, repositoryRegisterProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  /**
   * The static setters write the presenter's package-visible fields directly, so one field can be
   * set on its own without the other providers.
   */
  public static void injectRepositoryRegister(
      PresenterRegisterPassword instance, IRepositoryRegister repositoryRegister) {
    instance.repositoryRegister = repositoryRegister;
  }

  public static void injectHelperPopup(
      PresenterRegisterPassword instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectNavigator(PresenterRegisterPassword instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(PresenterRegisterPassword instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectHelperAnalyticsWelcome(
      PresenterRegisterPassword instance, IHelperAnalyticsWelcome helperAnalyticsWelcome) {
    instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
  }

  /**
   * Stores the reference object itself, not its target, so the presenter resolves the listener
   * only when it tracks an event.
   */
  public static void injectRefLibListener(
      PresenterRegisterPassword instance,
      WeakReference<ILibAuthListenerAnalytics> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
