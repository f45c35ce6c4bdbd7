/*
 * Supplies ILibLivebroadcastListener from AppModule.listenerLibLivebroadcast(). This is the type
 * the LibLivebroadcast factory takes through its listener provider. The static proxy calls the
 * given module directly.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;

public final class AppModule_ListenerLibLivebroadcastFactory
    implements Factory<ILibLivebroadcastListener> {
  private final AppModule module;

  public AppModule_ListenerLibLivebroadcastFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILibLivebroadcastListener get() {
    // Each call asks the module again; a null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.listenerLibLivebroadcast(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ListenerLibLivebroadcastFactory create(AppModule module) {
    return new AppModule_ListenerLibLivebroadcastFactory(module);
  }

  public static ILibLivebroadcastListener proxyListenerLibLivebroadcast(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.listenerLibLivebroadcast(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
