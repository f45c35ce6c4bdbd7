/*
 * Fills the @Inject fields of PresenterActivityPost from five providers. injectMembers takes one
 * value from each provider per field. The comment repository provider is asked twice, once for
 * repositoryComments and once for repositoryPostComments. The two fields therefore share an
 * instance only if that provider returns the same object on both calls. Each static inject method
 * writes exactly one field and can be called on its own.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.repository.IRepositoryPost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;

public final class PresenterActivityPost_MembersInjector
        implements MembersInjector<PresenterActivityPost> {
    /**
     * One provider per distinct dependency type; both comment repository fields draw from
     * repositoryPostCommentsProvider.
     */
    private final Provider<IRepositoryPost> repositoryPostProvider;
    private final Provider<IRepositoryPostComments> repositoryPostCommentsProvider;
    private final Provider<ICachePostComments> cachePostCommentsProvider;
    private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;
    private final Provider<ICachePost> cachePostProvider;

    public PresenterActivityPost_MembersInjector(
            Provider<IRepositoryPost> repositoryPostProvider,
            Provider<IRepositoryPostComments> repositoryPostCommentsProvider,
            Provider<ICachePostComments> cachePostCommentsProvider,
            Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
            Provider<ICachePost> cachePostProvider) {
        this.repositoryPostProvider = repositoryPostProvider;
        this.repositoryPostCommentsProvider = repositoryPostCommentsProvider;
        this.cachePostCommentsProvider = cachePostCommentsProvider;
        this.refLibListenerProvider = refLibListenerProvider;
        this.cachePostProvider = cachePostProvider;
    }

    /**
     * Factory equivalent to the constructor. Its second argument is named
     * repositoryCommentsProvider here but is stored as repositoryPostCommentsProvider.
     */
    public static MembersInjector<PresenterActivityPost> create(
            Provider<IRepositoryPost> repositoryPostProvider,
            Provider<IRepositoryPostComments> repositoryCommentsProvider,
            Provider<ICachePostComments> cachePostCommentsProvider,
            Provider<WeakReference<ILibPostListener>> refLibListenerProvider,
            Provider<ICachePost> cachePostProvider) {
        return new PresenterActivityPost_MembersInjector(
                repositoryPostProvider,
                repositoryCommentsProvider,
                cachePostCommentsProvider,
                refLibListenerProvider,
                cachePostProvider);
    }

    /**
     * Sets all six fields. Each get() runs at injection time, so a provider that creates new
     * objects yields fresh ones for every presenter.
     */
    @Override
    public void injectMembers(PresenterActivityPost instance) {
        injectRepositoryPost(instance, repositoryPostProvider.get());
        injectRepositoryComments(instance,
                repositoryPostCommentsProvider.get());
        injectCachePostComments(instance, cachePostCommentsProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
        // Second get() on the same provider as the repositoryComments line above.
        injectRepositoryPostComments(instance,
                repositoryPostCommentsProvider.get());
        injectCachePost(instance, cachePostProvider.get());
    }

    /**
     * Assigns the field directly, so the target field must be accessible from this package; making
     * it private would break this.
     */
    public static void injectRepositoryPost(
            PresenterActivityPost instance, IRepositoryPost repositoryPost) {
        instance.repositoryPost = repositoryPost;
    }

    public static void injectCachePostComments(
            PresenterActivityPost instance, ICachePostComments cachePostComments) {
        instance.cachePostComments = cachePostComments;
    }

    public static void injectRefLibListener(
            PresenterActivityPost instance, WeakReference<ILibPostListener> refLibListener) {
        instance.refLibListener = refLibListener;
    }

    public static void injectRepositoryComments(
            PresenterActivityPost instance, IRepositoryPostComments repositoryComments) {
        instance.repositoryComments = repositoryComments;
    }

    public static void injectRepositoryPostComments(
            PresenterActivityPost instance, IRepositoryPostComments repositoryPostComments) {
        instance.repositoryPostComments = repositoryPostComments;
    }

    public static void injectCachePost(PresenterActivityPost instance, ICachePost cachePost) {
        instance.cachePost = cachePost;
    }
}
