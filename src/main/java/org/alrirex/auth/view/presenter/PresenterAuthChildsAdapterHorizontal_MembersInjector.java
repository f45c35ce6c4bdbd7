/*
 * Assigns the four injected fields of PresenterAuthChildsAdapterHorizontal from Dagger providers.
 * injectMembers asks each provider for a value, in the order cache, dialog helper, navigator, age
 * helper, and passes it to the matching static setter. The setters are public, so a single field
 * can be set without a full injection. The presenter asks LibAuth's component to inject it in its
 * constructor, before it touches cacheAuth.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.appshareddata.view.util.IHelperChildAge;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.util.IHelperDialog;

public final class PresenterAuthChildsAdapterHorizontal_MembersInjector implements MembersInjector<PresenterAuthChildsAdapterHorizontal> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperChildAge> helperChildAgeProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs, and every injection
   * asks each provider again.
   */
  public PresenterAuthChildsAdapterHorizontal_MembersInjector(Provider<ICacheAuth> cacheAuthProvider, Provider<IHelperDialog> helperDialogProvider, Provider<INavigator> navigatorProvider, Provider<IHelperChildAge> helperChildAgeProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
    this.helperDialogProvider = helperDialogProvider;
    this.navigatorProvider = navigatorProvider;
    this.helperChildAgeProvider = helperChildAgeProvider;
  }

  /**
   * Static factory that forwards the four providers, in the same order, to the constructor.
   */
  public static MembersInjector<PresenterAuthChildsAdapterHorizontal> create(Provider<ICacheAuth> cacheAuthProvider, Provider<IHelperDialog> helperDialogProvider, Provider<INavigator> navigatorProvider, Provider<IHelperChildAge> helperChildAgeProvider) {
      return new PresenterAuthChildsAdapterHorizontal_MembersInjector(cacheAuthProvider, helperDialogProvider, navigatorProvider, helperChildAgeProvider);
  }

  @Override
  public void injectMembers(PresenterAuthChildsAdapterHorizontal instance) {
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectHelperChildAge(instance, helperChildAgeProvider.get());
  }

  /**
   * This and the setters below write straight to the presenter's fields, which is why those
   * injected fields cannot be private.
   */
  public static void injectCacheAuth(PresenterAuthChildsAdapterHorizontal instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectHelperDialog(PresenterAuthChildsAdapterHorizontal instance, IHelperDialog helperDialog) {
    instance.helperDialog = helperDialog;
  }

  public static void injectNavigator(PresenterAuthChildsAdapterHorizontal instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHelperChildAge(PresenterAuthChildsAdapterHorizontal instance, IHelperChildAge helperChildAge) {
    instance.helperChildAge = helperChildAge;
  }
}
