/*
 * Wires the live-broadcast feed feature for Dagger. It builds two Retrofit API clients, the
 * in-memory caches, the repositories that combine those caches with the APIs, and the presenters
 * and helpers that sit on top of them. Dagger fills each provider's parameters from other
 * providers in this class: for example, presenterFeed needs repositoryFeed, which in turn pulls in
 * cacheFeed, cacheFeedFilter and getApi. All providers except provideLibLivebroadcastListener and
 * presenterStory are @Singleton, so one ICacheFeed instance reaches every repository and presenter
 * of a component. The Application and listener given to the constructor are held only weakly. They
 * are handed out either as the WeakReference object itself or resolved with get() inside a
 * provider.
 */
package org.alrirex.livebroadcast;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.appshareddata.view.util.IHelperChildAge;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterList;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterPopupList;
import org.alrirex.livebroadcast.controller.data.memorycache.CachePhotos;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.network.utils.FeedDeserializer;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumList;
import org.alrirex.livebroadcast.controller.data.repository.IRepositorySearchPopular;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryStories;
import org.alrirex.livebroadcast.controller.data.repository.RepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.RepositoryFeedSearch;
import org.alrirex.livebroadcast.controller.data.repository.RepositoryPremiumItem;
import org.alrirex.livebroadcast.controller.data.repository.RepositoryPremiumList;
import org.alrirex.livebroadcast.controller.data.repository.RepositorySearchPopular;
import org.alrirex.livebroadcast.controller.data.repository.RepositoryStories;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCarouselPostSlides;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterComments;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCommentsItemPhotos;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterFeedFilter;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPagerFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPhotosCarousel;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterSearchPopular;
import org.alrirex.livebroadcast.view.presenter.IPresenterDialogPhotoCarousel;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedCarousel;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilter;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterList;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterPopup;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerNewTGB;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerTGB;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBlockUser;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostCard;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostPremium;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostSpecproject;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostText;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostTextBase;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPremiumList;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedYandexNative;
import org.alrirex.livebroadcast.view.presenter.IPresenterNewBannerPromo;
import org.alrirex.livebroadcast.view.presenter.IPresenterPostPhotos;
import org.alrirex.livebroadcast.view.presenter.IPresenterStories;
import org.alrirex.livebroadcast.view.presenter.IPresenterStory;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterCarouselPostSlides;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterComments;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterCommentsItemPhotos;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterFeed;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterFeedFilter;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterPhotosCarousel;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterSearchPopular;
import org.alrirex.livebroadcast.view.presenter.PresenterDialogPhotoCarousel;
import org.alrirex.livebroadcast.view.presenter.PresenterFeed;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedCarousel;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedFilter;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedFilterList;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedFilterPopup;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostBannerPostBannerNewTGB;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostBannerTGB;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostBlockUser;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostCard;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostPremium;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostSpecproject;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostText;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPostTextBase;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedPremiumList;
import org.alrirex.livebroadcast.view.presenter.PresenterFeedYandexNative;
import org.alrirex.livebroadcast.view.presenter.PresenterNewPanelPromo;
import org.alrirex.livebroadcast.view.presenter.PresenterPostPhotos;
import org.alrirex.livebroadcast.view.presenter.PresenterStories;
import org.alrirex.livebroadcast.view.presenter.PresenterStory;
import org.alrirex.livebroadcast.view.utils.HelperDialog;
import org.alrirex.livebroadcast.view.utils.HelperFeedRequest;
import org.alrirex.livebroadcast.view.utils.HelperFilterItemsType;
import org.alrirex.livebroadcast.view.utils.HelperMainThread;
import org.alrirex.livebroadcast.view.utils.HelperSearchState;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;
import org.alrirex.livebroadcast.view.utils.IHelperMainThread;
import org.alrirex.livebroadcast.view.utils.IHelperSearchState;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;
import org.alrirex.postshared.controller.data.repository.RepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.RepositoryPostReaction;
import org.alrirex.storage.ICacheStorage;

import retrofit2.Retrofit;

@dagger.Module
public class FeedModule {

    /**
     * Held strongly and returned unchanged by cacheStorage(), so every injection of ICacheStorage
     * gets exactly the caller's instance.
     */
    private final ICacheStorage cacheStorage;
    /**
     * Weak, so the module does not keep the Application alive through the component. Providers
     * that call get() on it need the Application still reachable, otherwise
     * getApplicationContext() is called on null and throws NullPointerException.
     */
    private final WeakReference<Application> refApp;
    /**
     * Weak for the same reason. Most consumers receive this reference object itself, while
     * provideLibLivebroadcastListener, presenterFeedPostPremium and presenterFeedPremiumList call
     * get() on it inside the provider.
     */
    private final WeakReference<ILibLivebroadcastListener> refListener;

    /**
     * No argument is checked for null here; a null app or listener only shows up later, when get()
     * on the matching reference returns null.
     */
    public FeedModule(Application app, ICacheStorage cacheStorage, ILibLivebroadcastListener listener) {
        this.cacheStorage = cacheStorage;
        refApp = new WeakReference<>(app);
        refListener = new WeakReference<>(listener);
    }

    @Provides
    ILibLivebroadcastListener provideLibLivebroadcastListener() {
        return refListener.get();
    }

    /**
     * Receives the same singleton cache and repositories as presenterAdapterPagerFeed. The helper
     * and the pager adapter presenter therefore work on one shared ICacheFeed and one pair of
     * repository instances; presenterFeed and presenterStories both receive this helper.
     */
    @Singleton @Provides
    IHelperFeedRequest helperFeedRequest(ICacheFeed cacheFeed, IRepositoryFeed repositoryFeed,
                                         IRepositoryFeedSearch repositoryFeedSearch) {
        return new HelperFeedRequest(cacheFeed, repositoryFeed, repositoryFeedSearch);
    }

    @Singleton @Provides
    IHelperMainThread helperMainThread() {
        return new HelperMainThread();
    }

    /**
     * The refApp parameter is supplied by getRefApp, so it is the very WeakReference object held
     * in the field, not a new reference.
     */
    @Singleton @Provides
    IHelperFilterItemsType helperFilterItemsType(WeakReference<Application> refApp) {
        return new HelperFilterItemsType(refApp);
    }

    @Singleton @Provides
    IHelperDialog helperDialog() {
        return new HelperDialog();
    }

    @Singleton @Provides
    IHelperSearchState helperSearchState() {
        return new HelperSearchState();
    }

    @Singleton @Provides
    ModelFeedFilterType modelFeedFilterType() {
        return new ModelFeedFilterType();
    }

    /**
     * Built once per component and shared by the feed, search, popular-search and stories
     * repositories. All of them therefore use a single Retrofit client and a single Gson
     * configuration.
     */
    @Singleton @Provides
    public IApiFeed getApi() {

        // Registering FeedDeserializer for FeedItem means every FeedItem this Gson parses goes
        // through that deserializer instead of Gson's field-by-field reflection.
        Gson  gson = new GsonBuilder()
                .registerTypeAdapter(FeedItem.class, new FeedDeserializer())
                .create();

        // The custom Gson is handed to the shared builder factory, unlike apiPostShared, which
        // calls the no-argument overload and so does not get this FeedItem adapter.
        Retrofit retrofit = RetrofitBuilderFactory.create(gson).build();

        // Retrofit creates the IApiFeed implementation from the interface's annotations; repeated
        // calls would build a new client, which the @Singleton scope avoids.
        return retrofit.create(IApiFeed.class);
    }

    @Singleton @Provides
    INavigatorLivebroadcast navigatorLivebroadcast(IHelperDialog helperDialog) {
        return new NavigatorLivebroadcast(helperDialog);
    }

    /**
     * Combines the feed cache, the filter cache and the API. modelFeedFilterType and
     * helperFilterItemsType are the same singletons that presenterFeedFilter and
     * presenterFeedFilterPopup hold, so the repository works on the same filter objects as those
     * presenters.
     */
    @Singleton @Provides
    IRepositoryFeed repositoryFeed(ICacheFeed cacheFeed, ICacheFeedFilter cacheFeedFilter,
                                   WeakReference<ILibLivebroadcastListener> refListener,
                                   IApiFeed apiFeed, ModelFeedFilterType modelFeedFilterType,
                                   IHelperFilterItemsType helperFilterItemsType) {
        return new RepositoryFeed(cacheFeed, cacheFeedFilter, refListener, apiFeed,
                        modelFeedFilterType, helperFilterItemsType);
    }

    /**
     * Shares cacheFeed and apiFeed with repositoryFeed, so search results and the regular feed
     * pass through the same cache instance.
     */
    @Singleton @Provides
    IRepositoryFeedSearch repositoryFeedSearch(ICacheFeed cacheFeed,
                    WeakReference<ILibLivebroadcastListener> refListener,
                    IApiFeed apiFeed) {

        return new RepositoryFeedSearch(cacheFeed, refListener, apiFeed);
    }

    /**
     * Reaction and bookmark repositories both receive the one IApiPostShared client built in
     * apiPostShared.
     */
    @Singleton @Provides
    IRepositoryPostReaction repositoryPostLike(IApiPostShared apiPostShared) {
        return new RepositoryPostReaction(apiPostShared);
    }

    @Singleton @Provides
    IRepositoryPostBookmark repositoryPostBookmark(IApiPostShared apiPostShared) {
        return new RepositoryPostBookmark(apiPostShared);
    }

    /**
     * A separate Retrofit client for the post-shared API, built without the Gson from getApi. As a
     * singleton it is created once and reused by the reaction and bookmark repositories.
     */
    @Singleton @Provides
    IApiPostShared apiPostShared() {
        return RetrofitBuilderFactory.create().build().create(IApiPostShared.class);
    }

    @Singleton @Provides
    IRepositorySearchPopular repositorySearchPopular(ICacheSearchPopular cacheSearchPopular,
                            IApiFeed apiFeed, ICacheFeed cacheFeed) {
        return new RepositorySearchPopular(cacheSearchPopular, apiFeed, cacheFeed);
    }

    /**
     * Resolves the Application when this repository is first requested, so the Application must
     * still be reachable at that moment. The repository is given the application context, not the
     * weak reference.
     */
    @Singleton @Provides
    IRepositoryPremiumList repositoryPremiumList() {
        return new RepositoryPremiumList(refApp.get().getApplicationContext());
    }

    @Singleton @Provides
    IRepositoryPremiumItem repositoryPremiumItem() {
        return new RepositoryPremiumItem();
    }

    /**
     * Stories are fetched through the same IApiFeed client and share the central feed cache with
     * the other repositories.
     */
    @Singleton @Provides
    IRepositoryStories repositoryStories(IApiFeed api, ICacheFeed cacheFeed) {
        return new RepositoryStories(api, cacheFeed);
    }

    /**
     * Central shared cache. As a singleton, the same instance reaches every repository, helper and
     * presenter here that takes ICacheFeed.
     */
    @Singleton @Provides
    ICacheFeed cacheFeed() {
        return new CacheFeed();
    }

    @Singleton @Provides
    ICacheSearchPopular cacheSearchPopular() {
        return new CacheSearchPopular();
    }

    /**
     * Shared by presenterPostPhotos, presenterAdapterCommentsItemPhotos,
     * presenterFragmentPhotoCarousel and presenterAdapterPhotosCarousel, so all four presenters
     * see one photo cache.
     */
    @Singleton @Provides
    ICachePhotos cachePhotos() {
        return new CachePhotos();
    }

    /**
     * Shared by presenterFeedFilter, presenterAdapterFeedFilter and presenterFeedFilterList.
     */
    @Singleton @Provides
    ICacheFeedFilterList cacheFeedFilterList() {
        return new CacheFeedFilterList();
    }

    /**
     * Shared by repositoryFeed, presenterFeedFilter, presenterFeedFilterPopup and presenterFeed;
     * it is the filter cache the feed repository itself reads through.
     */
    @Singleton @Provides
    ICacheFeedFilter cacheFeedFilter() {
        return new CacheFeedFilter();
    }

    /**
     * Shared only by presenterFeedFilterPopup and presenterFeed.
     */
    @Singleton @Provides
    ICacheFeedFilterPopupList cacheFeedFilterPopup() {
        return new CacheFeedFilterPopupList();
    }

    /**
     * Takes the same three dependencies as helperFeedRequest, so the pager adapter presenter and
     * that helper act on one cache and repository pair.
     */
    @Singleton @Provides
    IPresenterAdapterPagerFeed presenterAdapterPagerFeed(ICacheFeed cacheFeed,
                                                         IRepositoryFeed repositoryFeed,
                                                         IRepositoryFeedSearch repositoryFeedSearch) {

        return new PresenterAdapterFeed(cacheFeed, repositoryFeed, repositoryFeedSearch);
    }

    /**
     * Like most post presenters below, it takes the shared feed cache plus the listener as a
     * WeakReference, resolved by the presenter rather than here.
     */
    @Singleton @Provides
    IPresenterFeedPostSpecproject presenterFeedPostSpecproject(ICacheFeed cacheFeed,
                                WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedPostSpecproject(cacheFeed, refListener);
    }

    @Singleton @Provides
    IPresenterFeedPostBlockUser presenterFeedPostBlockUser(ICacheFeed cacheFeed,
                                WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedPostBlockUser(cacheFeed, refListener);
    }

    @Singleton @Provides
    IPresenterFeedPostBannerTGB presenterFeedPostBannerTGB(ICacheFeed cacheFeed,
                                                WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedPostBannerTGB(cacheFeed, refListener);
    }

    /**
     * Gets the navigator, both filter caches and the shared filter model, which links filter
     * screen state with repositoryFeed through those common singletons.
     */
    @Singleton @Provides
    IPresenterFeedFilter presenterFeedFilter(INavigatorLivebroadcast navigator,
                                             ICacheFeedFilterList cacheFeedFilterList,
                                             ICacheFeedFilter cacheFeedFilter,
                                             ModelFeedFilterType modelFeedFilterType,
                                             WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedFilter(navigator, cacheFeedFilterList, cacheFeedFilter,
                        modelFeedFilterType, refListener);
    }

    @Provides
    IPresenterStory presenterStory(WeakReference<ILibLivebroadcastListener> refListener) {
        return new PresenterStory(refListener);
    }

    @Singleton @Provides
    IHelperChildAge helperChildAge() {
        return new HelperChildAge();
    }

    @Singleton @Provides
    IPresenterAdapterComments presenterAdapterComments(ICacheFeed cacheFeed,
                                WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterAdapterComments(cacheFeed, refListener);
    }

    @Singleton @Provides
    IPresenterAdapterCarouselPostSlides presenterAdapterCarousePostSlides(ICacheFeed cacheFeed,
                                WeakReference<ILibLivebroadcastListener> refListener) {
        return new PresenterAdapterCarouselPostSlides(cacheFeed, refListener);
    }

    /**
     * Uses the same cachePhotos and helperDialog singletons as presenterPostPhotos, so photos from
     * comments and from posts pass through one cache.
     */
    @Singleton @Provides
    IPresenterAdapterCommentsItemPhotos presenterAdapterCommentsItemPhotos(ICacheFeed cacheFeed,
                            ICachePhotos cachePhotos, IHelperDialog helperDialog) {

        return new PresenterAdapterCommentsItemPhotos(cacheFeed, cachePhotos, helperDialog);
    }

    @Singleton @Provides
    IPresenterAdapterFeedFilter presenterAdapterFeedFilter(
                    ICacheFeedFilterList feedFilterList) {

        return new PresenterAdapterFeedFilter(feedFilterList);
    }

    @Singleton @Provides
    IPresenterFeedFilterList presenterFeedFilterList(ICacheFeedFilterList cacheFeedFilterList) {
        return new PresenterFeedFilterList(cacheFeedFilterList);
    }

    @Singleton @Provides
    IPresenterPostPhotos presenterPostPhotos(ICacheFeed cacheFeed, ICachePhotos cachePhotos,
                            IHelperDialog helperDialog) {

        return new PresenterPostPhotos(cacheFeed, cachePhotos, helperDialog);
    }

    /**
     * The only presenter here given both post-shared repositories, so its bookmark and reaction
     * requests go through the client built in apiPostShared. It also receives the Application as a
     * weak reference rather than a resolved context.
     */
    @Singleton @Provides
    IPresenterFeedPostTextBase presenterFeedPostTextBase(ICacheFeed cacheFeed,
                    WeakReference<ILibLivebroadcastListener> refListener,
                    WeakReference<Application> refApp,
                    IRepositoryPostBookmark repoBookmark,
                    IRepositoryPostReaction repoReaction) {

        return new PresenterFeedPostTextBase(cacheFeed, refListener, refApp, repoBookmark, repoReaction);
    }

    /**
     * Has the widest filter-related input: the popup list cache, the shared filter cache and
     * model, the filter type helper, both weak references and the navigator.
     */
    @Singleton @Provides
    IPresenterFeedFilterPopup presenterFeedFilterPopup(ICacheFeedFilterPopupList cacheFeedFilterPopupList,
                            IHelperFilterItemsType helperFilterItemsType,
                            ICacheFeedFilter cacheFeedFilter,
                            ModelFeedFilterType modelFeedFilterType,
                            WeakReference<Application> refApp,
                            WeakReference<ILibLivebroadcastListener> refListener,
                            INavigatorLivebroadcast navigatorLivebroadcast) {

        return new PresenterFeedFilterPopup(cacheFeedFilterPopupList, helperFilterItemsType,
                        cacheFeedFilter, modelFeedFilterType, refApp, refListener, navigatorLivebroadcast);
    }

    /**
     * Depends only on the shared feed cache.
     */
    @Singleton @Provides
    IPresenterFeedPostCard presenterFeedPostCard(ICacheFeed cacheFeed) {
        return new PresenterFeedPostCard(cacheFeed);
    }

    @Singleton @Provides
    IPresenterFeedPostText presenterFeedPostText(ICacheFeed cacheFeed) {
        return new PresenterFeedPostText(cacheFeed);
    }

    /**
     * The carousePhotoList parameter is the cachePhotos singleton, so the dialog presenter reads
     * the same photo cache the post and comment photo presenters use.
     */
    @Singleton @Provides
    IPresenterDialogPhotoCarousel presenterFragmentPhotoCarousel(ICachePhotos carousePhotoList) {
        return new PresenterDialogPhotoCarousel(carousePhotoList);
    }

    @Singleton @Provides
    IPresenterAdapterPhotosCarousel presenterAdapterPhotosCarousel(ICachePhotos cachePhotos,
                                            ICacheFeed cacheFeed) {

        return new PresenterAdapterPhotosCarousel(cachePhotos, cacheFeed);
    }

    @Singleton @Provides
    IPresenterFeedCarousel presenterFeedCarousel(ICacheFeed cacheFeed,
                                    WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedCarousel(cacheFeed, refListener);
    }

    /**
     * Receives the largest set of dependencies, all singletons of this module. It therefore shares
     * state with the repositories, caches and helpers used by the other presenters, including
     * helperSearchState with presenterAdapterSearchPopular and helperFeedRequest with
     * presenterStories.
     */
    @Singleton @Provides
    IPresenterFeed presenterFeed(IRepositoryFeed repositoryFeed,
                                 IRepositoryFeedSearch repositoryFeedSearch,
                                 IRepositorySearchPopular repositorySearchPopular,
                                 ICacheFeed cacheFeed,
                                 ICacheFeedFilterPopupList cacheFeedFilterPopupList,
                                 ICacheFeedFilter cacheFeedFilter,
                                 IHelperDialog helperDialog,
                                  IHelperSearchState helperSearchState,
                                 IHelperFilterItemsType helperFilterItemsType,
                                 WeakReference<ILibLivebroadcastListener> refListener,
                                 IHelperFeedRequest helperFeedRequest) {

        return new PresenterFeed(repositoryFeed, repositoryFeedSearch, repositorySearchPopular,
                cacheFeed, cacheFeedFilterPopupList, cacheFeedFilter, helperDialog, helperSearchState,
                helperFilterItemsType, refListener, helperFeedRequest);
    }

    /**
     * The helperSearchState passed here is the same instance presenterFeed holds.
     */
    @Singleton @Provides
    IPresenterAdapterSearchPopular presenterAdapterSearchPopular(
                    ICacheSearchPopular cacheSearchPopular,
                    IHelperSearchState helperSearchState) {

        return new PresenterAdapterSearchPopular(cacheSearchPopular, helperSearchState);
    }

    /**
     * Takes the shared feed cache and the listener as a WeakReference, like the other banner
     * presenters.
     */
    @Singleton @Provides
    IPresenterFeedPostBannerNewTGB presenterFeedAdvertisement(ICacheFeed cacheFeed,
                                WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedPostBannerPostBannerNewTGB(cacheFeed, refListener);
    }

    @Singleton @Provides
    IPresenterNewBannerPromo presenterNewBannerPromo(ICacheFeed cacheFeed,
                                                     WeakReference<ILibLivebroadcastListener> refListener) {
        return new PresenterNewPanelPromo(cacheFeed, refListener);
    }

    @Singleton @Provides
    IPresenterFeedPostPremium presenterFeedPostPremium(IRepositoryPremiumItem repositoryPremiumItem,
                               INavigatorLivebroadcast navigatorLivebroadcast,
                               ICacheFeed cacheFeed) {

        return new PresenterFeedPostPremium(refApp.get().getApplicationContext(), cacheFeed,
                            repositoryPremiumItem, navigatorLivebroadcast, refListener.get());
    }

    @Singleton @Provides
    IPresenterFeedYandexNative presenterFeedYandexNative(ICacheFeed cacheFeed,
                                WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterFeedYandexNative(cacheFeed, refListener);
    }

    /**
     * Resolves the Application and listener eagerly, with the same preconditions as
     * presenterFeedPremiumList's sibling presenterFeedPostPremium.
     */
    @Singleton @Provides
    IPresenterFeedPremiumList presenterFeedPremiumList(INavigatorLivebroadcast navigatorLivebroadcast,
                                IRepositoryPremiumList repositoryPremiumList) {

        return new PresenterFeedPremiumList(refApp.get().getApplicationContext(), navigatorLivebroadcast,
                repositoryPremiumList, refListener.get());
    }

    /**
     * Shares helperFeedRequest and cacheFeed with presenterFeed, and receives the listener as the
     * WeakReference rather than a resolved value.
     */
    @Singleton @Provides
    IPresenterStories presenterStories(ICacheFeed cacheFeed, INavigatorLivebroadcast navigator,
                                       IRepositoryStories repositoryStories,
                                       IHelperFeedRequest helperFeedRequest,
                                       WeakReference<ILibLivebroadcastListener> refListener) {

        return new PresenterStories(cacheFeed, navigator, repositoryStories, helperFeedRequest,
                                    refListener);
    }

    @Singleton @Provides
    ICacheStorage cacheStorage() {
        return cacheStorage;
    }

    /**
     * Exposes the field itself, so every consumer of WeakReference<Application> shares this one
     * reference object.
     */
    @Singleton @Provides
    WeakReference<Application> getRefApp() {
        return refApp;
    }

    /**
     * Same as getRefApp, for the listener: all injected WeakReference<ILibLivebroadcastListener>
     * values are this single object.
     */
    @Singleton @Provides
    WeakReference<ILibLivebroadcastListener> getRefListener() {
        return refListener;
    }

}
