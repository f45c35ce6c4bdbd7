/*
 * Writes the three @Inject fields of RepositoryPostEdit from Dagger providers. The providers are
 * stored at construction and queried only when injectMembers runs, once per field, in the order
 * API client, library listener, cache. The static helpers take Object and cast, so they can be
 * called without an injector instance.
 */
package org.alrirex.postcreate;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;

public final class RepositoryPostEdit_MembersInjector implements MembersInjector<RepositoryPostEdit> {
  private final Provider<IApiPostCreate> apiPostCreateProvider;

  private final Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

  private final Provider<ICachePostCreate> cachePostCreateProvider;

  public RepositoryPostEdit_MembersInjector(
      Provider<IApiPostCreate> apiPostCreateProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<ICachePostCreate> cachePostCreateProvider) {
    this.apiPostCreateProvider = apiPostCreateProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.cachePostCreateProvider = cachePostCreateProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<RepositoryPostEdit> create(
      Provider<IApiPostCreate> apiPostCreateProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<ICachePostCreate> cachePostCreateProvider) {
    return new RepositoryPostEdit_MembersInjector(apiPostCreateProvider, refLibListenerProvider, cachePostCreateProvider);
  }

  @Override
  public void injectMembers(RepositoryPostEdit instance) {
    // Each get() may yield a new or a shared instance, depending on how the provider is scoped.
    injectApiPostCreate(instance, apiPostCreateProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectCachePostCreate(instance, cachePostCreateProvider.get());
  }

  /**
   * The cast throws ClassCastException for any other type, and the field must stay non-private
   * because it is assigned directly from this class.
   */
  public static void injectApiPostCreate(Object instance, IApiPostCreate apiPostCreate) {
    ((RepositoryPostEdit) instance).apiPostCreate = apiPostCreate;
  }

  public static void injectRefLibListener(Object instance,
      WeakReference<ILibPostCreateListener> refLibListener) {
    ((RepositoryPostEdit) instance).refLibListener = refLibListener;
  }

  public static void injectCachePostCreate(Object instance, ICachePostCreate cachePostCreate) {
    ((RepositoryPostEdit) instance).cachePostCreate = cachePostCreate;
  }
}
