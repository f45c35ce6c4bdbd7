/*
 * Supplies a WeakReference to the ILibLivebroadcastListener by calling FeedModule.getRefListener()
 * and rejecting a null reference. Both presenter-adapter factories in this package take a provider
 * of this same type.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class FeedModule_GetRefListenerFactory
    implements Factory<WeakReference<ILibLivebroadcastListener>> {
  private final FeedModule module;

  public FeedModule_GetRefListenerFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<ILibLivebroadcastListener> get() {
    // checkNotNull covers only the reference wrapper; the listener inside can be collected at any
    // time, after which WeakReference.get() returns null to the presenters.
    return Preconditions.checkNotNull(
        module.getRefListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_GetRefListenerFactory create(FeedModule module) {
    return new FeedModule_GetRefListenerFactory(module);
  }

  public static WeakReference<ILibLivebroadcastListener> proxyGetRefListener(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.getRefListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
