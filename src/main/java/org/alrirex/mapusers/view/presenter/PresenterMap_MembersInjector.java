/*
 * Fills the four injected fields of a PresenterMap from Dagger providers. injectMembers takes one
 * instance from each provider, in this order: user repository, campaign repository, pin cache,
 * navigator. Each instance is assigned through a static setter that writes the package-visible
 * field directly. These static setters can also be called on their own to set a single field.
 */
package org.alrirex.mapusers.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapUsers;
import org.alrirex.mapusers.view.INavigator;

public final class PresenterMap_MembersInjector implements MembersInjector<PresenterMap> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks every provider
   * again. Whether that returns a new object depends on the provider's scope.
   */
  private final Provider<IRepositoryMapUsers> repositoryMapUsersProvider;

  private final Provider<IRepositoryMapCampaigns> repositoryMapCampaignsProvider;

  private final Provider<ICacheMapPins> cacheMapPinsProvider;

  private final Provider<INavigator> navigatorProvider;

  public PresenterMap_MembersInjector(
      Provider<IRepositoryMapUsers> repositoryMapUsersProvider,
      Provider<IRepositoryMapCampaigns> repositoryMapCampaignsProvider,
      Provider<ICacheMapPins> cacheMapPinsProvider,
      Provider<INavigator> navigatorProvider) {
    this.repositoryMapUsersProvider = repositoryMapUsersProvider;
    this.repositoryMapCampaignsProvider = repositoryMapCampaignsProvider;
    this.cacheMapPinsProvider = cacheMapPinsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PresenterMap> create(
      Provider<IRepositoryMapUsers> repositoryMapUsersProvider,
      Provider<IRepositoryMapCampaigns> repositoryMapCampaignsProvider,
      Provider<ICacheMapPins> cacheMapPinsProvider,
      Provider<INavigator> navigatorProvider) {
    // A static factory that does the same as calling the constructor with the same providers.
    return new PresenterMap_MembersInjector(
        repositoryMapUsersProvider,
        repositoryMapCampaignsProvider,
        cacheMapPinsProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(PresenterMap instance) {
    injectRepositoryMapUsers(instance, repositoryMapUsersProvider.get());
    injectRepositoryMapCampaigns(instance, repositoryMapCampaignsProvider.get());
    injectCacheMapPins(instance, cacheMapPinsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectRepositoryMapUsers(PresenterMap instance,
      IRepositoryMapUsers repositoryMapUsers) {
    // These direct field writes require PresenterMap's fields to be non-private and this class to
    // share its package.
    instance.repositoryMapUsers = repositoryMapUsers;
  }

  public static void injectRepositoryMapCampaigns(PresenterMap instance,
      IRepositoryMapCampaigns repositoryMapCampaigns) {
    instance.repositoryMapCampaigns = repositoryMapCampaigns;
  }

  public static void injectCacheMapPins(PresenterMap instance, ICacheMapPins cacheMapPins) {
    instance.cacheMapPins = cacheMapPins;
  }

  public static void injectNavigator(PresenterMap instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
