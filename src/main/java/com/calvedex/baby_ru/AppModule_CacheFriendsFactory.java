/*
 * Wraps AppModule.cacheFriends() as a Dagger Factory<ICacheFriends>. The module passed at
 * construction is the only state, and every get() uses it.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CacheFriendsFactory implements Factory<ICacheFriends> {
  private final AppModule module;

  public AppModule_CacheFriendsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheFriends get() {
    return Preconditions.checkNotNull(
        module.cacheFriends(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CacheFriendsFactory create(AppModule module) {
    return new AppModule_CacheFriendsFactory(module);
  }

  /**
   * Does the same lookup as get(), but on a module the caller passes in, so no factory object is
   * needed. A null result still throws NullPointerException.
   */
  public static ICacheFriends proxyCacheFriends(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheFriends(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
