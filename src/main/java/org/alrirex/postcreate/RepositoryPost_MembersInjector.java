/*
 * Fills the three @Inject fields of RepositoryPost from Dagger providers. The providers are kept
 * from construction and asked for values only inside injectMembers, once per field, in the order
 * API client, library listener, cache. The static inject helpers take Object and cast it, so they
 * work without an injector instance.
 */
package org.alrirex.postcreate;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;

public final class RepositoryPost_MembersInjector implements MembersInjector<RepositoryPost> {
    /**
     * None of the three providers is read until injectMembers runs.
     */
    private final Provider<IApiPostCreate> apiPostCreateProvider;

    private final Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

    private final Provider<ICachePostCreate> cachePostCreateProvider;

    public RepositoryPost_MembersInjector(
            Provider<IApiPostCreate> apiPostCreateProvider,
            Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
            Provider<ICachePostCreate> cachePostCreateProvider) {
        this.apiPostCreateProvider = apiPostCreateProvider;
        this.refLibListenerProvider = refLibListenerProvider;
        this.cachePostCreateProvider = cachePostCreateProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<RepositoryPost> create(
            Provider<IApiPostCreate> apiPostCreateProvider,
            Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
            Provider<ICachePostCreate> cachePostCreateProvider) {
        return new RepositoryPost_MembersInjector(apiPostCreateProvider, refLibListenerProvider, cachePostCreateProvider);
    }

    @Override
    public void injectMembers(RepositoryPost instance) {
        // Calling injectMembers again replaces the fields with whatever the providers return at
        // that moment.
        injectApiPostCreate(instance, apiPostCreateProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
        injectCachePostCreate(instance, cachePostCreateProvider.get());
    }

    /**
     * The cast throws ClassCastException for anything but a RepositoryPost, and the direct
     * assignment needs the field to stay non-private.
     */
    public static void injectApiPostCreate(Object instance, IApiPostCreate apiPostCreate) {
        ((RepositoryPost) instance).apiPostCreate = apiPostCreate;
    }

    public static void injectRefLibListener(Object instance,
                                            WeakReference<ILibPostCreateListener> refLibListener) {
        ((RepositoryPost) instance).refLibListener = refLibListener;
    }

    public static void injectCachePostCreate(Object instance, ICachePostCreate cachePostCreate) {
        ((RepositoryPost) instance).cachePostCreate = cachePostCreate;
    }
}
