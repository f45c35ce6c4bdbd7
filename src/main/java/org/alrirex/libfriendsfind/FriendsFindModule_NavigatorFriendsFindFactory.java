/*
 * Dagger factory exposing navigatorFriendsFind as a Provider; each get builds a new
 * NavigatorFriendsFind, and the component's DoubleCheck keeps the first one.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsFindModule_NavigatorFriendsFindFactory
    implements Factory<INavigatorFriendsFind> {
  private final FriendsFindModule module;

  public FriendsFindModule_NavigatorFriendsFindFactory(FriendsFindModule module) {
    this.module = module;
  }

  @Override
  public INavigatorFriendsFind get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.navigatorFriendsFind(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FriendsFindModule_NavigatorFriendsFindFactory create(FriendsFindModule module) {
    return new FriendsFindModule_NavigatorFriendsFindFactory(module);
  }

  /**
   * Static form of the same call, used without a factory instance.
   */
  public static INavigatorFriendsFind proxyNavigatorFriendsFind(FriendsFindModule instance) {
    return Preconditions.checkNotNull(
        instance.navigatorFriendsFind(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
