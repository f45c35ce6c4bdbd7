/*
 * Provider for the module's listener binding. Unlike the other factories, each get returns the one
 * WeakReference stored in the module rather than a new object.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class FriendsFindModule_ListenerFactory
    implements Factory<WeakReference<ILibFriendsFindListener>> {
  private final FriendsFindModule module;

  public FriendsFindModule_ListenerFactory(FriendsFindModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<ILibFriendsFindListener> get() {
    // Fails only if listener() returns null; a cleared reference still passes, because the wrapper
    // itself is non-null.
    return Preconditions.checkNotNull(
        module.listener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FriendsFindModule_ListenerFactory create(FriendsFindModule module) {
    return new FriendsFindModule_ListenerFactory(module);
  }

  public static WeakReference<ILibFriendsFindListener> proxyListener(FriendsFindModule instance) {
    return Preconditions.checkNotNull(
        instance.listener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
