/*
 * Builds an INavigatorLivebroadcast that depends on an IHelperDialog. get() resolves the dialog
 * helper from its provider, passes it to FeedModule.navigatorLivebroadcast(), and rejects a null
 * navigator. The static proxy takes the dialog helper directly.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.utils.IHelperDialog;

public final class FeedModule_NavigatorLivebroadcastFactory
    implements Factory<INavigatorLivebroadcast> {
  private final FeedModule module;

  /**
   * Provider of the dialog helper; it is queried once per get() and never in the constructor, so
   * creating this factory does not create a dialog helper.
   */
  private final Provider<IHelperDialog> helperDialogProvider;

  public FeedModule_NavigatorLivebroadcastFactory(
      FeedModule module, Provider<IHelperDialog> helperDialogProvider) {
    this.module = module;
    this.helperDialogProvider = helperDialogProvider;
  }

  @Override
  public INavigatorLivebroadcast get() {
    // The dialog helper is resolved before the module method runs; if that provider throws, no
    // navigator is built. Only the navigator is null-checked.
    return Preconditions.checkNotNull(
        module.navigatorLivebroadcast(helperDialogProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_NavigatorLivebroadcastFactory create(
      FeedModule module, Provider<IHelperDialog> helperDialogProvider) {
    return new FeedModule_NavigatorLivebroadcastFactory(module, helperDialogProvider);
  }

  /**
   * Direct path with an already-resolved dialog helper, which is passed to the module without a
   * null check of its own.
   */
  public static INavigatorLivebroadcast proxyNavigatorLivebroadcast(
      FeedModule instance, IHelperDialog helperDialog) {
    return Preconditions.checkNotNull(
        instance.navigatorLivebroadcast(helperDialog),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
