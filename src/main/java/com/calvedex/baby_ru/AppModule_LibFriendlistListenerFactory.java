/*
 * Supplies the ILibFriendlistListener binding by calling AppModule.libFriendlistListener().
 * Callers either build a Factory instance (through create or the constructor) and call get, or use
 * the static proxy with a module already in hand.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.friendlist.ILibFriendlistListener;

public final class AppModule_LibFriendlistListenerFactory
    implements Factory<ILibFriendlistListener> {
  private final AppModule module;

  public AppModule_LibFriendlistListenerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILibFriendlistListener get() {
    // Calls the module again on every get and keeps no cached value. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.libFriendlistListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibFriendlistListenerFactory create(AppModule module) {
    return new AppModule_LibFriendlistListenerFactory(module);
  }

  public static ILibFriendlistListener proxyLibFriendlistListener(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.libFriendlistListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
