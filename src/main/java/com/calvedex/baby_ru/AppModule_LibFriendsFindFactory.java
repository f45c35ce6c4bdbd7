/*
 * Builds a LibFriendsFind by resolving an ILibFriendsFindListener from its provider and passing it
 * to AppModule.libFriendsFind. get pulls the listener at call time, while the static proxy takes a
 * listener the caller has already resolved. Both paths reject a null result.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.LibFriendsFind;

public final class AppModule_LibFriendsFindFactory implements Factory<LibFriendsFind> {
  private final AppModule module;

  /**
   * This provider is resolved only inside get, so each LibFriendsFind request makes its own
   * provider lookup.
   */
  private final Provider<ILibFriendsFindListener> listenerProvider;

  public AppModule_LibFriendsFindFactory(
      AppModule module, Provider<ILibFriendsFindListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LibFriendsFind get() {
    // A null from the module method raises NullPointerException here, so it never reaches the
    // injection site.
    return Preconditions.checkNotNull(
        module.libFriendsFind(listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibFriendsFindFactory create(
      AppModule module, Provider<ILibFriendsFindListener> listenerProvider) {
    return new AppModule_LibFriendsFindFactory(module, listenerProvider);
  }

  public static LibFriendsFind proxyLibFriendsFind(
      AppModule instance, ILibFriendsFindListener listener) {
    return Preconditions.checkNotNull(
        instance.libFriendsFind(listener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
