/*
 * Supplies the component's bindings. Most provides methods create one implementation of an
 * interface with a no-argument constructor; one builds a network client and one returns the
 * listener reference that LibPostCreate passes in. Because both these methods and the component
 * carry PostCreateScope, each binding is made once per component, so everything injected from one
 * component shares the same cache, repository and presenter objects. Objects built here get their
 * own @Inject fields only if the matching component inject method is called on them.
 */
package org.alrirex.postcreate;

import dagger.Provides;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.postcreate.LibPostCreate.PostCreateScope;
import org.alrirex.postcreate.controller.data.memorycache.CachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.CachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;
import org.alrirex.postcreate.controller.data.repository.IRepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPost;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostCreate;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostEdit;
import org.alrirex.postcreate.controller.data.repository.RepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.RepositoryPostCreate;
import org.alrirex.postcreate.view.INavigatorPostCreate;
import org.alrirex.postcreate.view.NavigatorPostCreate;
import org.alrirex.postcreate.view.PresenterPostCreateSettings;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreateSettings;
import org.alrirex.postcreate.view.presenter.PresenterPostCreate;
import org.alrirex.postcreate.view.utils.HelperPopup;
import org.alrirex.postcreate.view.utils.IHelperPopup;

/**
 * Package-private, so only code in org.alrirex.postcreate, such as LibPostCreate, can construct
 * it.
 */
@dagger.Module
class PostCreateSingleModule {

    /**
     * Set once by the constructor and returned unchanged by refLibListener, so every consumer
     * holds the same WeakReference object as LibPostCreate.
     */
    private final WeakReference<ILibPostCreateListener> refLibListener;

    public PostCreateSingleModule(WeakReference<ILibPostCreateListener> refLibListener){
        this.refLibListener = refLibListener;
    }

    @Provides
    @PostCreateScope
    IHelperPopup helperPopup(){
        return new HelperPopup();
    }


    @Provides
    @PostCreateScope
    INavigatorPostCreate navigatorPostCreate(){
        return new NavigatorPostCreate();
    }

    @Provides
    @PostCreateScope
    IPresenterPostCreate presenterPostCreate(){
        return new PresenterPostCreate();
    }


    @Provides
    @PostCreateScope
    ICachePostCreate cachePostCreate(){
        return new CachePostCreate();
    }

    @Provides
    @PostCreateScope
    ICachePostCreateBackgrounds cachePostCreateBackgrounds(){
        return new CachePostCreateBackgrounds();
    }


    @Provides
    @PostCreateScope
    IRepositoryPostCreate repositoryPostCreate(){
        return new RepositoryPostCreate();
    }

    @Provides
    @PostCreateScope
    IRepositoryBackgrounds repositoryBackgrounds(){
        return new RepositoryBackgrounds();
    }

    @Provides
    @PostCreateScope
    IRepositoryPost repositoryPost(){
        return new RepositoryPost();
    }

    @Provides
    @PostCreateScope
    IRepositoryPostEdit repositoryPostEdit(){
        return new RepositoryPostEdit();
    }


    @Provides
    @PostCreateScope
    IPresenterPostCreateSettings presenterPostCreateSettings(){
        return new PresenterPostCreateSettings();
    }


    /**
     * Builds a client through RetrofitBuilderFactory and asks it for an IApiPostCreate
     * implementation; the scope keeps this from running on every injection.
     */
    @Provides
    @PostCreateScope
    IApiPostCreate apiPostCreate(){
        return RetrofitBuilderFactory.create().build().create(IApiPostCreate.class);
    }

    /**
     * The referent may already have been cleared, so callers must check the reference's get() for
     * null before using the listener.
     */
    @Provides
    @PostCreateScope
    WeakReference<ILibPostCreateListener> refLibListener(){
        return this.refLibListener;
    }

}
