/*
 * Supplies ChatLibCallback through AppModule.chatLibCallback(). As a Provider, this factory fits
 * the chatLibCallbackProvider argument of AppModule_GetChatLibFactory.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.ChatLibCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ChatLibCallbackFactory implements Factory<ChatLibCallback> {
  private final AppModule module;

  public AppModule_ChatLibCallbackFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChatLibCallback get() {
    // The module method is called afresh on every get(). A null result is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.chatLibCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ChatLibCallbackFactory create(AppModule module) {
    return new AppModule_ChatLibCallbackFactory(module);
  }

  public static ChatLibCallback proxyChatLibCallback(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.chatLibCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
