/*
 * Builds an IRepositoryFeedNotifications from an ApiHappymama, an ICacheNotificationsNum and an
 * IAdvertisingIdClientFactory. Each is pulled from its provider when get runs and passed to
 * AppModule.repositoryFeedNotifications in that order. Left-to-right evaluation means the API
 * provider is asked first and the advertising-id provider last, and an exception from an earlier
 * provider skips the later ones and the module call. Nothing is kept between calls, so two get
 * calls run the providers and the module twice. A null repository is rejected with
 * NullPointerException carrying the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.device.IAdvertisingIdClientFactory;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFeedNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryFeedNotifications(ApiHappymama, ICacheNotificationsNum, IAdvertisingIdClientFactory) AppModule.repositoryFeedNotifications(ApiHappymama, ICacheNotificationsNum, IAdvertisingIdClientFactory)}.
 */
public final class AppModule_RepositoryFeedNotificationsFactory implements Factory<IRepositoryFeedNotifications> {
  private final AppModule module;
  /**
   * The three providers are stored unresolved, and none is queried until get, so the factory can
   * be built before the objects they supply.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;
  private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;
  private final Provider<IAdvertisingIdClientFactory> advertisingIdClientFactoryProvider;

  public AppModule_RepositoryFeedNotificationsFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<ICacheNotificationsNum> cacheNotificationsNumProvider, Provider<IAdvertisingIdClientFactory> advertisingIdClientFactoryProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
    this.advertisingIdClientFactoryProvider = advertisingIdClientFactoryProvider;
  }

  /**
   * For example, one get call triggers three provider lookups and one module call, and the result
   * is returned only after the null check passes.
   */
  @Override
  public IRepositoryFeedNotifications get() {  
    return Preconditions.checkNotNull(module.repositoryFeedNotifications(apiHappymamaProvider.get(), cacheNotificationsNumProvider.get(), advertisingIdClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryFeedNotificationsFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<ICacheNotificationsNum> cacheNotificationsNumProvider, Provider<IAdvertisingIdClientFactory> advertisingIdClientFactoryProvider) {  
    return new AppModule_RepositoryFeedNotificationsFactory(module, apiHappymamaProvider, cacheNotificationsNumProvider, advertisingIdClientFactoryProvider);
  }

  /** Proxies {@link AppModule#repositoryFeedNotifications(ApiHappymama, ICacheNotificationsNum, IAdvertisingIdClientFactory)}. */
  public static IRepositoryFeedNotifications proxyRepositoryFeedNotifications(AppModule instance, ApiHappymama apiHappymama, ICacheNotificationsNum cacheNotificationsNum, IAdvertisingIdClientFactory advertisingIdClientFactory) {  
    return Preconditions.checkNotNull(instance.repositoryFeedNotifications(apiHappymama, cacheNotificationsNum, advertisingIdClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
