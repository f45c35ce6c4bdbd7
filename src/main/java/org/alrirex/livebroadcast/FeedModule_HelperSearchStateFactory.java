/*
 * Supplies an IHelperSearchState by calling FeedModule.helperSearchState() and failing fast on
 * null. get() and proxyHelperSearchState apply the same call and check, one on the stored module
 * and one on a passed module.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.view.utils.IHelperSearchState;

public final class FeedModule_HelperSearchStateFactory implements Factory<IHelperSearchState> {
  private final FeedModule module;

  public FeedModule_HelperSearchStateFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IHelperSearchState get() {
    return Preconditions.checkNotNull(
        module.helperSearchState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_HelperSearchStateFactory create(FeedModule module) {
    return new FeedModule_HelperSearchStateFactory(module);
  }

  /**
   * Uses the caller's module instead of the stored one; a null result throws exactly as in get().
   */
  public static IHelperSearchState proxyHelperSearchState(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.helperSearchState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
