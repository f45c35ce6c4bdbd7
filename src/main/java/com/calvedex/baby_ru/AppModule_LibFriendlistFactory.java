/*
 * Supplies a LibFriendlist to Dagger by resolving an ILibFriendlistListener from its provider and
 * handing it to AppModule.libFriendlist. The module and provider are set at construction. Each get
 * resolves the listener again and repeats the module call. A null result becomes a
 * NullPointerException with the message below.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;

public final class AppModule_LibFriendlistFactory implements Factory<LibFriendlist> {
  private final AppModule module;

  /**
   * Stored unresolved so the listener is fetched only when get runs.
   */
  private final Provider<ILibFriendlistListener> libFriendlistListenerProvider;

  public AppModule_LibFriendlistFactory(
      AppModule module, Provider<ILibFriendlistListener> libFriendlistListenerProvider) {
    this.module = module;
    this.libFriendlistListenerProvider = libFriendlistListenerProvider;
  }

  @Override
  public LibFriendlist get() {
    // If the listener provider throws, the module method is never called.
    return Preconditions.checkNotNull(
        module.libFriendlist(libFriendlistListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibFriendlistFactory create(
      AppModule module, Provider<ILibFriendlistListener> libFriendlistListenerProvider) {
    return new AppModule_LibFriendlistFactory(module, libFriendlistListenerProvider);
  }

  /**
   * Static path that takes an already-resolved listener and applies the same null check as get.
   */
  public static LibFriendlist proxyLibFriendlist(
      AppModule instance, ILibFriendlistListener libFriendlistListener) {
    return Preconditions.checkNotNull(
        instance.libFriendlist(libFriendlistListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
