/*
 * Dagger members injector for HelperPregnancy that fills its single cache field from a provider.
 */
package org.alrirex.auth.view.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;

public final class HelperPregnancy_MembersInjector implements MembersInjector<HelperPregnancy> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  public HelperPregnancy_MembersInjector(Provider<ICacheAuth> cacheAuthProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
  }

  public static MembersInjector<HelperPregnancy> create(Provider<ICacheAuth> cacheAuthProvider) {
    return new HelperPregnancy_MembersInjector(cacheAuthProvider);
  }

  @Override
  public void injectMembers(HelperPregnancy instance) {
    // Takes a value from the provider on every call, then writes it through the static setter,
    // which other injection code can also call directly.
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  public static void injectCacheAuth(HelperPregnancy instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
