/*
 * Builds an IRepositoryPostShareFriendList from an ApiHappymama and an ICacheFriends, pulling each
 * from its provider when get runs and passing them to AppModule.repositoryPostShareFriendList in
 * that order. The API provider is asked first, so if it throws, the friends-cache provider is
 * never consulted. Nothing is cached here, and each get repeats both lookups and the module call.
 * A null from the module is rejected with NullPointerException carrying the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryPostShareFriendList(ApiHappymama, ICacheFriends) AppModule.repositoryPostShareFriendList(ApiHappymama, ICacheFriends)}.
 */
public final class AppModule_RepositoryPostShareFriendListFactory implements Factory<IRepositoryPostShareFriendList> {
  private final AppModule module;
  private final Provider<ApiHappymama> apiHappymamaProvider;
  /**
   * Supplies the second module argument and is looked up only after the API provider has returned.
   */
  private final Provider<ICacheFriends> cacheFriendsProvider;

  public AppModule_RepositoryPostShareFriendListFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<ICacheFriends> cacheFriendsProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheFriendsProvider = cacheFriendsProvider;
  }

  @Override
  public IRepositoryPostShareFriendList get() {  
    return Preconditions.checkNotNull(module.repositoryPostShareFriendList(apiHappymamaProvider.get(), cacheFriendsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryPostShareFriendListFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<ICacheFriends> cacheFriendsProvider) {  
    return new AppModule_RepositoryPostShareFriendListFactory(module, apiHappymamaProvider, cacheFriendsProvider);
  }

  /** Proxies {@link AppModule#repositoryPostShareFriendList(ApiHappymama, ICacheFriends)}. */
  public static IRepositoryPostShareFriendList proxyRepositoryPostShareFriendList(AppModule instance, ApiHappymama apiHappymama, ICacheFriends memoryCache) {  
    // Takes ready dependencies, with the cache named memoryCache here, and applies the same null
    // check as get.
    return Preconditions.checkNotNull(instance.repositoryPostShareFriendList(apiHappymama, memoryCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
