/*
 * Produces the ChatLib by pulling a ChatLibCallback and a ChatLibAnalyticsCallback from their
 * providers and passing both to AppModule.getChatLib(). The resulting ChatLib can feed
 * AppModule_DeepLinkHelperFactory through its Provider<ChatLib>. proxyGetChatLib() takes both
 * callbacks as values instead of providers.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.ChatLibAnalyticsCallback;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class AppModule_GetChatLibFactory implements Factory<ChatLib> {
  private final AppModule module;

  /**
   * Neither callback provider is read at construction. Both are read inside get(), so each request
   * obtains fresh values from them.
   */
  private final Provider<ChatLibCallback> chatLibCallbackProvider;

  private final Provider<ChatLibAnalyticsCallback> analyticsCallbackProvider;

  public AppModule_GetChatLibFactory(
      AppModule module,
      Provider<ChatLibCallback> chatLibCallbackProvider,
      Provider<ChatLibAnalyticsCallback> analyticsCallbackProvider) {
    this.module = module;
    this.chatLibCallbackProvider = chatLibCallbackProvider;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  @Override
  public ChatLib get() {
    // Java evaluates arguments left to right, so the ChatLibCallback provider is asked before the
    // analytics one. An exception from either stops the call before getChatLib() runs. A null
    // ChatLib throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getChatLib(chatLibCallbackProvider.get(), analyticsCallbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetChatLibFactory create(
      AppModule module,
      Provider<ChatLibCallback> chatLibCallbackProvider,
      Provider<ChatLibAnalyticsCallback> analyticsCallbackProvider) {
    return new AppModule_GetChatLibFactory(
        module, chatLibCallbackProvider, analyticsCallbackProvider);
  }

  /**
   * Takes the two callbacks as plain values in the same order as getChatLib(): the library
   * callback first, then the analytics callback.
   */
  public static ChatLib proxyGetChatLib(
      AppModule instance, ChatLibCallback libCallback, ChatLibAnalyticsCallback analyticsCallback) {
    return Preconditions.checkNotNull(
        instance.getChatLib(libCallback, analyticsCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
