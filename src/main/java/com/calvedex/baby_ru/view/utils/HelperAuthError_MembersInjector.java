/*
 * Assigns HelperAuthError's injected helperPopup field from a provider. injectMembers asks the
 * provider for a value on every call, and the static injectHelperPopup sets the field directly
 * when a value is already at hand.
 */
package com.calvedex.baby_ru.view.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelperAuthError_MembersInjector implements MembersInjector<HelperAuthError> {
    private final Provider<IHelperPopup> helperPopupProvider;

    public HelperAuthError_MembersInjector(Provider<IHelperPopup> helperPopupProvider) {
        this.helperPopupProvider = helperPopupProvider;
    }

    public static MembersInjector<HelperAuthError> create(
            Provider<IHelperPopup> helperPopupProvider) {
        return new HelperAuthError_MembersInjector(helperPopupProvider);
    }

    @Override
    public void injectMembers(HelperAuthError instance) {
        injectHelperPopup(instance, helperPopupProvider.get());
    }

    public static void injectHelperPopup(HelperAuthError instance, IHelperPopup helperPopup) {
        instance.helperPopup = helperPopup;
    }
}
