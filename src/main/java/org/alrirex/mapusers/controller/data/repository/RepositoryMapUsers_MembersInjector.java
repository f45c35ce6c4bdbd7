/*
 * Fills the apiMap, cacheMapPins and cacheToken fields of RepositoryMapUsers. Each provider is
 * kept unresolved until injectMembers asks it for a value, and each value is written straight into
 * the package-visible field through a static setter. The setters are public and static, so a
 * single field can be set without building the injector.
 */
package org.alrirex.mapusers.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.controller.data.network.IApiMap;

public final class RepositoryMapUsers_MembersInjector implements MembersInjector<RepositoryMapUsers> {
  private final Provider<IApiMap> apiMapProvider;

  private final Provider<ICacheMapPins> cacheMapPinsProvider;

  private final Provider<ICacheToken> cacheTokenProvider;

  public RepositoryMapUsers_MembersInjector(
      Provider<IApiMap> apiMapProvider,
      Provider<ICacheMapPins> cacheMapPinsProvider,
      Provider<ICacheToken> cacheTokenProvider) {
    this.apiMapProvider = apiMapProvider;
    this.cacheMapPinsProvider = cacheMapPinsProvider;
    this.cacheTokenProvider = cacheTokenProvider;
  }

  public static MembersInjector<RepositoryMapUsers> create(
      Provider<IApiMap> apiMapProvider,
      Provider<ICacheMapPins> cacheMapPinsProvider,
      Provider<ICacheToken> cacheTokenProvider) {
    return new RepositoryMapUsers_MembersInjector(
        apiMapProvider, cacheMapPinsProvider, cacheTokenProvider);
  }

  /**
   * Each provider's get is called anew per injection, in the order apiMap, cacheMapPins,
   * cacheToken. Reusing an injector therefore yields shared or new instances depending on the
   * provider.
   */
  @Override
  public void injectMembers(RepositoryMapUsers instance) {
    injectApiMap(instance, apiMapProvider.get());
    injectCacheMapPins(instance, cacheMapPinsProvider.get());
    injectCacheToken(instance, cacheTokenProvider.get());
  }

  public static void injectApiMap(RepositoryMapUsers instance, IApiMap apiMap) {
    instance.apiMap = apiMap;
  }

  public static void injectCacheMapPins(RepositoryMapUsers instance, ICacheMapPins cacheMapPins) {
    instance.cacheMapPins = cacheMapPins;
  }

  public static void injectCacheToken(RepositoryMapUsers instance, ICacheToken cacheToken) {
    instance.cacheToken = cacheToken;
  }
}
