/*
 * Serves as the public entry point of the map library. Construction builds the component and
 * injects the navigator and token cache, listener registers the host callback, and openMap stores
 * the token and then shows the map in the given container.
 */
package org.alrirex.mapusers;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.view.INavigator;

public class LibMapUsers {

    @Inject
    INavigator navigator;
    @Inject
    ICacheToken cacheToken;

    private static AppComponent component;

    /**
     * Each construction builds a new component and replaces the static one that getComponent
     * returns.
     */
    public LibMapUsers() {
        component = buildComponent();
        getComponent().inject(this);
    }

    public LibMapUsers listener(ILibMapCallback listener) {
        navigator.setListenerLib(listener);
        return this;
    }

    public void openMap(FragmentManager fragmentManager, int resMapContainer, String accessToken) {
        cacheToken.setToken(accessToken);
        navigator.set(fragmentManager, resMapContainer);
        navigator.openMap();
    }


    private AppComponent buildComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule())
                .build();
    }

    public static AppComponent getComponent() {
        return component;
    }
}
