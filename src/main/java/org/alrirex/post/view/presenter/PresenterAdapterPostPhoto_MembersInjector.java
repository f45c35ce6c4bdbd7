/*
 * Fills PresenterAdapterPostPhoto's two @Inject fields, the cache helper and the weak library
 * listener, from providers. injectMembers calls each provider once per instance and delegates to
 * the static per-field setters, which can also be used alone.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.view.utils.IHelperCachePost;

public final class PresenterAdapterPostPhoto_MembersInjector
        implements MembersInjector<PresenterAdapterPostPhoto> {
    /**
     * Providers are kept rather than values, so each injection fetches from them afresh.
     */
    private final Provider<IHelperCachePost> helperCachePostProvider;
    private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

    public PresenterAdapterPostPhoto_MembersInjector(
            Provider<IHelperCachePost> helperCachePostProvider,
            Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
        this.helperCachePostProvider = helperCachePostProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    public static MembersInjector<PresenterAdapterPostPhoto> create(
            Provider<IHelperCachePost> helperCachePostProvider,
            Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
        return new PresenterAdapterPostPhoto_MembersInjector(
                helperCachePostProvider,
                refLibListenerProvider);
    }

    @Override
    public void injectMembers(PresenterAdapterPostPhoto instance) {
        injectHelperCachePost(instance, helperCachePostProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    /**
     * Assigns the field directly, so the presenter's field must stay accessible from this package.
     */
    public static void injectHelperCachePost(
            PresenterAdapterPostPhoto instance, IHelperCachePost helperCachePost) {
        instance.helperCachePost = helperCachePost;
    }

    public static void injectRefLibListener(
            PresenterAdapterPostPhoto instance,
            WeakReference<ILibPostListener> refLibListener) {
        instance.refLibListener = refLibListener;
    }
}
