/*
 * Supplies an IHelperChildAge by delegating to FeedModule.helperChildAge() and failing fast on
 * null. get() covers provider lookups, and the static proxy covers callers that hold a module.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.appshareddata.view.util.IHelperChildAge;

public final class FeedModule_HelperChildAgeFactory implements Factory<IHelperChildAge> {
  private final FeedModule module;

  public FeedModule_HelperChildAgeFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IHelperChildAge get() {
    return Preconditions.checkNotNull(
        module.helperChildAge(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_HelperChildAgeFactory create(FeedModule module) {
    return new FeedModule_HelperChildAgeFactory(module);
  }

  /**
   * Mirrors get() but on the given module instance, so the result carries the same non-null
   * guarantee without going through a provider.
   */
  public static IHelperChildAge proxyHelperChildAge(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.helperChildAge(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
