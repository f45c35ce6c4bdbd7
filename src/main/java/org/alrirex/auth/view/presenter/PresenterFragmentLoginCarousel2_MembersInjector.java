/*
 * Assigns the eleven injected fields of PresenterFragmentLoginCarousel2 from Dagger providers.
 * navigator and cacheAuth belong to PresenterRegisterBase, so injectMembers sets them through
 * PresenterRegisterBase_MembersInjector's static setters. It then sets the nine fields declared in
 * the subclass through this class's own setters. Every injection calls get() once on each
 * provider.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IRepositorySocialLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryPasswordReset;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;
import org.alrirex.auth.view.util.IHelperDialog;

public final class PresenterFragmentLoginCarousel2_MembersInjector implements MembersInjector<PresenterFragmentLoginCarousel2> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  /**
   * The binding yields a WeakReference rather than the listener itself, and the presenter calls
   * get() on it in onResume.
   */
  private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

  /**
   * IHelperPopup, IHelperLoginMailru and IHelperLoginVk need no import because they sit in this
   * same package.
   */
  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  private final Provider<IHelperLoginMailru> helperLoginMailruProvider;

  private final Provider<IHelperLoginVk> helperLoginVkProvider;

  private final Provider<IRepositorySocialLogin> repositorySocialLoginProvider;

  private final Provider<IRepositoryLogin> repositoryLoginProvider;

  private final Provider<IRepositoryPasswordReset> repositoryPasswordResetProvider;

  private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

  /**
   * The base-class providers come first, then the subclass ones. Every parameter has a distinct
   * type, so passing arguments in the wrong order fails to compile rather than wiring a field to
   * the wrong value.
   */
  public PresenterFragmentLoginCarousel2_MembersInjector(Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider, Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider, Provider<IHelperPopup> helperPopupProvider, Provider<IHelperDialog> helperDialogProvider, Provider<IHelperLoginMailru> helperLoginMailruProvider, Provider<IHelperLoginVk> helperLoginVkProvider, Provider<IRepositorySocialLogin> repositorySocialLoginProvider, Provider<IRepositoryLogin> repositoryLoginProvider, Provider<IRepositoryPasswordReset> repositoryPasswordResetProvider, Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperDialogProvider = helperDialogProvider;
    this.helperLoginMailruProvider = helperLoginMailruProvider;
    this.helperLoginVkProvider = helperLoginVkProvider;
    this.repositorySocialLoginProvider = repositorySocialLoginProvider;
    this.repositoryLoginProvider = repositoryLoginProvider;
    this.repositoryPasswordResetProvider = repositoryPasswordResetProvider;
    this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<PresenterFragmentLoginCarousel2> create(Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider, Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider, Provider<IHelperPopup> helperPopupProvider, Provider<IHelperDialog> helperDialogProvider, Provider<IHelperLoginMailru> helperLoginMailruProvider, Provider<IHelperLoginVk> helperLoginVkProvider, Provider<IRepositorySocialLogin> repositorySocialLoginProvider, Provider<IRepositoryLogin> repositoryLoginProvider, Provider<IRepositoryPasswordReset> repositoryPasswordResetProvider, Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider) {
      return new PresenterFragmentLoginCarousel2_MembersInjector(navigatorProvider, cacheAuthProvider, refLibListenerProvider, helperPopupProvider, helperDialogProvider, helperLoginMailruProvider, helperLoginVkProvider, repositorySocialLoginProvider, repositoryLoginProvider, repositoryPasswordResetProvider, helperAnalyticsWelcomeProvider);
  }

  @Override
  public void injectMembers(PresenterFragmentLoginCarousel2 instance) {
    // Inherited fields are assigned through the base class's injector, because they are declared
    // on PresenterRegisterBase, not here.
    PresenterRegisterBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    PresenterRegisterBase_MembersInjector.injectCacheAuth(instance, cacheAuthProvider.get());
    // Whether each get() returns a shared or a new instance depends on how the component binds
    // that type.
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
    injectHelperLoginMailru(instance, helperLoginMailruProvider.get());
    injectHelperLoginVk(instance, helperLoginVkProvider.get());
    injectRepositorySocialLogin(instance, repositorySocialLoginProvider.get());
    injectRepositoryLogin(instance, repositoryLoginProvider.get());
    injectRepositoryPasswordReset(instance, repositoryPasswordResetProvider.get());
    injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
  }

  /**
   * Stores the reference exactly as given; the presenter later dereferences it with get().
   */
  public static void injectRefLibListener(PresenterFragmentLoginCarousel2 instance, WeakReference<ILibAuthListenerAnalytics> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  /**
   * Like the other setters in this class, this writes straight to the presenter's field, so those
   * fields must stay non-private and visible to this package.
   */
  public static void injectHelperPopup(PresenterFragmentLoginCarousel2 instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperDialog(PresenterFragmentLoginCarousel2 instance, IHelperDialog helperDialog) {
    instance.helperDialog = helperDialog;
  }

  /**
   * Assigns only the field. The presenter attaches its login listener to this helper in its
   * constructor, so a helper set through this method later would have no listener attached.
   */
  public static void injectHelperLoginMailru(PresenterFragmentLoginCarousel2 instance, IHelperLoginMailru helperLoginMailru) {
    instance.helperLoginMailru = helperLoginMailru;
  }

  /**
   * Same as for Mailru: a Vk helper assigned after construction would have no listener attached.
   */
  public static void injectHelperLoginVk(PresenterFragmentLoginCarousel2 instance, IHelperLoginVk helperLoginVk) {
    instance.helperLoginVk = helperLoginVk;
  }

  public static void injectRepositorySocialLogin(PresenterFragmentLoginCarousel2 instance, IRepositorySocialLogin repositorySocialLogin) {
    instance.repositorySocialLogin = repositorySocialLogin;
  }

  public static void injectRepositoryLogin(PresenterFragmentLoginCarousel2 instance, IRepositoryLogin repositoryLogin) {
    instance.repositoryLogin = repositoryLogin;
  }

  public static void injectRepositoryPasswordReset(PresenterFragmentLoginCarousel2 instance, IRepositoryPasswordReset repositoryPasswordReset) {
    instance.repositoryPasswordReset = repositoryPasswordReset;
  }

  public static void injectHelperAnalyticsWelcome(PresenterFragmentLoginCarousel2 instance, IHelperAnalyticsWelcome helperAnalyticsWelcome) {
    instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
  }
}
