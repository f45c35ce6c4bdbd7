/*
 * Supplies an IHelperDialog by calling FeedModule.helperDialog() and rejecting null. This is the
 * type that the navigator factory in this package asks for through its Provider<IHelperDialog>.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.view.utils.IHelperDialog;

public final class FeedModule_HelperDialogFactory implements Factory<IHelperDialog> {
  private final FeedModule module;

  public FeedModule_HelperDialogFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IHelperDialog get() {
    // Each get() calls helperDialog() again, since no instance is held; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.helperDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_HelperDialogFactory create(FeedModule module) {
    return new FeedModule_HelperDialogFactory(module);
  }

  public static IHelperDialog proxyHelperDialog(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.helperDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
