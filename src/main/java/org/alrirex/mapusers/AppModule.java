/*
 * A Dagger module that supplies one instance per component of the map API, presenter,
 * repositories, pin and token caches and navigator, each bound to its interface type.
 */
package org.alrirex.mapusers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.mapusers.controller.data.memorycache.CacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.CacheToken;
import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.controller.data.network.IApiMap;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapUsers;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapUsers;
import org.alrirex.mapusers.view.INavigator;
import org.alrirex.mapusers.view.Navigator;
import org.alrirex.mapusers.view.presenter.IPresenterMap;
import org.alrirex.mapusers.view.presenter.PresenterMap;

@Module
public class AppModule {

    @Provides
    @Singleton
    public IApiMap getApi() {
        // The Retrofit instance comes from the shared RetrofitBuilderFactory, and
        // create(IApiMap.class) turns the interface into a client.
        return RetrofitBuilderFactory.create()
                .build()
                .create(IApiMap.class);
    }

    @Provides
    @Singleton
    public IPresenterMap getPresenterMap(){
        // Dagger does not field-inject objects that a provider builds with new; AppComponent's
        // inject(PresenterMap) covers that separately.
        return new PresenterMap();
    }

    @Provides
    @Singleton
    public IRepositoryMapUsers getRepositoryMapUsers(){ return new RepositoryMapUsers(); }

    @Provides
    @Singleton
    public IRepositoryMapCampaigns getRepositoryMapCampaigns(){ return new RepositoryMapCampaigns(); }

    @Provides
    @Singleton
    public ICacheMapPins getCacheMapPins(){
        return new CacheMapPins();
    }

    @Provides
    @Singleton
    public ICacheToken getCacheToken(){
        return new CacheToken();
    }

    @Provides
    @Singleton
    public INavigator getNavigator(){ return new Navigator(); }
}
