/*
 * Builds an IHelperFilterItemsType from a weak Application reference. get() pulls that reference
 * from its provider and hands it to FeedModule.helperFilterItemsType(), rejecting a null result;
 * the static proxy accepts the reference directly.
 */
package org.alrirex.livebroadcast;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;

public final class FeedModule_HelperFilterItemsTypeFactory
    implements Factory<IHelperFilterItemsType> {
  private final FeedModule module;

  /**
   * Provider of the weak Application reference; it is queried on every get(), so it is only as
   * stable as that provider.
   */
  private final Provider<WeakReference<Application>> refAppProvider;

  public FeedModule_HelperFilterItemsTypeFactory(
      FeedModule module, Provider<WeakReference<Application>> refAppProvider) {
    this.module = module;
    this.refAppProvider = refAppProvider;
  }

  @Override
  public IHelperFilterItemsType get() {
    // The helper receives the reference, not the Application itself, so it must cope with a
    // cleared referent; only the returned helper is null-checked.
    return Preconditions.checkNotNull(
        module.helperFilterItemsType(refAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_HelperFilterItemsTypeFactory create(
      FeedModule module, Provider<WeakReference<Application>> refAppProvider) {
    return new FeedModule_HelperFilterItemsTypeFactory(module, refAppProvider);
  }

  /**
   * Direct path for callers that already hold a module and a reference; the reference is passed
   * through unchecked.
   */
  public static IHelperFilterItemsType proxyHelperFilterItemsType(
      FeedModule instance, WeakReference<Application> refApp) {
    return Preconditions.checkNotNull(
        instance.helperFilterItemsType(refApp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
