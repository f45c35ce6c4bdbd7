/*
 * Fills the four @Inject fields of PresenterFragmentRegisterPregnantCalc from Providers given at
 * construction. Each injectMembers call asks each Provider once and assigns the values in a fixed
 * order. The static inject methods write single package-private fields directly from this package,
 * and no value is checked for null.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperPregnancy;

public final class PresenterFragmentRegisterPregnantCalc_MembersInjector
implements MembersInjector<PresenterFragmentRegisterPregnantCalc> {
    /**
     * Providers are read on every injectMembers call, so whether instances are shared depends on
     * how each is scoped.
     */
    private final Provider<IHelperDialog> helperDialogProvider;

    private final Provider<IHelperPregnancy> helperPregnancyProvider;

    private final Provider<IHelperPopup> helperPopupProvider;

    private final Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider;

    /**
     * Only stores the Providers; values are fetched later, in injectMembers.
     */
    public PresenterFragmentRegisterPregnantCalc_MembersInjector(
        Provider<IHelperDialog> helperDialogProvider,
        Provider<IHelperPregnancy> helperPregnancyProvider,
        Provider<IHelperPopup> helperPopupProvider,
        Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
        this.helperDialogProvider = helperDialogProvider;
        this.helperPregnancyProvider = helperPregnancyProvider;
        this.helperPopupProvider = helperPopupProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor in the same order.
     */
    public static MembersInjector<PresenterFragmentRegisterPregnantCalc> create(
        Provider<IHelperDialog> helperDialogProvider,
        Provider<IHelperPregnancy> helperPregnancyProvider,
        Provider<IHelperPopup> helperPopupProvider,
        Provider<WeakReference<ILibAuthListenerAnalytics>> refLibListenerProvider) {
        return new PresenterFragmentRegisterPregnantCalc_MembersInjector(
        helperDialogProvider,
        helperPregnancyProvider,
        helperPopupProvider,
        refLibListenerProvider);
    }

    /**
     * The dialog helper is set first and the analytics reference last.
     */
    @Override
    public void injectMembers(PresenterFragmentRegisterPregnantCalc instance) {
        injectHelperDialog(instance, helperDialogProvider.get());
        injectHelperPregnancy(instance, helperPregnancyProvider.get());
        injectHelperPopup(instance, helperPopupProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    public static void injectHelperDialog(
        PresenterFragmentRegisterPregnantCalc instance,
        IHelperDialog helperDialog) {
        instance.helperDialog = helperDialog;
    }

    /**
     * Sets the helper that finally receives the picked date.
     */
    public static void injectHelperPregnancy(
        PresenterFragmentRegisterPregnantCalc instance,
        IHelperPregnancy helperPregnancy) {
        instance.helperPregnancy = helperPregnancy;
    }

    /**
     * Sets the helper that shows the future-date toast.
     */
    public static void injectHelperPopup(
        PresenterFragmentRegisterPregnantCalc instance,
        IHelperPopup helperPopup) {
        instance.helperPopup = helperPopup;
    }

    /**
     * Stores the weak reference itself; the presenter calls get() on it in onResume.
     */
    public static void injectRefLibListener(
        PresenterFragmentRegisterPregnantCalc instance,
        WeakReference<ILibAuthListenerAnalytics> refLibListener) {
        instance.refLibListener = refLibListener;
    }
}
