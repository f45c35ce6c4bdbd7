/*
 * Dagger factory exposing repositoryFriendsMutual as a Provider. Every get yields a new
 * RepositoryFriendsMutual, and one instance per component comes only from the DoubleCheck wrapper.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsMutual;

public final class FriendsFindModule_RepositoryFriendsMutualFactory
    implements Factory<IRepositoryFriendsMutual> {
  private final FriendsFindModule module;

  public FriendsFindModule_RepositoryFriendsMutualFactory(FriendsFindModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryFriendsMutual get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.repositoryFriendsMutual(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FriendsFindModule_RepositoryFriendsMutualFactory create(FriendsFindModule module) {
    return new FriendsFindModule_RepositoryFriendsMutualFactory(module);
  }

  /**
   * Static form of the same call, used without a factory instance.
   */
  public static IRepositoryFriendsMutual proxyRepositoryFriendsMutual(FriendsFindModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryFriendsMutual(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
