/*
 * Supplies IRepositoryShareApps instances to Dagger. get takes the share-apps cache and a
 * WeakReference to the Application from their providers and passes both to
 * AppModule.repositoryShareApps. Preconditions.checkNotNull turns a null result into a
 * NullPointerException instead of returning it. create wraps the constructor, and the static proxy
 * runs the same call with instances already in hand.
 */
package com.calvedex.baby_ru;

import android.app.Application;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryShareApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AppModule_RepositoryShareAppsFactory implements Factory<IRepositoryShareApps> {
  private final AppModule module;

  private final Provider<ICacheShareApps> cacheShareAppsProvider;

  private final Provider<WeakReference<Application>> refContextProvider;

  public AppModule_RepositoryShareAppsFactory(AppModule module, Provider<ICacheShareApps> cacheShareAppsProvider, Provider<WeakReference<Application>> refContextProvider) {  
    this.module = module;
    this.cacheShareAppsProvider = cacheShareAppsProvider;
    this.refContextProvider = refContextProvider;
  }

  @Override
  public IRepositoryShareApps get() {  
    // The module receives the WeakReference itself, not the Application, so whether the
    // application is still reachable is checked wherever the reference is later dereferenced.
    return Preconditions.checkNotNull(
        module.repositoryShareApps(cacheShareAppsProvider.get(), refContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryShareAppsFactory create(AppModule module, Provider<ICacheShareApps> cacheShareAppsProvider, Provider<WeakReference<Application>> refContextProvider) {  
    return new AppModule_RepositoryShareAppsFactory(module, cacheShareAppsProvider, refContextProvider);
  }

  /** Proxies {@link AppModule#repositoryShareApps(ICacheShareApps, WeakReference)}. */
  public static IRepositoryShareApps proxyRepositoryShareApps(AppModule instance, ICacheShareApps cacheShareApps, WeakReference<Application> refContext) {  
    // Applies the same null check as get, but with arguments the caller supplies directly.
    return Preconditions.checkNotNull(
        instance.repositoryShareApps(cacheShareApps, refContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
