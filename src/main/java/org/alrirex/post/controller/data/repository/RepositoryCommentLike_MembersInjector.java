/*
 * Sets the apiPost field of RepositoryCommentLike from a Provider. injectMembers takes a value
 * from the provider on each call and passes it to the static injectApiPost.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryCommentLike_MembersInjector implements MembersInjector<RepositoryCommentLike> {
    private final Provider<IApiPost> apiPostProvider;

    public RepositoryCommentLike_MembersInjector(Provider<IApiPost> apiPostProvider) {
        this.apiPostProvider = apiPostProvider;
    }

    public static MembersInjector<RepositoryCommentLike> create(Provider<IApiPost> apiPostProvider) {
        return new RepositoryCommentLike_MembersInjector(apiPostProvider);
    }

    @Override
    public void injectMembers(RepositoryCommentLike instance) {
        // Provider.get runs once per injection, so whether instances share one IApiPost depends on
        // how the provider is bound.
        injectApiPost(instance, apiPostProvider.get());
    }

    public static void injectApiPost(RepositoryCommentLike instance, IApiPost apiPost) {
        // Writes the package-private field directly, which works because this class is in the same
        // package.
        instance.apiPost = apiPost;
    }
}
