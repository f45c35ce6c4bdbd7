/*
 * Fills the five injected fields of a ViewHolderPostFooter: the post cache, the weak listener
 * reference, the reaction and bookmark repositories, and the presenter. The constructor and create
 * only store the providers. injectMembers asks each provider for a value once and passes it to a
 * static setter that assigns the field directly. The footer holder uses the presenter, cache and
 * listener right after its injection call, so they are filled before any click or bind can reach
 * them.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.view.presenter.IPresenterPostFooter;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

public final class ViewHolderPostFooter_MembersInjector implements MembersInjector<ViewHolderPostFooter> {
  /**
   * Source of the shared post cache that every footer callback reads and writes.
   */
  private final Provider<ICachePost> cachePostProvider;

  /**
   * Provides a WeakReference, not the listener itself; the footer holder calls get() on it each
   * time it needs the listener.
   */
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  private final Provider<IRepositoryPostReaction> repositoryPostReactionProvider;

  private final Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider;

  /**
   * The presenter is the first injected value the footer uses, when it calls onCreateView in its
   * constructor.
   */
  private final Provider<IPresenterPostFooter> presenterProvider;

  public ViewHolderPostFooter_MembersInjector(Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IRepositoryPostReaction> repositoryPostReactionProvider,
      Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider,
      Provider<IPresenterPostFooter> presenterProvider) {
    this.cachePostProvider = cachePostProvider;
    this.refLibPostListenerProvider = refLibPostListenerProvider;
    this.repositoryPostReactionProvider = repositoryPostReactionProvider;
    this.repositoryPostBookmarkProvider = repositoryPostBookmarkProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderPostFooter> create(
      Provider<ICachePost> cachePostProvider,
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IRepositoryPostReaction> repositoryPostReactionProvider,
      Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider,
      Provider<IPresenterPostFooter> presenterProvider) {
    return new ViewHolderPostFooter_MembersInjector(cachePostProvider, refLibPostListenerProvider, repositoryPostReactionProvider, repositoryPostBookmarkProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostFooter instance) {
    // The fields are set in declaration order; each assignment is independent, so none relies on
    // another being set first.
    injectCachePost(instance, cachePostProvider.get());
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
    injectRepositoryPostReaction(instance, repositoryPostReactionProvider.get());
    injectRepositoryPostBookmark(instance, repositoryPostBookmarkProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter assigns one field with no check, so a null value is stored as given; a
   * setter can also be called alone to set just that field.
   */
  public static void injectCachePost(ViewHolderPostFooter instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectRefLibPostListener(ViewHolderPostFooter instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    instance.refLibPostListener = refLibPostListener;
  }

  public static void injectRepositoryPostReaction(ViewHolderPostFooter instance,
      IRepositoryPostReaction repositoryPostReaction) {
    instance.repositoryPostReaction = repositoryPostReaction;
  }

  public static void injectRepositoryPostBookmark(ViewHolderPostFooter instance,
      IRepositoryPostBookmark repositoryPostBookmark) {
    instance.repositoryPostBookmark = repositoryPostBookmark;
  }

  public static void injectPresenter(ViewHolderPostFooter instance, IPresenterPostFooter presenter) {
    instance.presenter = presenter;
  }
}
