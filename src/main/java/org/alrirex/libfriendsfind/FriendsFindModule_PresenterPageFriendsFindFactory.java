/*
 * Dagger factory exposing presenterPageFriendsFind as a Provider. Each get builds a new
 * PresenterFriendsFind with its @Inject fields still unset, and the component's DoubleCheck
 * wrapper keeps the first one.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.libfriendsfind.view.presenter.IPresenterPageFriendsFind;

public final class FriendsFindModule_PresenterPageFriendsFindFactory
    implements Factory<IPresenterPageFriendsFind> {
  private final FriendsFindModule module;

  public FriendsFindModule_PresenterPageFriendsFindFactory(FriendsFindModule module) {
    this.module = module;
  }

  @Override
  public IPresenterPageFriendsFind get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.presenterPageFriendsFind(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FriendsFindModule_PresenterPageFriendsFindFactory create(FriendsFindModule module) {
    return new FriendsFindModule_PresenterPageFriendsFindFactory(module);
  }

  /**
   * Static form of the same call; it too returns a fresh presenter each time.
   */
  public static IPresenterPageFriendsFind proxyPresenterPageFriendsFind(
      FriendsFindModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterPageFriendsFind(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
