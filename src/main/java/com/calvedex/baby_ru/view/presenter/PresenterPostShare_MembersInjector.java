/*
 * Copies seven dependencies into the package-visible fields of a PresenterPostShare, one field per
 * dependency. The constructor and create keep seven Providers, and injectMembers asks each one for
 * a value and passes it to a matching static setter that writes a single field. The setters can
 * also be called one at a time to fill a single field without touching the others. The injector
 * holds no state beyond the Providers, so one instance can fill any number of presenters.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriend;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendList;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendsAll;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryShareApps;
import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterPostShare_MembersInjector implements MembersInjector<PresenterPostShare> {
  /**
   * Each Provider is only read inside injectMembers, so what a presenter receives is whatever its
   * Provider returns at the moment of that call, not at construction.
   */
  private final Provider<IHelperDialogPostShare> helperDialogPostShareProvider;

  private final Provider<IRepositoryPostShareFriendList> repositoryPostShareFriendListProvider;

  private final Provider<IRepositoryPostShareFriendsAll> repositoryPostShareFriendsAllProvider;

  private final Provider<IRepositoryShareApps> repositoryShareAppsProvider;

  private final Provider<ICacheFriends> cacheFriendsProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IRepositoryPostShareFriend> repositoryPostShareFriendProvider;

  public PresenterPostShare_MembersInjector(
      Provider<IHelperDialogPostShare> helperDialogPostShareProvider,
      Provider<IRepositoryPostShareFriendList> repositoryPostShareFriendListProvider,
      Provider<IRepositoryPostShareFriendsAll> repositoryPostShareFriendsAllProvider,
      Provider<IRepositoryShareApps> repositoryShareAppsProvider,
      Provider<ICacheFriends> cacheFriendsProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IRepositoryPostShareFriend> repositoryPostShareFriendProvider) {
    this.helperDialogPostShareProvider = helperDialogPostShareProvider;
    this.repositoryPostShareFriendListProvider = repositoryPostShareFriendListProvider;
    this.repositoryPostShareFriendsAllProvider = repositoryPostShareFriendsAllProvider;
    this.repositoryShareAppsProvider = repositoryShareAppsProvider;
    this.cacheFriendsProvider = cacheFriendsProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.repositoryPostShareFriendProvider = repositoryPostShareFriendProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, so its parameter order must
   * stay identical to the constructor's or dependencies would land in the wrong slots.
   */
  public static MembersInjector<PresenterPostShare> create(
      Provider<IHelperDialogPostShare> helperDialogPostShareProvider,
      Provider<IRepositoryPostShareFriendList> repositoryPostShareFriendListProvider,
      Provider<IRepositoryPostShareFriendsAll> repositoryPostShareFriendsAllProvider,
      Provider<IRepositoryShareApps> repositoryShareAppsProvider,
      Provider<ICacheFriends> cacheFriendsProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IRepositoryPostShareFriend> repositoryPostShareFriendProvider) {
    return new PresenterPostShare_MembersInjector(
        helperDialogPostShareProvider,
        repositoryPostShareFriendListProvider,
        repositoryPostShareFriendsAllProvider,
        repositoryShareAppsProvider,
        cacheFriendsProvider,
        helperPopupProvider,
        repositoryPostShareFriendProvider);
  }

  /**
   * Calls get() exactly once per Provider per instance, in the order the fields are declared, and
   * then hands each value to its setter.
   */
  @Override
  public void injectMembers(PresenterPostShare instance) {
    injectHelperDialogPostShare(instance, helperDialogPostShareProvider.get());
    injectRepositoryPostShareFriendList(instance, repositoryPostShareFriendListProvider.get());
    injectRepositoryPostShareFriendsAll(instance, repositoryPostShareFriendsAllProvider.get());
    injectRepositoryShareApps(instance, repositoryShareAppsProvider.get());
    injectCacheFriends(instance, cacheFriendsProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectRepositoryPostShareFriend(instance, repositoryPostShareFriendProvider.get());
  }

  /**
   * Each setter assigns the field directly, which only compiles while PresenterPostShare keeps
   * these fields non-private and in this package.
   */
  public static void injectHelperDialogPostShare(
      PresenterPostShare instance, IHelperDialogPostShare helperDialogPostShare) {
    instance.helperDialogPostShare = helperDialogPostShare;
  }

  public static void injectRepositoryPostShareFriendList(
      PresenterPostShare instance, IRepositoryPostShareFriendList repositoryPostShareFriendList) {
    instance.repositoryPostShareFriendList = repositoryPostShareFriendList;
  }

  public static void injectRepositoryPostShareFriendsAll(
      PresenterPostShare instance, IRepositoryPostShareFriendsAll repositoryPostShareFriendsAll) {
    instance.repositoryPostShareFriendsAll = repositoryPostShareFriendsAll;
  }

  public static void injectRepositoryShareApps(
      PresenterPostShare instance, IRepositoryShareApps repositoryShareApps) {
    instance.repositoryShareApps = repositoryShareApps;
  }

  public static void injectCacheFriends(PresenterPostShare instance, ICacheFriends cacheFriends) {
    instance.cacheFriends = cacheFriends;
  }

  public static void injectHelperPopup(PresenterPostShare instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectRepositoryPostShareFriend(
      PresenterPostShare instance, IRepositoryPostShareFriend repositoryPostShareFriend) {
    instance.repositoryPostShareFriend = repositoryPostShareFriend;
  }
}
