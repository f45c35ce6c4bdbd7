/*
 * Dagger members injector for PresenterPostCreateSettings. injectMembers takes one
 * ICachePostCreate from its provider and writes it into the presenter's cachePostCreate field.
 */
package org.alrirex.postcreate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;

public final class PresenterPostCreateSettings_MembersInjector
    implements MembersInjector<PresenterPostCreateSettings> {
  private final Provider<ICachePostCreate> cachePostCreateProvider;

  public PresenterPostCreateSettings_MembersInjector(
      Provider<ICachePostCreate> cachePostCreateProvider) {
    this.cachePostCreateProvider = cachePostCreateProvider;
  }

  public static MembersInjector<PresenterPostCreateSettings> create(
      Provider<ICachePostCreate> cachePostCreateProvider) {
    return new PresenterPostCreateSettings_MembersInjector(cachePostCreateProvider);
  }

  @Override
  public void injectMembers(PresenterPostCreateSettings instance) {
    // The provider is queried once per injection, and afterwards the presenter's setters and
    // updateView all use that one cache instance.
    injectCachePostCreate(instance, cachePostCreateProvider.get());
  }

  /**
   * Usable on its own to set the cache directly, bypassing the provider.
   */
  public static void injectCachePostCreate(
      PresenterPostCreateSettings instance, ICachePostCreate cachePostCreate) {
    instance.cachePostCreate = cachePostCreate;
  }
}
