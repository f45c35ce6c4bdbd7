/*
 * Supplies the auth graph's bindings. Each @Provides method maps an interface (navigator, network
 * API, presenters, helpers, repositories, caches) to one implementation, and @Singleton makes the
 * component build it at most once per component instance. The module itself keeps only the Context
 * and the analytics listener passed to its constructor, and it holds both weakly, so the graph
 * does not keep them alive. refContext is read only in getCacheStorage. Most implementations are
 * built with plain new, so their own @Inject fields are filled only through AuthComponent's inject
 * methods.
 */
package org.alrirex.auth;

import android.content.Context;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.appshareddata.view.util.IHelperChildAge;
import org.alrirex.auth.controller.data.memorycache.CacheAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.IRepositorySocialLogin;
import org.alrirex.auth.controller.data.network.RepositorySocialLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryCity;
import org.alrirex.auth.controller.data.repository.IRepositoryLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryMailRuToken;
import org.alrirex.auth.controller.data.repository.IRepositoryMailRuUserInfo;
import org.alrirex.auth.controller.data.repository.IRepositoryPasswordReset;
import org.alrirex.auth.controller.data.repository.IRepositoryRegister;
import org.alrirex.auth.controller.data.repository.IRepositoryUserUpdate;
import org.alrirex.auth.controller.data.repository.RepositoryCity;
import org.alrirex.auth.controller.data.repository.RepositoryLogin;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuToken;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuUserInfo;
import org.alrirex.auth.controller.data.repository.RepositoryPasswordReset;
import org.alrirex.auth.controller.data.repository.RepositoryRegister;
import org.alrirex.auth.controller.data.repository.RepositoryUserUpdate;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.NavigatorAuth;
import org.alrirex.auth.view.presenter.HelperLoginMailru;
import org.alrirex.auth.view.presenter.HelperLoginVk;
import org.alrirex.auth.view.presenter.HelperPopup;
import org.alrirex.auth.view.presenter.IHelperLoginMailru;
import org.alrirex.auth.view.presenter.IHelperLoginVk;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.presenter.IPresenterActivityLogin;
import org.alrirex.auth.view.presenter.IPresenterAuthChildsAdapterHorizontal;
import org.alrirex.auth.view.presenter.IPresenterFragmentLoginCarousel2;
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterChilds;
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterCity;
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterPregnantCalc;
import org.alrirex.auth.view.presenter.IPresenterRegisterChildAdd;
import org.alrirex.auth.view.presenter.IPresenterRegisterPassword;
import org.alrirex.auth.view.presenter.IPresenterRegisterScreenPromo;
import org.alrirex.auth.view.presenter.IPresenterRegisterSocial;
import org.alrirex.auth.view.presenter.PresenterActivityLogin;
import org.alrirex.auth.view.presenter.PresenterAuthChildsAdapterHorizontal;
import org.alrirex.auth.view.presenter.PresenterFragmentLoginCarousel2;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterChilds;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterCity;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnantCalc;
import org.alrirex.auth.view.presenter.PresenterRegisterChildAdd;
import org.alrirex.auth.view.presenter.PresenterRegisterPassword;
import org.alrirex.auth.view.presenter.PresenterRegisterScreenPromo;
import org.alrirex.auth.view.presenter.PresenterRegisterSocial;
import org.alrirex.auth.view.util.HelperAnalyticsWelcome;
import org.alrirex.auth.view.util.HelperDialog;
import org.alrirex.auth.view.util.HelperPregnancy;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperPregnancy;
import org.alrirex.storage.ICacheStorage;
import org.alrirex.storage.LibStorage;

/**
 * The only constructor takes arguments, so Dagger cannot create this module on its own. Whoever
 * builds AuthComponent must pass an instance in.
 */
@dagger.Module
public class AuthModule {

    /**
     * Held weakly so a long-lived component does not pin a Context in memory. Once the Context is
     * collected, get() returns null.
     */
    private final WeakReference<Context> refContext;
    /**
     * Held weakly and handed out as is by getRefListenerAnalytics, so the listener's owner decides
     * how long it lives.
     */
    private final WeakReference<ILibAuthListenerAnalytics> refListenerAnalytics;

    /**
     * Neither argument is checked. A null argument becomes a WeakReference whose get() is null
     * from the start.
     */
    public AuthModule(Context context, ILibAuthListenerAnalytics listenerAnalytics) {
        this.refContext = new WeakReference<>(context);
        this.refListenerAnalytics = new WeakReference<>(listenerAnalytics);
    }

    /**
     * A single navigator is shared by all screens injected from the same component.
     */
    @Provides @Singleton
    public INavigator getNavigator() {
        return new NavigatorAuth();
    }

    @Provides @Singleton
    public IApiAuth getApi() {
        // Builds the HTTP client through the shared builder factory and asks it for an IApiAuth
        // implementation. Because the binding is a singleton, both are built once per component.
        return RetrofitBuilderFactory.create()
                .build()
                .create(IApiAuth.class);
    }

    /**
     * Every presenter binding is a singleton. A presenter's state therefore outlives activity or
     * fragment recreation for as long as the component lives, and two views of the same kind share
     * one presenter.
     */
    @Provides @Singleton
    public IPresenterActivityLogin getPresenterActivityLogin() {
        return new PresenterActivityLogin();
    }

    @Provides @Singleton
    public IPresenterRegisterPassword getPresenterRegisterPassword() {
        return new PresenterRegisterPassword();
    }

    @Provides @Singleton
    public IPresenterRegisterChildAdd getPresenterRegisterChildAdd() {
        return new PresenterRegisterChildAdd();
    }

    @Provides @Singleton
    public IPresenterFragmentLoginCarousel2 getPresenterFragmentLoginCarousel2() {
        return new PresenterFragmentLoginCarousel2();
    }

    @Provides @Singleton
    public IPresenterRegisterSocial getPresenterRegisterSocial() {
        return new PresenterRegisterSocial();
    }

    @Provides @Singleton
    public IPresenterFragmentRegisterChilds getPresenterFragmentRegisterChilds() {
        return new PresenterFragmentRegisterChilds();
    }

    /**
     * Even the adapter presenter is one shared instance, so every adapter injected from this
     * component talks to the same object.
     */
    @Provides @Singleton
    public IPresenterAuthChildsAdapterHorizontal getPresenterAuthChildsAdapterHorizontal() {
        return new PresenterAuthChildsAdapterHorizontal();
    }

    @Provides @Singleton
    public IPresenterFragmentRegisterPregnant getPresenterFragmentRegisterPregnant() {
        return new PresenterFragmentRegisterPregnant();
    }

    @Provides @Singleton
    public IPresenterFragmentRegisterPregnantCalc getPresenterFragmentRegisterPregnantCalc() {
        return new PresenterFragmentRegisterPregnantCalc();
    }

    @Provides @Singleton
    public IPresenterFragmentRegisterCity getPresenterFragmentRegisterCity() {
        return new PresenterFragmentRegisterCity();
    }

    @Provides @Singleton
    public IPresenterRegisterScreenPromo getPresenterRegisterScreenPromo() {
        return new PresenterRegisterScreenPromo();
    }

    /**
     * Helpers are singletons too, so any state they keep is shared across screens.
     */
    @Provides @Singleton
    public IHelperPopup getHelperPopup() {
        return new HelperPopup();
    }

    @Provides @Singleton
    public IHelperDialog getHelperDialog() {
        return new HelperDialog();
    }

    @Provides @Singleton
    public IHelperPregnancy getHelperPregnancy() {
        return new HelperPregnancy();
    }

    @Provides @Singleton
    public IHelperLoginVk getHelperLoginVk() {
        return new HelperLoginVk();
    }

    @Provides @Singleton
    public IHelperLoginMailru getHelperLoginMailru() {
        return new HelperLoginMailru();
    }

    /**
     * HelperChildAge comes from the shared data library. It is bound here so auth code can ask for
     * the IHelperChildAge interface.
     */
    @Provides @Singleton
    public IHelperChildAge getHelperChildAge() {
        return new HelperChildAge();
    }

    @Provides @Singleton
    public IHelperAnalyticsWelcome getHelperAnalyticWelcome() {
        return new HelperAnalyticsWelcome();
    }

    /**
     * Repositories are built once per component and shared by every presenter that asks for them.
     */
    @Provides @Singleton
    public IRepositorySocialLogin getRepositorySocialLogin() {
        return new RepositorySocialLogin();
    }

    @Provides @Singleton
    public IRepositoryUserUpdate getRepositoryUserUpdate() {
        return new RepositoryUserUpdate();
    }

    @Provides @Singleton
    public IRepositoryCity getRepositoryCity() {
        return new RepositoryCity();
    }

    @Provides @Singleton
    public IRepositoryLogin getRepositoryLogin() {
        return new RepositoryLogin();
    }

    /**
     * This method is package-private, unlike most of its neighbours. Dagger can still call it
     * because the component is declared in this same package.
     */
    @Provides @Singleton
    IRepositoryRegister getRepositoryRegister() {
        return new RepositoryRegister();
    }

    @Provides @Singleton
    IRepositoryPasswordReset getRepositoryPasswordReset() {
        return new RepositoryPasswordReset();
    }

    /**
     * This provider lacks the get prefix used elsewhere. Dagger matches providers by return type,
     * so the method name has no effect on what gets injected.
     */
    @Provides @Singleton
    public IRepositoryMailRuToken repositoryMailRuToken() {
        return new RepositoryMailRuToken();
    }

    @Provides @Singleton
    public IRepositoryMailRuUserInfo repositoryMailRuUserInfo() {
        return new RepositoryMailRuUserInfo();
    }

    /**
     * Every holder of ICacheAuth from this component works with the same CacheAuth instance.
     */
    @Provides @Singleton
    public ICacheAuth getCacheAuth() {
        return new CacheAuth();
    }

    @Provides @Singleton
    public ICacheStorage getCacheStorage() {
        // If the Context has already been collected, null is passed to LibStorage.getCacheStorage.
        // As a singleton, the storage is fetched on first request and then kept by the component,
        // even if the Context later goes away.
        return LibStorage.getCacheStorage(refContext.get());
    }

    @Provides @Singleton
    WeakReference<ILibAuthListenerAnalytics> getRefListenerAnalytics() {
        // Returns the weak reference itself rather than the listener. Each user must call get()
        // and handle null once the listener has been collected.
        return refListenerAnalytics;
    }
}
