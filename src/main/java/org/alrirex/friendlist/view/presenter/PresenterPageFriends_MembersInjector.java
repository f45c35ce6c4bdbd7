/*
 * Fills the five @Inject fields of PresenterPageFriends from Providers. The constructor or create
 * only stores the providers. Each injectMembers call then calls get() once on every provider and
 * assigns the results through static setters. These can reach the package-private fields because
 * they share the presenter's package. Whether two injected presenters get the same instances
 * depends on the providers, since no value is kept here.
 */
package org.alrirex.friendlist.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendsFilter;

public final class PresenterPageFriends_MembersInjector
    implements MembersInjector<PresenterPageFriends> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again.
   */
  private final Provider<ICacheFriendListFilter> cacheFriendListProvider;

  private final Provider<ICacheFriendsFilter> cacheFriendsFilterProvider;

  private final Provider<IRepositoryFriendListFilter> repositoryFriendListProvider;

  private final Provider<IRepositoryFriendsFilter> repositoryFriendsFilterProvider;

  private final Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider;

  public PresenterPageFriends_MembersInjector(
      Provider<ICacheFriendListFilter> cacheFriendListProvider,
      Provider<ICacheFriendsFilter> cacheFriendsFilterProvider,
      Provider<IRepositoryFriendListFilter> repositoryFriendListProvider,
      Provider<IRepositoryFriendsFilter> repositoryFriendsFilterProvider,
      Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
    this.cacheFriendListProvider = cacheFriendListProvider;
    this.cacheFriendsFilterProvider = cacheFriendsFilterProvider;
    this.repositoryFriendListProvider = repositoryFriendListProvider;
    this.repositoryFriendsFilterProvider = repositoryFriendsFilterProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, with the providers in the same
   * order.
   */
  public static MembersInjector<PresenterPageFriends> create(
      Provider<ICacheFriendListFilter> cacheFriendListProvider,
      Provider<ICacheFriendsFilter> cacheFriendsFilterProvider,
      Provider<IRepositoryFriendListFilter> repositoryFriendListProvider,
      Provider<IRepositoryFriendsFilter> repositoryFriendsFilterProvider,
      Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
    return new PresenterPageFriends_MembersInjector(
        cacheFriendListProvider,
        cacheFriendsFilterProvider,
        repositoryFriendListProvider,
        repositoryFriendsFilterProvider,
        refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterPageFriends instance) {
    // Fields are set in this order; if a provider throws, the fields set before it stay assigned
    // and the rest stay null.
    injectCacheFriendList(instance, cacheFriendListProvider.get());
    injectCacheFriendsFilter(instance, cacheFriendsFilterProvider.get());
    injectRepositoryFriendList(instance, repositoryFriendListProvider.get());
    injectRepositoryFriendsFilter(instance, repositoryFriendsFilterProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  /**
   * Each static setter assigns one field directly, with no null check, and can be called without
   * an injector instance.
   */
  public static void injectCacheFriendList(
      PresenterPageFriends instance, ICacheFriendListFilter cacheFriendList) {
    instance.cacheFriendList = cacheFriendList;
  }

  public static void injectCacheFriendsFilter(
      PresenterPageFriends instance, ICacheFriendsFilter cacheFriendsFilter) {
    instance.cacheFriendsFilter = cacheFriendsFilter;
  }

  public static void injectRepositoryFriendList(
      PresenterPageFriends instance,
      IRepositoryFriendListFilter repositoryFriendList) {
    instance.repositoryFriendList = repositoryFriendList;
  }

  public static void injectRepositoryFriendsFilter(
      PresenterPageFriends instance,
      IRepositoryFriendsFilter repositoryFriendsFilter) {
    instance.repositoryFriendsFilter = repositoryFriendsFilter;
  }

  /**
   * Stores the WeakReference wrapper itself; the presenter calls get() on it each time it uses it.
   */
  public static void injectRefLibListener(
      PresenterPageFriends instance,
      WeakReference<ILibFriendlistListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
