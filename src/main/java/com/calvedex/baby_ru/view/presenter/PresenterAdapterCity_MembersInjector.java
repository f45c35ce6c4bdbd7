/*
 * Dagger members injector for PresenterAdapterCity. It holds providers for the city cache and the
 * city repository. When asked to inject an instance, it takes one value from each provider and
 * writes it directly into the presenter's package-visible fields. The static helpers let each
 * field be set on its own with a given value.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCityList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterAdapterCity_MembersInjector implements MembersInjector<PresenterAdapterCity> {
  private final Provider<ICacheCityList> cacheCityListProvider;
  private final Provider<IRepositoryCityList> repositoryCityListProvider;

  public PresenterAdapterCity_MembersInjector(
      Provider<ICacheCityList> cacheCityListProvider,
      Provider<IRepositoryCityList> repositoryCityListProvider) {
    this.cacheCityListProvider = cacheCityListProvider;
    this.repositoryCityListProvider = repositoryCityListProvider;
  }

  public static MembersInjector<PresenterAdapterCity> create(
      Provider<ICacheCityList> cacheCityListProvider,
      Provider<IRepositoryCityList> repositoryCityListProvider) {
    return new PresenterAdapterCity_MembersInjector(cacheCityListProvider, repositoryCityListProvider);
  }

  @Override
  public void injectMembers(PresenterAdapterCity instance) {
    // Each call asks the providers again; whether instances are shared depends on their bindings.
    injectCacheCityList(instance, cacheCityListProvider.get());
    injectRepositoryCityList(instance, repositoryCityListProvider.get());
  }

  public static void injectCacheCityList(PresenterAdapterCity instance, ICacheCityList cacheCityList) {
    instance.cacheCityList = cacheCityList;
  }

  public static void injectRepositoryCityList(PresenterAdapterCity instance, IRepositoryCityList repositoryCityList) {
    instance.repositoryCityList = repositoryCityList;
  }
}
