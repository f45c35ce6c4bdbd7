/*
 * Fills the four @Inject fields of RepositoryBackgrounds from providers. Each injectMembers call
 * asks every provider for a value, so whether instances are shared depends on how those providers
 * are scoped. The static inject methods each assign one field and can be used on their own; they
 * write the fields directly, which works because those fields have package access and this class
 * is in the same package.
 */
package org.alrirex.postcreate.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;

public final class RepositoryBackgrounds_MembersInjector implements MembersInjector<RepositoryBackgrounds> {
  /**
   * One provider per injected field, held for the injector's lifetime and queried on every
   * injection.
   */
  private final Provider<IApiPostCreate> apiPostCreateProvider;

  private final Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

  private final Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider;

  private final Provider<ICachePostCreate> cachePostCreateProvider;

  public RepositoryBackgrounds_MembersInjector(
      Provider<IApiPostCreate> apiPostCreateProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider,
      Provider<ICachePostCreate> cachePostCreateProvider) {
    this.apiPostCreateProvider = apiPostCreateProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.cachePostCreateBackgroundsProvider = cachePostCreateBackgroundsProvider;
    this.cachePostCreateProvider = cachePostCreateProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RepositoryBackgrounds> create(
      Provider<IApiPostCreate> apiPostCreateProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider,
      Provider<ICachePostCreate> cachePostCreateProvider) {
    return new RepositoryBackgrounds_MembersInjector(
        apiPostCreateProvider,
        refLibListenerProvider,
        cachePostCreateBackgroundsProvider,
        cachePostCreateProvider);
  }

  @Override
  public void injectMembers(RepositoryBackgrounds instance) {
    // Providers are queried here, at injection time, not when the injector is built.
    injectApiPostCreate(instance, apiPostCreateProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectCachePostCreateBackgrounds(instance, cachePostCreateBackgroundsProvider.get());
    injectCachePostCreate(instance, cachePostCreateProvider.get());
  }

  /**
   * Static, so a single field can be set on an instance without building an injector.
   */
  public static void injectApiPostCreate(
      RepositoryBackgrounds instance, IApiPostCreate apiPostCreate) {
    instance.apiPostCreate = apiPostCreate;
  }

  public static void injectRefLibListener(
      RepositoryBackgrounds instance,
      WeakReference<ILibPostCreateListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectCachePostCreateBackgrounds(
      RepositoryBackgrounds instance,
      ICachePostCreateBackgrounds cachePostCreateBackgrounds) {
    instance.cachePostCreateBackgrounds = cachePostCreateBackgrounds;
  }

  public static void injectCachePostCreate(
      RepositoryBackgrounds instance, ICachePostCreate cachePostCreate) {
    instance.cachePostCreate = cachePostCreate;
  }
}
