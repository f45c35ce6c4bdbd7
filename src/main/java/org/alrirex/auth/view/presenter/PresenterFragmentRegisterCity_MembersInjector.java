/*
 * Fills the seven @Inject fields of PresenterFragmentRegisterCity from Providers. The Providers
 * are stored once at construction, and each injectMembers call asks each of them for a value once,
 * assigning them in a fixed order. The static inject methods write single fields directly, which
 * works because those fields are package-private and this class is in the same package. Nothing is
 * checked for null here, so a Provider that returns null leaves that field null.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.repository.IRepositoryCity;
import org.alrirex.auth.controller.data.repository.IRepositoryUserUpdate;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class PresenterFragmentRegisterCity_MembersInjector
implements MembersInjector<PresenterFragmentRegisterCity> {
    /**
     * Each Provider is read on every injectMembers call rather than once here, so scoping decides
     * whether instances are shared.
     */
    private final Provider<INavigator> navigatorProvider;

    private final Provider<IRepositoryCity> repositoryCityProvider;

    private final Provider<IRepositoryUserUpdate> repositoryUserUpdateProvider;

    private final Provider<ICacheAuth> cacheAuthProvider;

    private final Provider<IHelperPopup> helperPopupProvider;

    private final Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider;

    private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

    /**
     * Only stores the seven Providers; no values are fetched until injectMembers runs.
     */
    public PresenterFragmentRegisterCity_MembersInjector(
        Provider<INavigator> navigatorProvider,
        Provider<IRepositoryCity> repositoryCityProvider,
        Provider<IRepositoryUserUpdate> repositoryUserUpdateProvider,
        Provider<ICacheAuth> cacheAuthProvider,
        Provider<IHelperPopup> helperPopupProvider,
        Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider,
        Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.repositoryCityProvider = repositoryCityProvider;
        this.repositoryUserUpdateProvider = repositoryUserUpdateProvider;
        this.cacheAuthProvider = cacheAuthProvider;
        this.helperPopupProvider = helperPopupProvider;
        this.helperAnalyticsWelcomeProvider = helperAnalyticsWelcomeProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    /**
     * Static factory that passes its arguments straight to the constructor in the same order.
     */
    public static MembersInjector<PresenterFragmentRegisterCity> create(
        Provider<INavigator> navigatorProvider,
        Provider<IRepositoryCity> repositoryCityProvider,
        Provider<IRepositoryUserUpdate> repositoryUserUpdateProvider,
        Provider<ICacheAuth> cacheAuthProvider,
        Provider<IHelperPopup> helperPopupProvider,
        Provider<IHelperAnalyticsWelcome> helperAnalyticsWelcomeProvider,
        Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
        return new PresenterFragmentRegisterCity_MembersInjector(
        navigatorProvider,
        repositoryCityProvider,
        repositoryUserUpdateProvider,
        cacheAuthProvider,
        helperPopupProvider,
        helperAnalyticsWelcomeProvider,
        refLibListenerProvider);
    }

    /**
     * Pulls one value from each Provider and assigns it, the navigator first and the analytics
     * listener reference last.
     */
    @Override
    public void injectMembers(PresenterFragmentRegisterCity instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectRepositoryCity(instance, repositoryCityProvider.get());
        injectRepositoryUserUpdate(instance, repositoryUserUpdateProvider.get());
        injectCacheAuth(instance, cacheAuthProvider.get());
        injectHelperPopup(instance, helperPopupProvider.get());
        injectHelperAnalyticsWelcome(instance, helperAnalyticsWelcomeProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    /**
     * Sets the navigator used for every screen change in the presenter.
     */
    public static void injectNavigator(
        PresenterFragmentRegisterCity instance, INavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Sets the repository that runs city lookups and cancels them for short input.
     */
    public static void injectRepositoryCity(
        PresenterFragmentRegisterCity instance,
        IRepositoryCity repositoryCity) {
        instance.repositoryCity = repositoryCity;
    }

    /**
     * Sets the repository that sends the user update on social login.
     */
    public static void injectRepositoryUserUpdate(
        PresenterFragmentRegisterCity instance,
        IRepositoryUserUpdate repositoryUserUpdate) {
        instance.repositoryUserUpdate = repositoryUserUpdate;
    }

    /**
     * Sets the shared auth cache; the presenter also registers its listener on this object.
     */
    public static void injectCacheAuth(
        PresenterFragmentRegisterCity instance, ICacheAuth cacheAuth) {
        instance.cacheAuth = cacheAuth;
    }

    /**
     * Sets the helper that shows the unknown-city toast.
     */
    public static void injectHelperPopup(
        PresenterFragmentRegisterCity instance, IHelperPopup helperPopup) {
        instance.helperPopup = helperPopup;
    }

    /**
     * Sets the helper that tracks social registration after the update succeeds.
     */
    public static void injectHelperAnalyticsWelcome(
        PresenterFragmentRegisterCity instance,
        IHelperAnalyticsWelcome helperAnalyticsWelcome) {
        instance.helperAnalyticsWelcome = helperAnalyticsWelcome;
    }

    /**
     * Assigns the weak reference itself; the presenter calls get() on it when it resumes.
     */
    public static void injectRefLibListener(
        PresenterFragmentRegisterCity instance,
        WeakReference<ILibAuthListenerAnalytics> refLibListener) {
        instance.refLibListener = refLibListener;
    }
}
