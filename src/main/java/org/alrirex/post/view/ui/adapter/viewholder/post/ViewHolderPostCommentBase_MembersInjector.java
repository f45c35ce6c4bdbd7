/*
 * Dagger member injector for ViewHolderPostCommentBase. It keeps one Provider per @Inject field,
 * and injectMembers takes a value from each provider and writes it straight into the holder's
 * field. The holder triggers this through its post component in its constructor, before any
 * injected field is used. The direct writes are why those fields are package-visible rather than
 * private.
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

public final class ViewHolderPostCommentBase_MembersInjector implements MembersInjector<ViewHolderPostCommentBase> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether holders share
   * instances depends on how each binding is scoped.
   */
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  private final Provider<IRepositoryCommentReaction> repositoryCommentReactionProvider;

  private final Provider<IRepositoryCommentEdit> repositoryCommentEditProvider;

  private final Provider<ICachePost> cachePostProvider;

  private final Provider<INavigatorPost> navigatorProvider;

  public ViewHolderPostCommentBase_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IRepositoryCommentReaction> repositoryCommentReactionProvider,
      Provider<IRepositoryCommentEdit> repositoryCommentEditProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<INavigatorPost> navigatorProvider) {
    this.refLibPostListenerProvider = refLibPostListenerProvider;
    this.repositoryCommentReactionProvider = repositoryCommentReactionProvider;
    this.repositoryCommentEditProvider = repositoryCommentEditProvider;
    this.cachePostProvider = cachePostProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory taking the same five providers as the constructor; it adds no logic of its own.
   */
  public static MembersInjector<ViewHolderPostCommentBase> create(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IRepositoryCommentReaction> repositoryCommentReactionProvider,
      Provider<IRepositoryCommentEdit> repositoryCommentEditProvider,
      Provider<ICachePost> cachePostProvider,
      Provider<INavigatorPost> navigatorProvider) {
    return new ViewHolderPostCommentBase_MembersInjector(refLibPostListenerProvider, repositoryCommentReactionProvider, repositoryCommentEditProvider, cachePostProvider, navigatorProvider);
  }

  /**
   * Assigns all five fields in a fixed order. None depends on another, so the order does not
   * matter.
   */
  @Override
  public void injectMembers(ViewHolderPostCommentBase instance) {
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
    injectRepositoryCommentReaction(instance, repositoryCommentReactionProvider.get());
    injectRepositoryCommentEdit(instance, repositoryCommentEditProvider.get());
    injectCachePost(instance, cachePostProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each static method sets a single field, so a field can be injected without going through
   * injectMembers.
   */
  public static void injectRefLibPostListener(ViewHolderPostCommentBase instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    instance.refLibPostListener = refLibPostListener;
  }

  public static void injectRepositoryCommentReaction(ViewHolderPostCommentBase instance,
      IRepositoryCommentReaction repositoryCommentReaction) {
    instance.repositoryCommentReaction = repositoryCommentReaction;
  }

  public static void injectRepositoryCommentEdit(ViewHolderPostCommentBase instance,
      IRepositoryCommentEdit repositoryCommentEdit) {
    instance.repositoryCommentEdit = repositoryCommentEdit;
  }

  public static void injectCachePost(ViewHolderPostCommentBase instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectNavigator(ViewHolderPostCommentBase instance, INavigatorPost navigator) {
    instance.navigator = navigator;
  }
}
