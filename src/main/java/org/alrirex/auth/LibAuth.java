/*
 * Sets up and drives the auth library. The constructor builds a Dagger component from an
 * AuthModule made from the context and analytics listener, then injects the navigator and cache
 * into this instance. The setters return this, so calls can be chained.
 */
package org.alrirex.auth;

import android.content.Context;

import javax.inject.Inject;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

/**
 * Общая настройка и управление
 */

public class LibAuth implements ILibAuth {

    /**
     * Static, so getComponent() returns the component of the most recently constructed LibAuth, or
     * null before any construction.
     */
    private static AuthComponent component;

    @Inject
    INavigator navigator;
    @Inject
    ICacheAuth cacheAuth;

    public LibAuth(Context context, ILibAuthListenerAnalytics listenerAnalytics) {
        component = buildComponent(context, listenerAnalytics);
        // Must run after the assignment above, since getComponent() reads that field.
        getComponent().inject(this);
    }

    @Override
    public void showWelcome(Context context) {
        // The navigator receives the context before showLogin, which may need it.
        navigator.set(context);
        navigator.showLogin();
    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public LibAuth setParams(String deviceId) {
        cacheAuth.setDeviceId(deviceId);
        return this;
    }

    @Override
    public LibAuth setListener(ILibAuthCallback callback) {
        navigator.setListenerLib(callback);
        return this;
    }

    private AuthComponent buildComponent(final Context context, ILibAuthListenerAnalytics listenerAnalytics) {
        return DaggerAuthComponent.builder()
                .authModule(new AuthModule(context, listenerAnalytics))
                .build();
    }

    public static AuthComponent getComponent() {
        return component;
    }
}
