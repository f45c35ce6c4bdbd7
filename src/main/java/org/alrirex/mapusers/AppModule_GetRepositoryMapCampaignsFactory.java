/*
 * Turns AppModule.getRepositoryMapCampaigns into a Dagger Factory for IRepositoryMapCampaigns; the
 * module is fixed at construction, and get asks it for a repository on every call.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.controller.data.repository.IRepositoryMapCampaigns;

public final class AppModule_GetRepositoryMapCampaignsFactory implements Factory<IRepositoryMapCampaigns> {
  private final AppModule module;

  public AppModule_GetRepositoryMapCampaignsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryMapCampaigns get() {
    // A null from the provider raises a NullPointerException with this message instead of being
    // handed on to the caller.
    return Preconditions.checkNotNull(
        module.getRepositoryMapCampaigns(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetRepositoryMapCampaignsFactory create(AppModule module) {
    return new AppModule_GetRepositoryMapCampaignsFactory(module);
  }

  public static IRepositoryMapCampaigns proxyGetRepositoryMapCampaigns(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryMapCampaigns(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
