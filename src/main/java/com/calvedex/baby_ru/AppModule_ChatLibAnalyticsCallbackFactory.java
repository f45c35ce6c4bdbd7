/*
 * Supplies ChatLibAnalyticsCallback from AppModule.chatLibAnalyticsCallback(). A Dagger Factory is
 * also a javax.inject Provider, so an instance of this class can serve as the analytics callback
 * provider of AppModule_GetChatLibFactory.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.ChatLibAnalyticsCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ChatLibAnalyticsCallbackFactory implements Factory<ChatLibAnalyticsCallback> {
  private final AppModule module;

  public AppModule_ChatLibAnalyticsCallbackFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChatLibAnalyticsCallback get() {
    // Each get() asks the module again rather than reusing an earlier result. A null return throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.chatLibAnalyticsCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ChatLibAnalyticsCallbackFactory create(AppModule module) {
    return new AppModule_ChatLibAnalyticsCallbackFactory(module);
  }

  public static ChatLibAnalyticsCallback proxyChatLibAnalyticsCallback(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.chatLibAnalyticsCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
