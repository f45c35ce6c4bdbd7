/*
 * Copies dependencies into BabyApplication's @Inject fields. The constructor and the create
 * factory only store one Provider per distinct dependency type. Values are pulled from the
 * providers later, when injectMembers runs, and each value goes to a static per-field setter. The
 * setters write package-private fields directly, which is why this class sits in the same package.
 * Both LibFriendsFind fields draw from a single provider that is asked twice, so they share an
 * object only if that provider returns the same one each time.
 */
package com.calvedex.baby_ru.app;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.util.UpdateUserStatusManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.post.LibPost;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.storage.ICacheStorage;

public final class BabyApplication_MembersInjector implements MembersInjector<BabyApplication> {
  private final Provider<ChatLib> mChatLibProvider;

  private final Provider<LibMapUsers> mLibMapUsersProvider;

  private final Provider<LibLivebroadcast> mLibLivebroadcastProvider;

  /**
   * Serves both mLibFriendsFind and mLibFriendFind.
   */
  private final Provider<LibFriendsFind> mLibFriendFindAndMLibFriendsFindProvider;

  private final Provider<LibPost> mLibPostProvider;

  private final Provider<LibPostCreate> mLibPostCreateProvider;

  private final Provider<ICacheStorage> mStorageProvider;

  private final Provider<UpdateUserStatusManager> mUpdateUserStatusManagerProvider;

  private final Provider<ApiHappymama> apiHappymamaProvider;

  /**
   * Stores the providers without calling get, so nothing is created at construction time.
   */
  public BabyApplication_MembersInjector(Provider<ChatLib> mChatLibProvider,
      Provider<LibMapUsers> mLibMapUsersProvider,
      Provider<LibLivebroadcast> mLibLivebroadcastProvider,
      Provider<LibFriendsFind> mLibFriendFindAndMLibFriendsFindProvider,
      Provider<LibPost> mLibPostProvider, Provider<LibPostCreate> mLibPostCreateProvider,
      Provider<ICacheStorage> mStorageProvider,
      Provider<UpdateUserStatusManager> mUpdateUserStatusManagerProvider,
      Provider<ApiHappymama> apiHappymamaProvider) {
    this.mChatLibProvider = mChatLibProvider;
    this.mLibMapUsersProvider = mLibMapUsersProvider;
    this.mLibLivebroadcastProvider = mLibLivebroadcastProvider;
    this.mLibFriendFindAndMLibFriendsFindProvider = mLibFriendFindAndMLibFriendsFindProvider;
    this.mLibPostProvider = mLibPostProvider;
    this.mLibPostCreateProvider = mLibPostCreateProvider;
    this.mStorageProvider = mStorageProvider;
    this.mUpdateUserStatusManagerProvider = mUpdateUserStatusManagerProvider;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  /**
   * Passes the nine providers straight to the constructor in the same order.
   */
  public static MembersInjector<BabyApplication> create(Provider<ChatLib> mChatLibProvider,
      Provider<LibMapUsers> mLibMapUsersProvider,
      Provider<LibLivebroadcast> mLibLivebroadcastProvider,
      Provider<LibFriendsFind> mLibFriendFindAndMLibFriendsFindProvider,
      Provider<LibPost> mLibPostProvider, Provider<LibPostCreate> mLibPostCreateProvider,
      Provider<ICacheStorage> mStorageProvider,
      Provider<UpdateUserStatusManager> mUpdateUserStatusManagerProvider,
      Provider<ApiHappymama> apiHappymamaProvider) {
    return new BabyApplication_MembersInjector(mChatLibProvider, mLibMapUsersProvider, mLibLivebroadcastProvider, mLibFriendFindAndMLibFriendsFindProvider, mLibPostProvider, mLibPostCreateProvider, mStorageProvider, mUpdateUserStatusManagerProvider, apiHappymamaProvider);
  }

  /**
   * Calls get ten times across nine providers and assigns the fields in this order. If a get
   * throws, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(BabyApplication instance) {
    injectMChatLib(instance, mChatLibProvider.get());
    injectMLibMapUsers(instance, mLibMapUsersProvider.get());
    injectMLibLivebroadcast(instance, mLibLivebroadcastProvider.get());
    injectMLibFriendsFind(instance, mLibFriendFindAndMLibFriendsFindProvider.get());
    injectMLibPost(instance, mLibPostProvider.get());
    injectMLibPostCreate(instance, mLibPostCreateProvider.get());
    // Second get on the shared provider. Whether it returns the same object as the earlier call
    // depends on that provider.
    injectMLibFriendFind(instance, mLibFriendFindAndMLibFriendsFindProvider.get());
    injectMStorage(instance, mStorageProvider.get());
    injectMUpdateUserStatusManager(instance, mUpdateUserStatusManagerProvider.get());
    injectApiHappymama(instance, apiHappymamaProvider.get());
  }

  /**
   * The setters assign without checks, so a null value leaves the field null.
   */
  public static void injectMChatLib(BabyApplication instance, ChatLib mChatLib) {
    instance.mChatLib = mChatLib;
  }

  public static void injectMLibMapUsers(BabyApplication instance, LibMapUsers mLibMapUsers) {
    instance.mLibMapUsers = mLibMapUsers;
  }

  public static void injectMLibLivebroadcast(BabyApplication instance,
      LibLivebroadcast mLibLivebroadcast) {
    instance.mLibLivebroadcast = mLibLivebroadcast;
  }

  public static void injectMLibFriendsFind(BabyApplication instance,
      LibFriendsFind mLibFriendsFind) {
    instance.mLibFriendsFind = mLibFriendsFind;
  }

  public static void injectMLibPost(BabyApplication instance, LibPost mLibPost) {
    instance.mLibPost = mLibPost;
  }

  public static void injectMLibPostCreate(BabyApplication instance, LibPostCreate mLibPostCreate) {
    instance.mLibPostCreate = mLibPostCreate;
  }

  public static void injectMLibFriendFind(BabyApplication instance, LibFriendsFind mLibFriendFind) {
    instance.mLibFriendFind = mLibFriendFind;
  }

  public static void injectMStorage(BabyApplication instance, ICacheStorage mStorage) {
    instance.mStorage = mStorage;
  }

  public static void injectMUpdateUserStatusManager(BabyApplication instance,
      UpdateUserStatusManager mUpdateUserStatusManager) {
    instance.mUpdateUserStatusManager = mUpdateUserStatusManager;
  }

  public static void injectApiHappymama(BabyApplication instance, ApiHappymama apiHappymama) {
    instance.apiHappymama = apiHappymama;
  }
}
