/*
 * Dagger factory that exposes FriendsFindModule.cacheFriendsFind as a Provider. It calls the
 * module anew on every get, so keeping a single cache is left to the DoubleCheck wrapper in the
 * component.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;

public final class FriendsFindModule_CacheFriendsFindFactory implements Factory<ICacheFriendsFind> {
  private final FriendsFindModule module;

  public FriendsFindModule_CacheFriendsFindFactory(FriendsFindModule module) {
    this.module = module;
  }

  @Override
  public ICacheFriendsFind get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.cacheFriendsFind(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FriendsFindModule_CacheFriendsFindFactory create(FriendsFindModule module) {
    return new FriendsFindModule_CacheFriendsFindFactory(module);
  }

  /**
   * Static route to the same module call without a factory instance.
   */
  public static ICacheFriendsFind proxyCacheFriendsFind(FriendsFindModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheFriendsFind(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
