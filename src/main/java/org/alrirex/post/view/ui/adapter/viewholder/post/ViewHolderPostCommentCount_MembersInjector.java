/*
 * Fills the two injected fields of a ViewHolderPostCommentCount. The constructor and create only
 * store the two providers, so nothing is resolved until injectMembers runs. At that point it asks
 * each provider for a value and passes it to a static setter, which assigns the field directly.
 * Every later call to injectMembers asks the providers again.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.view.utils.IHelperCachePost;

public final class ViewHolderPostCommentCount_MembersInjector implements MembersInjector<ViewHolderPostCommentCount> {
  /**
   * Read only inside injectMembers, never at construction, so the provider's value is taken at
   * injection time.
   */
  private final Provider<IHelperCachePost> helperCachePostProvider;

  private final Provider<IRepositoryPostComments> repositoryCommentsProvider;

  public ViewHolderPostCommentCount_MembersInjector(
      Provider<IHelperCachePost> helperCachePostProvider,
      Provider<IRepositoryPostComments> repositoryCommentsProvider) {
    this.helperCachePostProvider = helperCachePostProvider;
    this.repositoryCommentsProvider = repositoryCommentsProvider;
  }

  public static MembersInjector<ViewHolderPostCommentCount> create(
      Provider<IHelperCachePost> helperCachePostProvider,
      Provider<IRepositoryPostComments> repositoryCommentsProvider) {
    return new ViewHolderPostCommentCount_MembersInjector(helperCachePostProvider, repositoryCommentsProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostCommentCount instance) {
    // The helper cache is set before the comment repository; the two assignments are independent,
    // so neither depends on the other being set first.
    injectHelperCachePost(instance, helperCachePostProvider.get());
    injectRepositoryComments(instance, repositoryCommentsProvider.get());
  }

  public static void injectHelperCachePost(ViewHolderPostCommentCount instance,
      IHelperCachePost helperCachePost) {
    // Plain field assignment with no check: a null argument leaves the field null, and the field
    // must be reachable from this package.
    instance.helperCachePost = helperCachePost;
  }

  public static void injectRepositoryComments(ViewHolderPostCommentCount instance,
      IRepositoryPostComments repositoryComments) {
    instance.repositoryComments = repositoryComments;
  }
}
