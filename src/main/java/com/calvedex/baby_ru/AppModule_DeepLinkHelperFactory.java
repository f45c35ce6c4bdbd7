/*
 * Builds a DeepLinkHelper from a ChatLib. get() first pulls a ChatLib from the injected provider,
 * then passes it to AppModule.deepLinkHelper(). proxyDeepLinkHelper() skips the provider and takes
 * a ChatLib value directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.DeepLinkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class AppModule_DeepLinkHelperFactory implements Factory<DeepLinkHelper> {
  private final AppModule module;

  /**
   * The provider is not read at construction, only inside get(). So a ChatLib is obtained only
   * when a DeepLinkHelper is requested, and again on each request.
   */
  private final Provider<ChatLib> chatLibProvider;

  public AppModule_DeepLinkHelperFactory(AppModule module, Provider<ChatLib> chatLibProvider) {
    this.module = module;
    this.chatLibProvider = chatLibProvider;
  }

  @Override
  public DeepLinkHelper get() {
    // If the provider throws, deepLinkHelper() never runs. A null helper from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.deepLinkHelper(chatLibProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_DeepLinkHelperFactory create(AppModule module, Provider<ChatLib> chatLibProvider) {
    return new AppModule_DeepLinkHelperFactory(module, chatLibProvider);
  }

  public static DeepLinkHelper proxyDeepLinkHelper(AppModule instance, ChatLib chatLib) {
    return Preconditions.checkNotNull(
        instance.deepLinkHelper(chatLib), "Cannot return null from a non-@Nullable @Provides method");
  }
}
