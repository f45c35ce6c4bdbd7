/*
 * Fills ChatLibCallback's two injected fields from Dagger providers. injectMembers asks each
 * provider for a value and assigns it straight to the field, which is possible because the fields
 * are package visible and this class sits in the same package. The static setters do the same
 * assignment with a value already obtained.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatLibCallback_MembersInjector implements MembersInjector<ChatLibCallback> {

    private final Provider<IHelperAuthError> helperAuthErrorProvider;
    private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

    public ChatLibCallback_MembersInjector(Provider<IHelperAuthError> helperAuthErrorProvider, Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
        this.helperAuthErrorProvider = helperAuthErrorProvider;
        this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
    }

    public static MembersInjector<ChatLibCallback> create(Provider<IHelperAuthError> helperAuthErrorProvider, Provider<ICacheNotificationsNum> cacheNotificationsNumProvider) {
        return new ChatLibCallback_MembersInjector(helperAuthErrorProvider, cacheNotificationsNumProvider);
    }

    /**
     * Each call takes fresh values from the providers, so whether instances are shared is decided
     * by the providers, not here.
     */
    @Override
    public void injectMembers(ChatLibCallback instance) {
        injectHelperAuthError(instance, helperAuthErrorProvider.get());
        injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    }

    public static void injectHelperAuthError(ChatLibCallback instance, IHelperAuthError helperAuthError) {
        instance.helperAuthError = helperAuthError;
    }

    public static void injectCacheNotificationsNum(ChatLibCallback instance, ICacheNotificationsNum cacheNotificationsNum) {
        instance.cacheNotificationsNum = cacheNotificationsNum;
    }
}
