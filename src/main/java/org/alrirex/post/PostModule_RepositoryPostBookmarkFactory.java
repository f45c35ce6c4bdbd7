/*
 * Produces the bookmark repository by taking an IApiPostShared from the injected provider and
 * passing it to PostModule.repositoryPostBookmark. A null result from the module triggers a
 * NullPointerException with a message. proxyRepositoryPostBookmark skips the provider and takes
 * the API directly from its caller.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;

public final class PostModule_RepositoryPostBookmarkFactory
    implements Factory<IRepositoryPostBookmark> {
  private final PostModule module;

  private final Provider<IApiPostShared> apiPostSharedProvider;

  public PostModule_RepositoryPostBookmarkFactory(
      PostModule module, Provider<IApiPostShared> apiPostSharedProvider) {
    this.module = module;
    this.apiPostSharedProvider = apiPostSharedProvider;
  }

  /**
   * The provider is asked on every call, before the module method runs, so each repository gets
   * whatever API instance the provider returns at that moment.
   */
  @Override
  public IRepositoryPostBookmark get() {
    return Preconditions.checkNotNull(
        module.repositoryPostBookmark(apiPostSharedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments are stored as given; the provider is not asked for anything until get is
   * called.
   */
  public static PostModule_RepositoryPostBookmarkFactory create(
      PostModule module, Provider<IApiPostShared> apiPostSharedProvider) {
    return new PostModule_RepositoryPostBookmarkFactory(module, apiPostSharedProvider);
  }

  /** Proxies {@link PostModule#repositoryPostBookmark(IApiPostShared)}. */
  public static IRepositoryPostBookmark proxyRepositoryPostBookmark(
      PostModule instance, IApiPostShared apiPostShared) {
    return Preconditions.checkNotNull(
        instance.repositoryPostBookmark(apiPostShared),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
