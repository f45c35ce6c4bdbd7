/*
 * Dagger members injector for RepositoryPostCreate. create wraps three providers, and
 * injectMembers pulls one value from each and writes it straight into the matching field of an
 * existing instance. The static inject methods do the individual writes, so the target fields
 * cannot be private.
 */
package org.alrirex.postcreate.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;

public final class RepositoryPostCreate_MembersInjector implements MembersInjector<RepositoryPostCreate> {
  private final Provider<IApiPostCreate> apiPostCreateProvider;

  /**
   * Supplies the listener already wrapped in a WeakReference, so the repository receives the
   * wrapper rather than the listener itself.
   */
  private final Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

  private final Provider<ICachePostCreate> cachePostCreateProvider;

  public RepositoryPostCreate_MembersInjector(
      Provider<IApiPostCreate> apiPostCreateProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<ICachePostCreate> cachePostCreateProvider) {
    this.apiPostCreateProvider = apiPostCreateProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.cachePostCreateProvider = cachePostCreateProvider;
  }

  public static MembersInjector<RepositoryPostCreate> create(
      Provider<IApiPostCreate> apiPostCreateProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<ICachePostCreate> cachePostCreateProvider) {
    return new RepositoryPostCreate_MembersInjector(
        apiPostCreateProvider, refLibListenerProvider, cachePostCreateProvider);
  }

  @Override
  public void injectMembers(RepositoryPostCreate instance) {
    // Each get() runs at injection time, and the three fields are set in the order api, listener,
    // cache.
    injectApiPostCreate(instance, apiPostCreateProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectCachePostCreate(instance, cachePostCreateProvider.get());
  }

  public static void injectApiPostCreate(
      RepositoryPostCreate instance, IApiPostCreate apiPostCreate) {
    instance.apiPostCreate = apiPostCreate;
  }

  public static void injectRefLibListener(
      RepositoryPostCreate instance, WeakReference<ILibPostCreateListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectCachePostCreate(
      RepositoryPostCreate instance, ICachePostCreate cachePostCreate) {
    instance.cachePostCreate = cachePostCreate;
  }
}
