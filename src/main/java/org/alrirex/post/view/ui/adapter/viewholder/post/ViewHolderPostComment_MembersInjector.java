/*
 * Fills every injected field of a ViewHolderPostComment, both those declared by its base class and
 * those it declares itself. injectMembers first calls the static setters of
 * ViewHolderPostCommentBase_MembersInjector for the five base fields, then this class's own four
 * setters. Providers are stored at construction and read only in injectMembers, so each injection
 * takes a value from every provider at that moment. Two providers serve two fields each and are
 * therefore asked twice per injection.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.INavigatorPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.IRepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.view.utils.IHelperCachePost;

public final class ViewHolderPostComment_MembersInjector implements MembersInjector<ViewHolderPostComment> {
  /**
   * Supplies the listener wrapped in a WeakReference; the holder receives the reference object,
   * not the listener.
   */
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  private final Provider<IRepositoryCommentReaction> repositoryCommentReactionProvider;

  private final Provider<IRepositoryCommentEdit> repositoryCommentEditProvider;

  /**
   * Feeds both the base class's cachePost field and this class's own cachePost field.
   */
  private final Provider<ICachePost> cachePostProvider;

  /**
   * One provider fills both the base class's navigator field and this class's navigatorPost field,
   * which is why its name joins the two.
   */
  private final Provider<INavigatorPost> navigatorAndNavigatorPostProvider;

  private final Provider<IHelperCachePost> helperCachePostProvider;

  private final Provider<IRepositoryPostComments> repositoryCommentsProvider;

  public ViewHolderPostComment_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IRepositoryCommentReaction> repositoryCommentReactionProvider,
      Provider<IRepositoryCommentEdit> repositoryCommentEditProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<INavigatorPost> navigatorAndNavigatorPostProvider,
      Provider<IHelperCachePost> helperCachePostProvider,
      Provider<IRepositoryPostComments> repositoryCommentsProvider) {
    this.refLibPostListenerProvider = refLibPostListenerProvider;
    this.repositoryCommentReactionProvider = repositoryCommentReactionProvider;
    this.repositoryCommentEditProvider = repositoryCommentEditProvider;
    this.cachePostProvider = cachePostProvider;
    this.navigatorAndNavigatorPostProvider = navigatorAndNavigatorPostProvider;
    this.helperCachePostProvider = helperCachePostProvider;
    this.repositoryCommentsProvider = repositoryCommentsProvider;
  }

  public static MembersInjector<ViewHolderPostComment> create(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IRepositoryCommentReaction> repositoryCommentReactionProvider,
      Provider<IRepositoryCommentEdit> repositoryCommentEditProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<INavigatorPost> navigatorAndNavigatorPostProvider,
      Provider<IHelperCachePost> helperCachePostProvider,
      Provider<IRepositoryPostComments> repositoryCommentsProvider) {
    return new ViewHolderPostComment_MembersInjector(refLibPostListenerProvider, repositoryCommentReactionProvider, repositoryCommentEditProvider, cachePostProvider, navigatorAndNavigatorPostProvider, helperCachePostProvider, repositoryCommentsProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostComment instance) {
    // Base-class fields are filled first through the base injector's static setters, then the
    // subclass fields below, so a holder of this type ends with all nine assignments done.
    ViewHolderPostCommentBase_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
    ViewHolderPostCommentBase_MembersInjector.injectRepositoryCommentReaction(instance, repositoryCommentReactionProvider.get());
    ViewHolderPostCommentBase_MembersInjector.injectRepositoryCommentEdit(instance, repositoryCommentEditProvider.get());
    // The first of two reads of cachePostProvider; the second, for this class's own field, is a
    // separate get() call, so the two fields hold the same object only if the provider returns a
    // shared one.
    ViewHolderPostCommentBase_MembersInjector.injectCachePost(instance, cachePostProvider.get());
    // The first of two reads of the navigator provider, here for the base class field; it is read
    // again for navigatorPost below.
    ViewHolderPostCommentBase_MembersInjector.injectNavigator(instance, navigatorAndNavigatorPostProvider.get());
    injectHelperCachePost(instance, helperCachePostProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectNavigatorPost(instance, navigatorAndNavigatorPostProvider.get());
    // The comment repository is set last; no other assignment here depends on it.
    injectRepositoryComments(instance, repositoryCommentsProvider.get());
  }

  /**
   * Each static setter writes one field directly with no check, so a null argument leaves that
   * field null; they can also be called alone to set a single field.
   */
  public static void injectHelperCachePost(ViewHolderPostComment instance, IHelperCachePost helperCachePost) {
    instance.helperCachePost = helperCachePost;
  }

  public static void injectCachePost(ViewHolderPostComment instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectNavigatorPost(ViewHolderPostComment instance, INavigatorPost navigatorPost) {
    instance.navigatorPost = navigatorPost;
  }

  public static void injectRepositoryComments(ViewHolderPostComment instance,
      IRepositoryPostComments repositoryComments) {
    instance.repositoryComments = repositoryComments;
  }
}
