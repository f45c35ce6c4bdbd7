/*
 * Fills the five @Inject fields of PresenterFragmentRegisterPregnant from Providers held since
 * construction. Each injectMembers call asks every Provider once and assigns the values in a fixed
 * order, the cache first. The static inject methods set single package-private fields directly
 * from this package. No value is checked, so a null from a Provider leaves its field null.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperPregnancy;

public final class PresenterFragmentRegisterPregnant_MembersInjector
implements MembersInjector<PresenterFragmentRegisterPregnant> {
    /**
     * Read on each injectMembers call; whether the cache instance is shared with other presenters
     * depends on its scoping.
     */
    private final Provider<ICacheAuth> cacheAuthProvider;

    private final Provider<INavigator> navigatorProvider;

    private final Provider<IHelperDialog> helperDialogProvider;

    private final Provider<IHelperPregnancy> helperPregnancyProvider;

    private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

    /**
     * Keeps the Providers only; no value is fetched until injectMembers.
     */
    public PresenterFragmentRegisterPregnant_MembersInjector(
        Provider<ICacheAuth> cacheAuthProvider,
        Provider<INavigator> navigatorProvider,
        Provider<IHelperDialog> helperDialogProvider,
        Provider<IHelperPregnancy> helperPregnancyProvider,
        Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
        this.cacheAuthProvider = cacheAuthProvider;
        this.navigatorProvider = navigatorProvider;
        this.helperDialogProvider = helperDialogProvider;
        this.helperPregnancyProvider = helperPregnancyProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    /**
     * Static factory that forwards to the constructor with the arguments in the same order.
     */
    public static MembersInjector<PresenterFragmentRegisterPregnant> create(
        Provider<ICacheAuth> cacheAuthProvider,
        Provider<INavigator> navigatorProvider,
        Provider<IHelperDialog> helperDialogProvider,
        Provider<IHelperPregnancy> helperPregnancyProvider,
        Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
        return new PresenterFragmentRegisterPregnant_MembersInjector(
        cacheAuthProvider,
        navigatorProvider,
        helperDialogProvider,
        helperPregnancyProvider,
        refLibListenerProvider);
    }

    /**
     * Sets the cache before the other fields, although every assignment here is independent.
     */
    @Override
    public void injectMembers(PresenterFragmentRegisterPregnant instance) {
        injectCacheAuth(instance, cacheAuthProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectHelperDialog(instance, helperDialogProvider.get());
        injectHelperPregnancy(instance, helperPregnancyProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    /**
     * The presenter registers its cache listener on this object in its constructor.
     */
    public static void injectCacheAuth(
        PresenterFragmentRegisterPregnant instance, ICacheAuth cacheAuth) {
        instance.cacheAuth = cacheAuth;
    }

    /**
     * Sets the navigator used for the calculator and city screens.
     */
    public static void injectNavigator(
        PresenterFragmentRegisterPregnant instance, INavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Sets the helper that shows the pregnancy confirmation dialog.
     */
    public static void injectHelperDialog(
        PresenterFragmentRegisterPregnant instance,
        IHelperDialog helperDialog) {
        instance.helperDialog = helperDialog;
    }

    /**
     * Sets the helper that supplies the birth date shown in the dialog.
     */
    public static void injectHelperPregnancy(
        PresenterFragmentRegisterPregnant instance,
        IHelperPregnancy helperPregnancy) {
        instance.helperPregnancy = helperPregnancy;
    }

    /**
     * Stores the weak reference itself; the presenter dereferences it in onResume.
     */
    public static void injectRefLibListener(
        PresenterFragmentRegisterPregnant instance,
        WeakReference<ILibAuthListenerAnalytics> refLibListener) {
        instance.refLibListener = refLibListener;
    }
}
