/*
 * Sets the five injected fields of PresenterRegisterChildAdd from one provider each: cache, dialog
 * helper, popup helper, the analytics listener reference and the navigator. injectMembers takes
 * one value from each provider and assigns it through the static setters. These write the
 * presenter's package-visible fields directly, and each can also be called alone with a known
 * value.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.util.IHelperDialog;

public final class PresenterRegisterChildAdd_MembersInjector
    implements MembersInjector<PresenterRegisterChildAdd> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  /**
   * Supplies the analytics listener already wrapped in a WeakReference; the presenter calls get on
   * that reference in onResume.
   */
  private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

  private final Provider<INavigator> navigatorProvider;

  public PresenterRegisterChildAdd_MembersInjector(
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperDialog> helperDialogProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider,
      Provider<INavigator> navigatorProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
    this.helperDialogProvider = helperDialogProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PresenterRegisterChildAdd> create(
      Provider<ICacheAuth> cacheAuthProvider,
      Provider<IHelperDialog> helperDialogProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider,
      Provider<INavigator> navigatorProvider) {
    // Static factory equal to the constructor, returned as the MembersInjector interface type.
    return new PresenterRegisterChildAdd_MembersInjector(
        cacheAuthProvider,
        helperDialogProvider,
        helperPopupProvider,
        refLibListenerProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(PresenterRegisterChildAdd instance) {
    // Each call assigns all five fields once, in this order; calling it again replaces them with
    // whatever the providers return then.
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The setters need same-package access because the target fields have no access modifier.
   */
  public static void injectCacheAuth(PresenterRegisterChildAdd instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectHelperDialog(
      PresenterRegisterChildAdd instance, IHelperDialog helperDialog) {
    instance.helperDialog = helperDialog;
  }

  public static void injectHelperPopup(
      PresenterRegisterChildAdd instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectRefLibListener(
      PresenterRegisterChildAdd instance,
      WeakReference<ILibAuthListenerAnalytics> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectNavigator(PresenterRegisterChildAdd instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
