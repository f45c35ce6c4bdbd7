/*
 * Provides the ILibFriendsFindListener binding by calling AppModule.listenerLibFind(). This is the
 * type the LibFriendsFind factory takes through its listener provider.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;

public final class AppModule_ListenerLibFindFactory
    implements Factory<ILibFriendsFindListener> {
  private final AppModule module;

  public AppModule_ListenerLibFindFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILibFriendsFindListener get() {
    // Calls the module on every get with no caching and turns a null result into
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.listenerLibFind(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ListenerLibFindFactory create(AppModule module) {
    return new AppModule_ListenerLibFindFactory(module);
  }

  public static ILibFriendsFindListener proxyListenerLibFind(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.listenerLibFind(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
