/*
 * Dagger injector that assigns the auth cache to AdapterCity. The provider is asked only when
 * injectMembers runs, and the static setter writes the field directly.
 */
package org.alrirex.auth.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;

public final class AdapterCity_MembersInjector implements MembersInjector<AdapterCity> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  public AdapterCity_MembersInjector(Provider<ICacheAuth> cacheAuthProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
  }

  public static MembersInjector<AdapterCity> create(Provider<ICacheAuth> cacheAuthProvider) {
    return new AdapterCity_MembersInjector(cacheAuthProvider);
  }

  @Override
  public void injectMembers(AdapterCity instance) {
    // AdapterCity calls addListener on this cache right after injection, so the value must not be
    // null.
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  public static void injectCacheAuth(AdapterCity instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
