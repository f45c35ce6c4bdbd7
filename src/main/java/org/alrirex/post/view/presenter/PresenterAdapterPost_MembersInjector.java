/*
 * Fills PresenterAdapterPost's three @Inject fields, cachePost, helperCachePost and
 * repositoryPostComments, from providers held since construction. injectMembers reads each
 * provider once per instance, in that order. The static setters assign one field each and can be
 * called separately.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.view.utils.IHelperCachePost;

public final class PresenterAdapterPost_MembersInjector
        implements MembersInjector<PresenterAdapterPost> {
    /**
     * Providers are stored, not values; each get() is deferred until injectMembers.
     */
    private final Provider<ICachePost> cachePostProvider;
    private final Provider<IHelperCachePost> helperCachePostProvider;
    private final Provider<IRepositoryPostComments> repositoryPostCommentsProvider;

    public PresenterAdapterPost_MembersInjector(Provider<ICachePost> cachePostProvider,
                                                Provider<IHelperCachePost> helperCachePostProvider,
                                                Provider<IRepositoryPostComments> repositoryPostCommentsProvider) {
        this.cachePostProvider = cachePostProvider;
        this.helperCachePostProvider = helperCachePostProvider;
        this.repositoryPostCommentsProvider = repositoryPostCommentsProvider;
    }

    public static MembersInjector<PresenterAdapterPost> create(
            Provider<ICachePost> cachePostProvider,
            Provider<IHelperCachePost> helperCachePostProvider,
            Provider<IRepositoryPostComments> repositoryPostCommentsProvider) {
        return new PresenterAdapterPost_MembersInjector(cachePostProvider,
                helperCachePostProvider,
                repositoryPostCommentsProvider);
    }

    /**
     * PresenterAdapterPost's constructor uses helperCachePost right after its inject call, so that
     * field must be filled by then.
     */
    @Override
    public void injectMembers(PresenterAdapterPost instance) {
        injectCachePost(instance, cachePostProvider.get());
        injectHelperCachePost(instance, helperCachePostProvider.get());
        injectRepositoryPostComments(instance, repositoryPostCommentsProvider.get());
    }

    /**
     * Direct field writes; the presenter's fields must remain package-visible for these to
     * compile.
     */
    public static void injectCachePost(PresenterAdapterPost instance, ICachePost cachePost) {
        instance.cachePost = cachePost;
    }

    public static void injectHelperCachePost(PresenterAdapterPost instance,
                                             IHelperCachePost helperCachePost) {
        instance.helperCachePost = helperCachePost;
    }

    public static void injectRepositoryPostComments(PresenterAdapterPost instance,
                                                    IRepositoryPostComments repositoryPostComments) {
        instance.repositoryPostComments = repositoryPostComments;
    }
}
