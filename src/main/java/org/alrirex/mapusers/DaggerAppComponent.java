/*
 * Builds the object graph for the map library by creating one lazily built instance of each
 * service from AppModule. It hands those instances to the fragment, the dialogs, the presenter,
 * the repositories and the library entry point by writing their fields. Builder supplies the
 * module, initialize wraps every module factory, and each inject method forwards to a private
 * helper that resolves providers and passes the results to the matching MembersInjector. Because
 * the providers are memoized per component, objects injected from the same component share one
 * presenter, one set of caches, one navigator and one API object.
 */
package org.alrirex.mapusers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.controller.data.network.IApiMap;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapUsers;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapCampaigns_MembersInjector;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapUsers;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapUsers_MembersInjector;
import org.alrirex.mapusers.view.INavigator;
import org.alrirex.mapusers.view.presenter.IPresenterMap;
import org.alrirex.mapusers.view.presenter.PresenterMap;
import org.alrirex.mapusers.view.presenter.PresenterMap_MembersInjector;
import org.alrirex.mapusers.view.ui.fragment.FragmentMap;
import org.alrirex.mapusers.view.ui.fragment.FragmentMap_MembersInjector;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogCampaign;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogCampaign_MembersInjector;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogUser;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogUser_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and caches its first result, so get()
   * returns the same instance for the whole life of this component.
   */
  private Provider<IPresenterMap> getPresenterMapProvider;

  private Provider<IRepositoryMapUsers> getRepositoryMapUsersProvider;

  private Provider<IRepositoryMapCampaigns> getRepositoryMapCampaignsProvider;

  /**
   * This provider feeds the presenter and both repositories, so all three hold the same pins cache
   * object.
   */
  private Provider<ICacheMapPins> getCacheMapPinsProvider;

  private Provider<INavigator> getNavigatorProvider;

  private Provider<IApiMap> getApiProvider;

  private Provider<ICacheToken> getCacheTokenProvider;

  /**
   * Private so that instances come only from Builder.build, which ensures builder.appModule is
   * non-null before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * DoubleCheck.provider memoizes each factory with double-checked locking, and nothing is created
   * here; each object is built on the first get() during an inject call. Without the wrapper,
   * every injection would build a fresh object and the sharing between consumers would be lost.
   */
  private void initialize(final Builder builder) {
    this.getPresenterMapProvider =
        DoubleCheck.provider(AppModule_GetPresenterMapFactory.create(builder.appModule));
    this.getRepositoryMapUsersProvider =
        DoubleCheck.provider(AppModule_GetRepositoryMapUsersFactory.create(builder.appModule));
    this.getRepositoryMapCampaignsProvider =
        DoubleCheck.provider(AppModule_GetRepositoryMapCampaignsFactory.create(builder.appModule));
    this.getCacheMapPinsProvider =
        DoubleCheck.provider(AppModule_GetCacheMapPinsFactory.create(builder.appModule));
    this.getNavigatorProvider =
        DoubleCheck.provider(AppModule_GetNavigatorFactory.create(builder.appModule));
    this.getApiProvider = DoubleCheck.provider(AppModule_GetApiFactory.create(builder.appModule));
    this.getCacheTokenProvider =
        DoubleCheck.provider(AppModule_GetCacheTokenFactory.create(builder.appModule));
  }

  @Override
  public void inject(FragmentMap fragment) {
    injectFragmentMap(fragment);
  }

  @Override
  public void inject(PresenterMap presenter) {
    injectPresenterMap(presenter);
  }

  @Override
  public void inject(RepositoryMapUsers repository) {
    injectRepositoryMapUsers(repository);
  }

  @Override
  public void inject(LibMapUsers libMapUsers) {
    injectLibMapUsers(libMapUsers);
  }

  @Override
  public void inject(RepositoryMapCampaigns repository) {
    injectRepositoryMapCampaigns(repository);
  }

  @Override
  public void inject(BottomSheetDialogCampaign dialog) {
    injectBottomSheetDialogCampaign(dialog);
  }

  @Override
  public void inject(BottomSheetDialogUser dialog) {
    injectBottomSheetDialogUser(dialog);
  }

  /**
   * Example: injecting a FragmentMap and then a BottomSheetDialogUser calls
   * getPresenterMapProvider.get() twice. The first call builds the presenter and the second
   * returns the same cached object, so both views use one presenter.
   */
  private FragmentMap injectFragmentMap(FragmentMap instance) {
    FragmentMap_MembersInjector.injectPresenterMap(instance, getPresenterMapProvider.get());
    return instance;
  }

  private PresenterMap injectPresenterMap(PresenterMap instance) {
    PresenterMap_MembersInjector.injectRepositoryMapUsers(
        instance, getRepositoryMapUsersProvider.get());
    PresenterMap_MembersInjector.injectRepositoryMapCampaigns(
        instance, getRepositoryMapCampaignsProvider.get());
    PresenterMap_MembersInjector.injectCacheMapPins(instance, getCacheMapPinsProvider.get());
    PresenterMap_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The API object and both caches are the same ones given to RepositoryMapCampaigns.
   */
  private RepositoryMapUsers injectRepositoryMapUsers(RepositoryMapUsers instance) {
    RepositoryMapUsers_MembersInjector.injectApiMap(instance, getApiProvider.get());
    RepositoryMapUsers_MembersInjector.injectCacheMapPins(instance, getCacheMapPinsProvider.get());
    RepositoryMapUsers_MembersInjector.injectCacheToken(instance, getCacheTokenProvider.get());
    return instance;
  }

  /**
   * The entry point receives the same navigator and token cache as the rest of the graph, so a
   * token it stores is the one the repositories receive.
   */
  private LibMapUsers injectLibMapUsers(LibMapUsers instance) {
    LibMapUsers_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    LibMapUsers_MembersInjector.injectCacheToken(instance, getCacheTokenProvider.get());
    return instance;
  }

  private RepositoryMapCampaigns injectRepositoryMapCampaigns(RepositoryMapCampaigns instance) {
    RepositoryMapCampaigns_MembersInjector.injectApiMap(instance, getApiProvider.get());
    RepositoryMapCampaigns_MembersInjector.injectCacheMapPins(
        instance, getCacheMapPinsProvider.get());
    RepositoryMapCampaigns_MembersInjector.injectCacheToken(instance, getCacheTokenProvider.get());
    return instance;
  }

  private BottomSheetDialogCampaign injectBottomSheetDialogCampaign(BottomSheetDialogCampaign instance) {
    BottomSheetDialogCampaign_MembersInjector.injectPresenterMap(instance, getPresenterMapProvider.get());
    return instance;
  }

  private BottomSheetDialogUser injectBottomSheetDialogUser(BottomSheetDialogUser instance) {
    BottomSheetDialogUser_MembersInjector.injectPresenterMap(instance, getPresenterMapProvider.get());
    return instance;
  }

  /**
   * Holds the one configurable input, the AppModule, and build supplies a default module when it
   * is left unset.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException at once, so a null module is
      // rejected here rather than failing later inside a factory.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
