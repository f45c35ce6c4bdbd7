/*
 * Wires the auth library's objects together by filling fields on objects the caller has already
 * constructed. A Builder takes one AuthModule, and initialize wraps one factory per dependency in
 * Dagger's DoubleCheck, so each dependency is fetched lazily and then reused for the life of this
 * component. Callers go through builder(), authModule(...) and build(), then call one of the
 * inject overloads. Each overload forwards to a private injectX method, which calls static
 * MembersInjector setters with values taken from the stored providers. Those providers are the
 * only state shared between calls, so every class injected by one component sees the same
 * navigator, cache, API, helper and presenter objects.
 */
package org.alrirex.auth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.appshareddata.view.util.IHelperChildAge;
import org.alrirex.auth.controller.data.memorycache.CacheAuth;
import org.alrirex.auth.controller.data.memorycache.CacheAuth_MembersInjector;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.IRepositorySocialLogin;
import org.alrirex.auth.controller.data.network.RepositorySocialLogin;
import org.alrirex.auth.controller.data.network.RepositorySocialLogin_MembersInjector;
import org.alrirex.auth.controller.data.repository.IRepositoryCity;
import org.alrirex.auth.controller.data.repository.IRepositoryLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryMailRuToken;
import org.alrirex.auth.controller.data.repository.IRepositoryMailRuUserInfo;
import org.alrirex.auth.controller.data.repository.IRepositoryPasswordReset;
import org.alrirex.auth.controller.data.repository.IRepositoryRegister;
import org.alrirex.auth.controller.data.repository.IRepositoryUserUpdate;
import org.alrirex.auth.controller.data.repository.RepositoryCity;
import org.alrirex.auth.controller.data.repository.RepositoryCity_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryLogin;
import org.alrirex.auth.controller.data.repository.RepositoryLogin_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuToken;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuToken_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuUserInfo;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuUserInfo_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryPasswordReset;
import org.alrirex.auth.controller.data.repository.RepositoryPasswordReset_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryRegister;
import org.alrirex.auth.controller.data.repository.RepositoryRegisterBase;
import org.alrirex.auth.controller.data.repository.RepositoryRegisterBase_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryRegister_MembersInjector;
import org.alrirex.auth.controller.data.repository.RepositoryUserUpdate;
import org.alrirex.auth.controller.data.repository.RepositoryUserUpdate_MembersInjector;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.NavigatorAuth;
import org.alrirex.auth.view.NavigatorAuth_MembersInjector;
import org.alrirex.auth.view.presenter.FragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.FragmentRegisterPregnant_MembersInjector;
import org.alrirex.auth.view.presenter.HelperLoginMailru;
import org.alrirex.auth.view.presenter.HelperLoginMailru_MembersInjector;
import org.alrirex.auth.view.presenter.HelperLoginVk;
import org.alrirex.auth.view.presenter.HelperLoginVk_MembersInjector;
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
import org.alrirex.auth.view.presenter.PresenterActivityLogin_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterAuthChildsAdapterHorizontal;
import org.alrirex.auth.view.presenter.PresenterAuthChildsAdapterHorizontal_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterFragmentLoginCarousel2;
import org.alrirex.auth.view.presenter.PresenterFragmentLoginCarousel2_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterChilds;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterChilds_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterCity;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterCity_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnantCalc;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnantCalc_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnant_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterRegisterBase;
import org.alrirex.auth.view.presenter.PresenterRegisterBase_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterRegisterChildAdd;
import org.alrirex.auth.view.presenter.PresenterRegisterChildAdd_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterRegisterPassword;
import org.alrirex.auth.view.presenter.PresenterRegisterPassword_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterRegisterScreenPromo;
import org.alrirex.auth.view.presenter.PresenterRegisterScreenPromo_MembersInjector;
import org.alrirex.auth.view.presenter.PresenterRegisterSocial;
import org.alrirex.auth.view.presenter.PresenterRegisterSocial_MembersInjector;
import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.ui.activity.ActivityLogin_MembersInjector;
import org.alrirex.auth.view.ui.adapter.AdapterAuthChildsHorizontal;
import org.alrirex.auth.view.ui.adapter.AdapterAuthChildsHorizontal_MembersInjector;
import org.alrirex.auth.view.ui.adapter.AdapterCity;
import org.alrirex.auth.view.ui.adapter.AdapterCity_MembersInjector;
import org.alrirex.auth.view.ui.dialog.DialogPasswordRecovery;
import org.alrirex.auth.view.ui.dialog.DialogPasswordRecovery_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentLoginCarousel2;
import org.alrirex.auth.view.ui.fragment.FragmentLoginCarousel2_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChildAdd;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChildAdd_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChilds;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChilds_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterCity;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterCity_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPassword;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPassword_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPregnantCalc;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPregnantCalc_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterScreenPromo;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterScreenPromo_MembersInjector;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterSocial;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterSocial_MembersInjector;
import org.alrirex.auth.view.util.HelperAnalyticsWelcome;
import org.alrirex.auth.view.util.HelperAnalyticsWelcome_MembersInjector;
import org.alrirex.auth.view.util.HelperPregnancy;
import org.alrirex.auth.view.util.HelperPregnancy_MembersInjector;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperPregnancy;
import org.alrirex.storage.ICacheStorage;

/**
 * Implements AuthComponent with one inject overload per supported class. The constructor is
 * private, so an instance can only come from Builder.build(), which guarantees an AuthModule was
 * supplied before any provider is created.
 */
public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Each provider field is assigned exactly once, inside initialize, and is never reassigned
   * afterwards. Every one wraps a factory in DoubleCheck, so its get() yields one cached object
   * for as long as this component lives. A second component built from another Builder holds its
   * own separate set of objects.
   */
  private Provider<IApiAuth> getApiProvider;

  /**
   * The cache provider is read by many of the injectors below, including those for repositories,
   * presenters, adapters and helpers. Because it is memoized, all of them receive the same
   * ICacheAuth object, so a value one class writes into the cache is what another class reads
   * back.
   */
  private Provider<ICacheAuth> getCacheAuthProvider;

  /**
   * Read only by injectCacheAuth, so the storage object reaches the rest of the code only through
   * CacheAuth's own field.
   */
  private Provider<ICacheStorage> getCacheStorageProvider;

  private Provider<IHelperAnalyticsWelcome> getHelperAnalyticWelcomeProvider;

  /**
   * Read only by injectPresenterAuthChildsAdapterHorizontal.
   */
  private Provider<IHelperChildAge> getHelperChildAgeProvider;

  private Provider<IHelperDialog> getHelperDialogProvider;

  private Provider<IHelperLoginMailru> getHelperLoginMailruProvider;

  private Provider<IHelperLoginVk> getHelperLoginVkProvider;

  private Provider<IHelperPopup> getHelperPopupProvider;

  private Provider<IHelperPregnancy> getHelperPregnancyProvider;

  /**
   * Like the cache, the navigator provider is shared by many injectors, including those for
   * LibAuth, the login activity's presenter, the repositories and most registration presenters.
   * All of them therefore drive one INavigator instance.
   */
  private Provider<INavigator> getNavigatorProvider;

  private Provider<IPresenterActivityLogin> getPresenterActivityLoginProvider;

  private Provider<IPresenterAuthChildsAdapterHorizontal>
      getPresenterAuthChildsAdapterHorizontalProvider;

  private Provider<IPresenterFragmentLoginCarousel2> getPresenterFragmentLoginCarousel2Provider;

  private Provider<IPresenterFragmentRegisterChilds> getPresenterFragmentRegisterChildsProvider;

  private Provider<IPresenterFragmentRegisterCity> getPresenterFragmentRegisterCityProvider;

  private Provider<IPresenterFragmentRegisterPregnantCalc>
      getPresenterFragmentRegisterPregnantCalcProvider;

  private Provider<IPresenterFragmentRegisterPregnant>
      getPresenterFragmentRegisterPregnantProvider;

  private Provider<IPresenterRegisterChildAdd> getPresenterRegisterChildAddProvider;

  private Provider<IPresenterRegisterPassword> getPresenterRegisterPasswordProvider;

  private Provider<IPresenterRegisterScreenPromo> getPresenterRegisterScreenPromoProvider;

  private Provider<IPresenterRegisterSocial> getPresenterRegisterSocialProvider;

  /**
   * Holds a WeakReference rather than the listener itself, and the single reference object is
   * handed to every presenter that receives a ref listener. Because the referent is only weakly
   * held, the reference's get() can return null once the listener is no longer strongly reachable
   * elsewhere, and every holder sees that at the same moment.
   */
  private Provider<WeakReference<ILibAuthListenerAnalytics>> getRefListenerAnalyticsProvider;

  private Provider<IRepositoryCity> getRepositoryCityProvider;

  private Provider<IRepositoryLogin> getRepositoryLoginProvider;

  private Provider<IRepositoryPasswordReset> getRepositoryPasswordResetProvider;

  private Provider<IRepositoryRegister> getRepositoryRegisterProvider;

  private Provider<IRepositorySocialLogin> getRepositorySocialLoginProvider;

  private Provider<IRepositoryUserUpdate> getRepositoryUserUpdateProvider;

  /**
   * These two providers form the Mail.ru chain: HelperLoginMailru receives the token repository,
   * the token repository receives the user-info repository, and the user-info repository receives
   * only the shared API.
   */
  private Provider<IRepositoryMailRuToken> repositoryMailRuTokenProvider;

  private Provider<IRepositoryMailRuUserInfo> repositoryMailRuUserInfoProvider;

  /**
   * All wiring happens in initialize. The builder passed here has already been checked by build()
   * to hold a non-null module.
   */
  private DaggerAuthComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call. The builder's own constructor is private, so this is the
   * only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every provider field from the builder's single AuthModule. Each factory receives only
   * that module and no other provider, so the assignments here can appear in any order without one
   * reading a field that has not been set yet. DoubleCheck asks its factory for a value only on
   * the first get(), so no dependency is produced while this method runs. Objects are produced
   * later, when an inject call first asks for them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider makes the first get() call the factory under a lock and cache the
    // result. Later calls, including concurrent ones from other threads, return that same object
    // instead of calling the factory again.
    this.getNavigatorProvider =
        DoubleCheck.provider(AuthModule_GetNavigatorFactory.create(builder.authModule));
    this.getCacheAuthProvider =
        DoubleCheck.provider(AuthModule_GetCacheAuthFactory.create(builder.authModule));
    this.getPresenterActivityLoginProvider =
        DoubleCheck.provider(AuthModule_GetPresenterActivityLoginFactory.create(builder.authModule));
    this.getPresenterRegisterPasswordProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterRegisterPasswordFactory.create(builder.authModule));
    // The API object built here is later given to every repository injector shown below, including
    // the login, social-login, registration, city, password-reset and Mail.ru repositories.
    this.getApiProvider = DoubleCheck.provider(AuthModule_GetApiFactory.create(builder.authModule));
    this.getHelperPopupProvider =
        DoubleCheck.provider(AuthModule_GetHelperPopupFactory.create(builder.authModule));
    this.getHelperAnalyticWelcomeProvider =
        DoubleCheck.provider(AuthModule_GetHelperAnalyticWelcomeFactory.create(builder.authModule));
    this.getCacheStorageProvider =
        DoubleCheck.provider(AuthModule_GetCacheStorageFactory.create(builder.authModule));
    this.getHelperLoginVkProvider =
        DoubleCheck.provider(AuthModule_GetHelperLoginVkFactory.create(builder.authModule));
    this.getHelperDialogProvider =
        DoubleCheck.provider(AuthModule_GetHelperDialogFactory.create(builder.authModule));
    this.getPresenterRegisterChildAddProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterRegisterChildAddFactory.create(builder.authModule));
    // Memoized like the rest, so the one WeakReference produced here is shared by all presenters
    // that take a ref listener.
    this.getRefListenerAnalyticsProvider =
        DoubleCheck.provider(AuthModule_GetRefListenerAnalyticsFactory.create(builder.authModule));
    this.getRepositoryRegisterProvider =
        DoubleCheck.provider(AuthModule_GetRepositoryRegisterFactory.create(builder.authModule));
    this.getPresenterFragmentLoginCarousel2Provider =
        DoubleCheck.provider(
            AuthModule_GetPresenterFragmentLoginCarousel2Factory.create(builder.authModule));
    this.getHelperLoginMailruProvider =
        DoubleCheck.provider(AuthModule_GetHelperLoginMailruFactory.create(builder.authModule));
    this.getRepositorySocialLoginProvider =
        DoubleCheck.provider(AuthModule_GetRepositorySocialLoginFactory.create(builder.authModule));
    this.getRepositoryLoginProvider =
        DoubleCheck.provider(AuthModule_GetRepositoryLoginFactory.create(builder.authModule));
    this.getRepositoryPasswordResetProvider =
        DoubleCheck.provider(
            AuthModule_GetRepositoryPasswordResetFactory.create(builder.authModule));
    this.getPresenterFragmentRegisterChildsProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterFragmentRegisterChildsFactory.create(builder.authModule));
    this.getPresenterRegisterSocialProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterRegisterSocialFactory.create(builder.authModule));
    this.getPresenterAuthChildsAdapterHorizontalProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterAuthChildsAdapterHorizontalFactory.create(builder.authModule));
    this.getHelperChildAgeProvider =
        DoubleCheck.provider(AuthModule_GetHelperChildAgeFactory.create(builder.authModule));
    this.getPresenterFragmentRegisterPregnantProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterFragmentRegisterPregnantFactory.create(builder.authModule));
    this.getHelperPregnancyProvider =
        DoubleCheck.provider(AuthModule_GetHelperPregnancyFactory.create(builder.authModule));
    this.getPresenterFragmentRegisterCityProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterFragmentRegisterCityFactory.create(builder.authModule));
    this.getRepositoryCityProvider =
        DoubleCheck.provider(AuthModule_GetRepositoryCityFactory.create(builder.authModule));
    this.getRepositoryUserUpdateProvider =
        DoubleCheck.provider(AuthModule_GetRepositoryUserUpdateFactory.create(builder.authModule));
    this.getPresenterFragmentRegisterPregnantCalcProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterFragmentRegisterPregnantCalcFactory.create(builder.authModule));
    this.getPresenterRegisterScreenPromoProvider =
        DoubleCheck.provider(
            AuthModule_GetPresenterRegisterScreenPromoFactory.create(builder.authModule));
    // These two factories feed the providers that only the Mail.ru helper and token repository
    // injectors read.
    this.repositoryMailRuTokenProvider =
        DoubleCheck.provider(AuthModule_RepositoryMailRuTokenFactory.create(builder.authModule));
    this.repositoryMailRuUserInfoProvider =
        DoubleCheck.provider(AuthModule_RepositoryMailRuUserInfoFactory.create(builder.authModule));
  }

  /**
   * Every public inject overload follows this pattern: it forwards to the matching private method,
   * which sets fields in place. The returned instance is ignored, so the caller keeps using the
   * object it passed in.
   */
  @Override
  public void inject(LibAuth libAuth) {
    injectLibAuth(libAuth);
  }

  @Override
  public void inject(PresenterActivityLogin presenterActivityLogin) {
    injectPresenterActivityLogin(presenterActivityLogin);
  }

  @Override
  public void inject(ActivityLogin activityLogin) {
    injectActivityLogin(activityLogin);
  }

  @Override
  public void inject(FragmentRegisterPassword fragmentRegisterPassword) {
    injectFragmentRegisterPassword(fragmentRegisterPassword);
  }

  @Override
  public void inject(RepositoryLogin repositoryLogin) {
    injectRepositoryLogin(repositoryLogin);
  }

  @Override
  public void inject(RepositorySocialLogin repositorySocialLogin) {
    injectRepositorySocialLogin(repositorySocialLogin);
  }

  @Override
  public void inject(CacheAuth cacheAuth) {
    injectCacheAuth(cacheAuth);
  }

  @Override
  public void inject(HelperLoginVk helperLoginVk) {
    injectHelperLoginVk(helperLoginVk);
  }

  @Override
  public void inject(NavigatorAuth navigatorAuth) {
    injectNavigatorAuth(navigatorAuth);
  }

  @Override
  public void inject(FragmentRegisterChildAdd fragmentRegisterChildAdd) {
    injectFragmentRegisterChildAdd(fragmentRegisterChildAdd);
  }

  @Override
  public void inject(PresenterRegisterChildAdd presenterRegisterChildAdd) {
    injectPresenterRegisterChildAdd(presenterRegisterChildAdd);
  }

  @Override
  public void inject(RepositoryCity repositoryCity) {
    injectRepositoryCity(repositoryCity);
  }

  @Override
  public void inject(AdapterCity adapterCity) {
    injectAdapterCity(adapterCity);
  }

  @Override
  public void inject(PresenterRegisterPassword presenterRegisterPassword) {
    injectPresenterRegisterPassword(presenterRegisterPassword);
  }

  @Override
  public void inject(RepositoryRegister repositoryRegister) {
    injectRepositoryRegister(repositoryRegister);
  }

  @Override
  public void inject(RepositoryUserUpdate repositoryUserUpdate) {
    injectRepositoryUserUpdate(repositoryUserUpdate);
  }

  @Override
  public void inject(RepositoryPasswordReset repositoryPasswordReset) {
    injectRepositoryPasswordReset(repositoryPasswordReset);
  }

  @Override
  public void inject(FragmentLoginCarousel2 fragmentLoginCarousel2) {
    injectFragmentLoginCarousel2(fragmentLoginCarousel2);
  }

  @Override
  public void inject(PresenterFragmentLoginCarousel2 presenterFragmentLoginCarousel2) {
    injectPresenterFragmentLoginCarousel2(presenterFragmentLoginCarousel2);
  }

  @Override
  public void inject(FragmentRegisterChilds fragmentRegisterChilds) {
    injectFragmentRegisterChilds(fragmentRegisterChilds);
  }

  @Override
  public void inject(FragmentRegisterSocial fragmentRegisterSocial) {
    injectFragmentRegisterSocial(fragmentRegisterSocial);
  }

  @Override
  public void inject(AdapterAuthChildsHorizontal adapterAuthChildsHorizontal) {
    injectAdapterAuthChildsHorizontal(adapterAuthChildsHorizontal);
  }

  @Override
  public void inject(PresenterFragmentRegisterChilds presenterFragmentRegisterChilds) {
    injectPresenterFragmentRegisterChilds(presenterFragmentRegisterChilds);
  }

  @Override
  public void inject(
      PresenterAuthChildsAdapterHorizontal presenterAuthChildsAdapterHorizontal) {
    injectPresenterAuthChildsAdapterHorizontal(presenterAuthChildsAdapterHorizontal);
  }

  @Override
  public void inject(FragmentRegisterPregnant fragmentRegisterPregnant) {
    injectFragmentRegisterPregnant(fragmentRegisterPregnant);
  }

  @Override
  public void inject(PresenterFragmentRegisterPregnant presenterFragmentRegisterPregnant) {
    injectPresenterFragmentRegisterPregnant(presenterFragmentRegisterPregnant);
  }

  @Override
  public void inject(FragmentRegisterCity fragmentRegisterCity) {
    injectFragmentRegisterCity(fragmentRegisterCity);
  }

  @Override
  public void inject(PresenterFragmentRegisterCity presenterFragmentRegisterCity) {
    injectPresenterFragmentRegisterCity(presenterFragmentRegisterCity);
  }

  @Override
  public void inject(FragmentRegisterPregnantCalc fragmentRegisterPregnantCalc) {
    injectFragmentRegisterPregnantCalc(fragmentRegisterPregnantCalc);
  }

  @Override
  public void inject(HelperPregnancy helperPregnancy) {
    injectHelperPregnancy(helperPregnancy);
  }

  @Override
  public void inject(PresenterFragmentRegisterPregnantCalc presenterFragmentRegisterPregnantCalc) {
    injectPresenterFragmentRegisterPregnantCalc(presenterFragmentRegisterPregnantCalc);
  }

  @Override
  public void inject(FragmentRegisterScreenPromo fragmentRegisterScreenPromo) {
    injectFragmentRegisterScreenPromo(fragmentRegisterScreenPromo);
  }

  @Override
  public void inject(PresenterRegisterScreenPromo presenterRegisterScreenPromo) {
    injectPresenterRegisterScreenPromo(presenterRegisterScreenPromo);
  }

  @Override
  public void inject(PresenterRegisterSocial presenterRegisterSocial) {
    injectPresenterRegisterSocial(presenterRegisterSocial);
  }

  /**
   * Fills only the navigator and cache that PresenterRegisterBase_MembersInjector sets. The
   * presenters that also go through that injector receive these two fields in their own inject
   * methods as well.
   */
  @Override
  public void inject(PresenterRegisterBase presenterRegisterBase) {
    injectPresenterRegisterBase(presenterRegisterBase);
  }

  /**
   * Sets only the cache field through RepositoryRegisterBase_MembersInjector. The register and
   * user-update repository injectors apply the same step before their own setters.
   */
  @Override
  public void inject(RepositoryRegisterBase repositoryRegisterBase) {
    injectRepositoryRegisterBase(repositoryRegisterBase);
  }

  @Override
  public void inject(HelperAnalyticsWelcome helperAnalyticsWelcome) {
    injectHelperAnalyticsWelcome(helperAnalyticsWelcome);
  }

  @Override
  public void inject(DialogPasswordRecovery dialogPasswordRecovery) {
    injectDialogPasswordRecovery(dialogPasswordRecovery);
  }

  @Override
  public void inject(HelperLoginMailru helperLoginMailru) {
    injectHelperLoginMailru(helperLoginMailru);
  }

  @Override
  public void inject(RepositoryMailRuToken repositoryMailRuToken) {
    injectRepositoryMailRuToken(repositoryMailRuToken);
  }

  @Override
  public void inject(RepositoryMailRuUserInfo repositoryMailRuUserInfo) {
    injectRepositoryMailRuUserInfo(repositoryMailRuUserInfo);
  }

  /**
   * LibAuth gets the shared navigator and cache. If this is the first inject call on the
   * component, the two get() calls here are what cause the module to produce those objects.
   */
  private LibAuth injectLibAuth(LibAuth instance) {
    LibAuth_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    LibAuth_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  /**
   * Only the navigator is set. Any other collaborators the presenter uses are not supplied by this
   * component.
   */
  private PresenterActivityLogin injectPresenterActivityLogin(PresenterActivityLogin instance) {
    PresenterActivityLogin_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The activity receives the memoized presenter. If the activity is recreated and injected again,
   * the new instance gets the very presenter object the old one held, so any state kept in the
   * presenter carries over.
   */
  private ActivityLogin injectActivityLogin(ActivityLogin instance) {
    ActivityLogin_MembersInjector.injectPresenterActivityLogin(
        instance, getPresenterActivityLoginProvider.get());
    return instance;
  }

  /**
   * The password fragment gets the memoized password presenter plus the shared navigator. Two
   * fragments injected one after another therefore share one presenter.
   */
  private FragmentRegisterPassword injectFragmentRegisterPassword(
      FragmentRegisterPassword instance) {
    FragmentRegisterPassword_MembersInjector.injectPresenterRegisterPassword(
        instance, getPresenterRegisterPasswordProvider.get());
    FragmentRegisterPassword_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets five fields: API, navigator, cache, popup helper and welcome analytics helper. The setter
   * named injectApiHappymama receives the same IApiAuth object that the other repositories get
   * through their injectApiAuth setters.
   */
  private RepositoryLogin injectRepositoryLogin(RepositoryLogin instance) {
    RepositoryLogin_MembersInjector.injectApiHappymama(instance, getApiProvider.get());
    RepositoryLogin_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    RepositoryLogin_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    RepositoryLogin_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    RepositoryLogin_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    return instance;
  }

  /**
   * Receives the same five dependencies as RepositoryLogin, and because the providers are
   * memoized, both repositories hold identical objects for each one.
   */
  private RepositorySocialLogin injectRepositorySocialLogin(RepositorySocialLogin instance) {
    RepositorySocialLogin_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    RepositorySocialLogin_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    RepositorySocialLogin_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    RepositorySocialLogin_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    RepositorySocialLogin_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    return instance;
  }

  /**
   * CacheAuth is the only class given the cache storage object.
   */
  private CacheAuth injectCacheAuth(CacheAuth instance) {
    CacheAuth_MembersInjector.injectCacheStorage(instance, getCacheStorageProvider.get());
    return instance;
  }

  /**
   * The VK helper gets just the shared popup helper.
   */
  private HelperLoginVk injectHelperLoginVk(HelperLoginVk instance) {
    HelperLoginVk_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    return instance;
  }

  /**
   * NavigatorAuth gets the popup, VK login and dialog helpers, all as the single instances that
   * the presenters injected by this component also receive.
   */
  private NavigatorAuth injectNavigatorAuth(NavigatorAuth instance) {
    NavigatorAuth_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    NavigatorAuth_MembersInjector.injectHelperLoginVk(instance, getHelperLoginVkProvider.get());
    NavigatorAuth_MembersInjector.injectHelperDialog(instance, getHelperDialogProvider.get());
    return instance;
  }

  /**
   * The child-add fragment gets only the memoized child-add presenter, so re-injected fragments
   * reuse one presenter.
   */
  private FragmentRegisterChildAdd injectFragmentRegisterChildAdd(
      FragmentRegisterChildAdd instance) {
    FragmentRegisterChildAdd_MembersInjector.injectPresenterRegisterChildAdd(
        instance, getPresenterRegisterChildAddProvider.get());
    return instance;
  }

  /**
   * Five fields are set, among them the shared WeakReference to the analytics listener. The
   * presenter must be able to handle that reference yielding null.
   */
  private PresenterRegisterChildAdd injectPresenterRegisterChildAdd(
      PresenterRegisterChildAdd instance) {
    PresenterRegisterChildAdd_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    PresenterRegisterChildAdd_MembersInjector.injectHelperDialog(
        instance, getHelperDialogProvider.get());
    PresenterRegisterChildAdd_MembersInjector.injectHelperPopup(
        instance, getHelperPopupProvider.get());
    PresenterRegisterChildAdd_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    PresenterRegisterChildAdd_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * The city repository gets the shared API and cache and nothing else.
   */
  private RepositoryCity injectRepositoryCity(RepositoryCity instance) {
    RepositoryCity_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    RepositoryCity_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  /**
   * The city adapter reads and writes through the same ICacheAuth as the city repository and
   * presenter.
   */
  private AdapterCity injectAdapterCity(AdapterCity instance) {
    AdapterCity_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  /**
   * Six fields are set, including the memoized IRepositoryRegister. That is the same repository
   * object every time this presenter type is injected.
   */
  private PresenterRegisterPassword injectPresenterRegisterPassword(
      PresenterRegisterPassword instance) {
    PresenterRegisterPassword_MembersInjector.injectRepositoryRegister(
        instance, getRepositoryRegisterProvider.get());
    PresenterRegisterPassword_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    PresenterRegisterPassword_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterRegisterPassword_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    PresenterRegisterPassword_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    PresenterRegisterPassword_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  /**
   * The cache field declared by the base class is set first through
   * RepositoryRegisterBase_MembersInjector, then the class's own API, cache and navigator fields.
   * Both cache setters pull from one memoized provider, so they receive the same object.
   */
  private RepositoryRegister injectRepositoryRegister(RepositoryRegister instance) {
    RepositoryRegisterBase_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    RepositoryRegister_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    RepositoryRegister_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    RepositoryRegister_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    return instance;
  }

  /**
   * Follows the same two-stage pattern as injectRepositoryRegister: the base-class cache first,
   * then this class's API, cache, popup helper and welcome analytics helper.
   */
  private RepositoryUserUpdate injectRepositoryUserUpdate(RepositoryUserUpdate instance) {
    RepositoryRegisterBase_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    RepositoryUserUpdate_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    RepositoryUserUpdate_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    RepositoryUserUpdate_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    RepositoryUserUpdate_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    return instance;
  }

  /**
   * The password-reset repository gets the API and two helpers, but no cache and no navigator.
   */
  private RepositoryPasswordReset injectRepositoryPasswordReset(
      RepositoryPasswordReset instance) {
    RepositoryPasswordReset_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    RepositoryPasswordReset_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    RepositoryPasswordReset_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    return instance;
  }

  /**
   * The carousel fragment's only field is its memoized presenter.
   */
  private FragmentLoginCarousel2 injectFragmentLoginCarousel2(FragmentLoginCarousel2 instance) {
    FragmentLoginCarousel2_MembersInjector.injectPresenter(
        instance, getPresenterFragmentLoginCarousel2Provider.get());
    return instance;
  }

  /**
   * This presenter receives eleven setter calls, more than any other injector here. The first two
   * go through PresenterRegisterBase_MembersInjector for the navigator and cache. The rest supply
   * the login, social-login and password-reset repositories, the VK and Mail.ru login helpers, the
   * dialog and popup helpers, welcome analytics and the listener reference.
   */
  private PresenterFragmentLoginCarousel2 injectPresenterFragmentLoginCarousel2(
      PresenterFragmentLoginCarousel2 instance) {
    PresenterRegisterBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterRegisterBase_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectHelperPopup(
        instance, getHelperPopupProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectHelperDialog(
        instance, getHelperDialogProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectHelperLoginMailru(
        instance, getHelperLoginMailruProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectHelperLoginVk(
        instance, getHelperLoginVkProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectRepositorySocialLogin(
        instance, getRepositorySocialLoginProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectRepositoryLogin(
        instance, getRepositoryLoginProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectRepositoryPasswordReset(
        instance, getRepositoryPasswordResetProvider.get());
    PresenterFragmentLoginCarousel2_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    return instance;
  }

  /**
   * The children fragment gets only its memoized presenter.
   */
  private FragmentRegisterChilds injectFragmentRegisterChilds(FragmentRegisterChilds instance) {
    FragmentRegisterChilds_MembersInjector.injectPresenterFragmentRegisterChilds(
        instance, getPresenterFragmentRegisterChildsProvider.get());
    return instance;
  }

  /**
   * The social registration fragment gets only its memoized presenter.
   */
  private FragmentRegisterSocial injectFragmentRegisterSocial(FragmentRegisterSocial instance) {
    FragmentRegisterSocial_MembersInjector.injectPresenterRegisterSocial(
        instance, getPresenterRegisterSocialProvider.get());
    return instance;
  }

  /**
   * The adapter gets the memoized adapter presenter, so several adapters injected by one component
   * share one presenter.
   */
  private AdapterAuthChildsHorizontal injectAdapterAuthChildsHorizontal(
      AdapterAuthChildsHorizontal instance) {
    AdapterAuthChildsHorizontal_MembersInjector.injectPresenterAdapterAuthChilds(
        instance, getPresenterAuthChildsAdapterHorizontalProvider.get());
    return instance;
  }

  /**
   * Sets the cache, navigator and listener reference. The cache is the same object the child-add
   * presenter edits.
   */
  private PresenterFragmentRegisterChilds injectPresenterFragmentRegisterChilds(
      PresenterFragmentRegisterChilds instance) {
    PresenterFragmentRegisterChilds_MembersInjector.injectCacheAuth(
        instance, getCacheAuthProvider.get());
    PresenterFragmentRegisterChilds_MembersInjector.injectNavigator(
        instance, getNavigatorProvider.get());
    PresenterFragmentRegisterChilds_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  /**
   * The only injector that uses the child-age helper. It also sets the shared cache, dialog helper
   * and navigator.
   */
  private PresenterAuthChildsAdapterHorizontal
      injectPresenterAuthChildsAdapterHorizontal(PresenterAuthChildsAdapterHorizontal instance) {
    PresenterAuthChildsAdapterHorizontal_MembersInjector.injectCacheAuth(
        instance, getCacheAuthProvider.get());
    PresenterAuthChildsAdapterHorizontal_MembersInjector.injectHelperDialog(
        instance, getHelperDialogProvider.get());
    PresenterAuthChildsAdapterHorizontal_MembersInjector.injectNavigator(
        instance, getNavigatorProvider.get());
    PresenterAuthChildsAdapterHorizontal_MembersInjector.injectHelperChildAge(
        instance, getHelperChildAgeProvider.get());
    return instance;
  }

  /**
   * The pregnancy fragment gets only its memoized presenter.
   */
  private FragmentRegisterPregnant injectFragmentRegisterPregnant(
      FragmentRegisterPregnant instance) {
    FragmentRegisterPregnant_MembersInjector.injectPresenterFragmentRegisterPregnant(
        instance, getPresenterFragmentRegisterPregnantProvider.get());
    return instance;
  }

  /**
   * Sets five fields. The pregnancy helper it receives is the same object that the pregnancy
   * calculator presenter gets.
   */
  private PresenterFragmentRegisterPregnant injectPresenterFragmentRegisterPregnant(
      PresenterFragmentRegisterPregnant instance) {
    PresenterFragmentRegisterPregnant_MembersInjector.injectCacheAuth(
        instance, getCacheAuthProvider.get());
    PresenterFragmentRegisterPregnant_MembersInjector.injectNavigator(
        instance, getNavigatorProvider.get());
    PresenterFragmentRegisterPregnant_MembersInjector.injectHelperDialog(
        instance, getHelperDialogProvider.get());
    PresenterFragmentRegisterPregnant_MembersInjector.injectHelperPregnancy(
        instance, getHelperPregnancyProvider.get());
    PresenterFragmentRegisterPregnant_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  /**
   * The city fragment gets only its memoized presenter.
   */
  private FragmentRegisterCity injectFragmentRegisterCity(FragmentRegisterCity instance) {
    FragmentRegisterCity_MembersInjector.injectPresenter(
        instance, getPresenterFragmentRegisterCityProvider.get());
    return instance;
  }

  /**
   * Seven fields are set, pairing the city repository for lookups with the user-update repository.
   * Both are single instances within the component.
   */
  private PresenterFragmentRegisterCity injectPresenterFragmentRegisterCity(
      PresenterFragmentRegisterCity instance) {
    PresenterFragmentRegisterCity_MembersInjector.injectNavigator(
        instance, getNavigatorProvider.get());
    PresenterFragmentRegisterCity_MembersInjector.injectRepositoryCity(
        instance, getRepositoryCityProvider.get());
    PresenterFragmentRegisterCity_MembersInjector.injectRepositoryUserUpdate(
        instance, getRepositoryUserUpdateProvider.get());
    PresenterFragmentRegisterCity_MembersInjector.injectCacheAuth(
        instance, getCacheAuthProvider.get());
    PresenterFragmentRegisterCity_MembersInjector.injectHelperPopup(
        instance, getHelperPopupProvider.get());
    PresenterFragmentRegisterCity_MembersInjector.injectHelperAnalyticsWelcome(
        instance, getHelperAnalyticWelcomeProvider.get());
    PresenterFragmentRegisterCity_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  /**
   * The calculator fragment gets only its memoized presenter.
   */
  private FragmentRegisterPregnantCalc injectFragmentRegisterPregnantCalc(
      FragmentRegisterPregnantCalc instance) {
    FragmentRegisterPregnantCalc_MembersInjector.injectPresenter(
        instance, getPresenterFragmentRegisterPregnantCalcProvider.get());
    return instance;
  }

  /**
   * The pregnancy helper's only dependency is the shared cache.
   */
  private HelperPregnancy injectHelperPregnancy(HelperPregnancy instance) {
    HelperPregnancy_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  /**
   * Sets the dialog helper, the shared pregnancy helper, the popup helper and the listener
   * reference. The calculator and pregnancy presenters therefore work through one helper object.
   */
  private PresenterFragmentRegisterPregnantCalc injectPresenterFragmentRegisterPregnantCalc(
      PresenterFragmentRegisterPregnantCalc instance) {
    PresenterFragmentRegisterPregnantCalc_MembersInjector.injectHelperDialog(
        instance, getHelperDialogProvider.get());
    PresenterFragmentRegisterPregnantCalc_MembersInjector.injectHelperPregnancy(
        instance, getHelperPregnancyProvider.get());
    PresenterFragmentRegisterPregnantCalc_MembersInjector.injectHelperPopup(
        instance, getHelperPopupProvider.get());
    PresenterFragmentRegisterPregnantCalc_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  /**
   * The promo fragment gets only its memoized presenter.
   */
  private FragmentRegisterScreenPromo injectFragmentRegisterScreenPromo(
      FragmentRegisterScreenPromo instance) {
    FragmentRegisterScreenPromo_MembersInjector.injectPresenter(
        instance, getPresenterRegisterScreenPromoProvider.get());
    return instance;
  }

  /**
   * Sets the navigator, cache and listener reference.
   */
  private PresenterRegisterScreenPromo injectPresenterRegisterScreenPromo(
      PresenterRegisterScreenPromo instance) {
    PresenterRegisterScreenPromo_MembersInjector.injectNavigator(
        instance, getNavigatorProvider.get());
    PresenterRegisterScreenPromo_MembersInjector.injectCacheAuth(
        instance, getCacheAuthProvider.get());
    PresenterRegisterScreenPromo_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  /**
   * The base-class navigator and cache are filled first through
   * PresenterRegisterBase_MembersInjector, then this class's own listener reference.
   */
  private PresenterRegisterSocial injectPresenterRegisterSocial(
      PresenterRegisterSocial instance) {
    PresenterRegisterBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterRegisterBase_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    PresenterRegisterSocial_MembersInjector.injectRefLibListener(
        instance, getRefListenerAnalyticsProvider.get());
    return instance;
  }

  private PresenterRegisterBase injectPresenterRegisterBase(PresenterRegisterBase instance) {
    PresenterRegisterBase_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    PresenterRegisterBase_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  private RepositoryRegisterBase injectRepositoryRegisterBase(RepositoryRegisterBase instance) {
    RepositoryRegisterBase_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  /**
   * The welcome analytics helper gets the shared navigator and cache. These are the same objects
   * held by the repositories that receive this helper.
   */
  private HelperAnalyticsWelcome injectHelperAnalyticsWelcome(HelperAnalyticsWelcome instance) {
    HelperAnalyticsWelcome_MembersInjector.injectNavigator(instance, getNavigatorProvider.get());
    HelperAnalyticsWelcome_MembersInjector.injectCacheAuth(instance, getCacheAuthProvider.get());
    return instance;
  }

  /**
   * The recovery dialog gets just the shared popup helper.
   */
  private DialogPasswordRecovery injectDialogPasswordRecovery(DialogPasswordRecovery instance) {
    DialogPasswordRecovery_MembersInjector.injectHelperPopup(instance, getHelperPopupProvider.get());
    return instance;
  }

  /**
   * The Mail.ru helper gets the memoized token repository and the dialog helper. Every caller of
   * this injector shares that one token repository.
   */
  private HelperLoginMailru injectHelperLoginMailru(HelperLoginMailru instance) {
    HelperLoginMailru_MembersInjector.injectRepositoryMailRuToken(
        instance, repositoryMailRuTokenProvider.get());
    HelperLoginMailru_MembersInjector.injectHelperDialog(
        instance, getHelperDialogProvider.get());
    return instance;
  }

  /**
   * The token repository gets the shared API and the memoized user-info repository, which is the
   * next link in the Mail.ru chain.
   */
  private RepositoryMailRuToken injectRepositoryMailRuToken(RepositoryMailRuToken instance) {
    RepositoryMailRuToken_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    RepositoryMailRuToken_MembersInjector.injectRepositoryMailRuUserInfo(
        instance, repositoryMailRuUserInfoProvider.get());
    return instance;
  }

  /**
   * The end of the Mail.ru chain; it needs only the shared API.
   */
  private RepositoryMailRuUserInfo injectRepositoryMailRuUserInfo(
      RepositoryMailRuUserInfo instance) {
    RepositoryMailRuUserInfo_MembersInjector.injectApiAuth(instance, getApiProvider.get());
    return instance;
  }

  /**
   * Collects the one AuthModule the component requires. Setting the module again before build()
   * replaces the earlier one, and the last value passed is the one used.
   */
  public static final class Builder {
    /**
     * Stays null until authModule(...) is called. build() refuses to continue while it is null.
     */
    private AuthModule authModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the module class when no module was
     * supplied. Otherwise it creates a new component, which produces a separate set of memoized
     * providers on every call.
     */
    public AuthComponent build() {
      if (authModule == null) {
        throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null module, so a null is
     * rejected here, before build() is reached. Returns this so calls can be chained.
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }
  }
}
