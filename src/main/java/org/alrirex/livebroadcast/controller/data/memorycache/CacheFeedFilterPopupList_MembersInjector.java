/*
 * Dagger members injector for CacheFeedFilterPopupList: it keeps a provider of ICacheFeedFilter,
 * and on injectMembers it takes one value from that provider and writes it into the target's
 * package-visible cacheFeedFilter field.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheFeedFilterPopupList_MembersInjector implements MembersInjector<CacheFeedFilterPopupList> {
  private final Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  public CacheFeedFilterPopupList_MembersInjector(Provider<ICacheFeedFilter> cacheFeedFilterProvider) {  
    this.cacheFeedFilterProvider = cacheFeedFilterProvider;
  }

  public static MembersInjector<CacheFeedFilterPopupList> create(Provider<ICacheFeedFilter> cacheFeedFilterProvider) {  
      return new CacheFeedFilterPopupList_MembersInjector(cacheFeedFilterProvider);
  }

  @Override
  public void injectMembers(CacheFeedFilterPopupList instance) {  
    // Calls get() once for each injected instance; whether the provider hands back a shared object
    // depends on its binding.
    injectCacheFeedFilter(instance, cacheFeedFilterProvider.get());
  }

  public static void injectCacheFeedFilter(CacheFeedFilterPopupList instance, ICacheFeedFilter cacheFeedFilter) {  
    instance.cacheFeedFilter = cacheFeedFilter;
  }
}
