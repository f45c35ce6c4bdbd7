/*
 * Dagger factory exposing repositoryFriendsFind as a Provider; every get yields a new
 * RepositoryFriendsFind, and one instance per component comes only from the DoubleCheck wrapper.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsFind;

public final class FriendsFindModule_RepositoryFriendsFindFactory
    implements Factory<IRepositoryFriendsFind> {
  private final FriendsFindModule module;

  public FriendsFindModule_RepositoryFriendsFindFactory(FriendsFindModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryFriendsFind get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.repositoryFriendsFind(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FriendsFindModule_RepositoryFriendsFindFactory create(FriendsFindModule module) {
    return new FriendsFindModule_RepositoryFriendsFindFactory(module);
  }

  /**
   * Static form of the same call, used without a factory instance.
   */
  public static IRepositoryFriendsFind proxyRepositoryFriendsFind(FriendsFindModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryFriendsFind(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
