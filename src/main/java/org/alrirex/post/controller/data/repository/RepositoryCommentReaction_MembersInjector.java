/*
 * Sets RepositoryCommentReaction's single injected field, apiPost, from its provider. The static
 * injectApiPost writes the package-private field directly, and injectMembers calls it with a fresh
 * provider value.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryCommentReaction_MembersInjector implements MembersInjector<RepositoryCommentReaction> {
  private final Provider<IApiPost> apiPostProvider;

  public RepositoryCommentReaction_MembersInjector(Provider<IApiPost> apiPostProvider) {
    this.apiPostProvider = apiPostProvider;
  }

  public static MembersInjector<RepositoryCommentReaction> create(Provider<IApiPost> apiPostProvider) {
      return new RepositoryCommentReaction_MembersInjector(apiPostProvider);
  }

  @Override
  public void injectMembers(RepositoryCommentReaction instance) {
    injectApiPost(instance, apiPostProvider.get());
  }
  
  public static void injectApiPost(RepositoryCommentReaction instance, IApiPost apiPost) {
    instance.apiPost = apiPost;
  }
}
