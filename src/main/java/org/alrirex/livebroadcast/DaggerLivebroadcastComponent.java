/*
 * Builds and holds the feed library's object graph and fills the fields of its screens, adapters,
 * view holders and caches. A Builder takes the one FeedModule, and build() checks it and calls the
 * private constructor, which runs initialize. initialize wraps each module factory in a
 * DoubleCheck provider, passing in the providers each factory needs. Most objects are therefore
 * created on the first get() and the same object is reused for the life of the component. Each
 * public inject overload hands off to a private method that sets that target's members from these
 * providers. The story presenter and the premium-variants listener come straight from module
 * methods instead, and three overloads set nothing.
 */
package org.alrirex.livebroadcast;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterList;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterPopupList;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterPopupList_MembersInjector;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilter_MembersInjector;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumList;
import org.alrirex.livebroadcast.controller.data.repository.IRepositorySearchPopular;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryStories;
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
import org.alrirex.livebroadcast.view.ui.activity.ActivityPremiumContainer;
import org.alrirex.livebroadcast.view.ui.activity.ActivityPremiumContainer_MembersInjector;
import org.alrirex.livebroadcast.view.ui.activity.ActivityStories;
import org.alrirex.livebroadcast.view.ui.activity.ActivityStories_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCarouselPostSlides;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCarouselPostSlides_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterComments;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCommentsItemPhotos;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCommentsItemPhotos_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterComments_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeed;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilter;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilterItems;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilterItems_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilter_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeed_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPhotosCarousel;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPhotosCarousel_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPostPhotos;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPostPhotos_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterSearchPopular;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterSearchPopular_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderBannerAdfox;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderBannerAdfox_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerBlockUser;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerBlockUser_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerSpecproject;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerSpecproject_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerTGB;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerTGB_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBranding;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBranding_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedCarousel;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedCarousel_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCard;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCard_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCreate;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCreate_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostText;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostText_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedStories;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedStories_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerPromo;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerPromo_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerTGB;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerTGB_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPostBase;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPostBase_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPremium;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPremium_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderStoriesItem;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderStoriesItem_MembersInjector;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderYandexDefaultBannerNative;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderYandexDefaultBannerNative_MembersInjector;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterCustom;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterCustom_MembersInjector;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterList;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterList_MembersInjector;
import org.alrirex.livebroadcast.view.ui.dialog.DialogPhotoCarousel;
import org.alrirex.livebroadcast.view.ui.dialog.DialogPhotoCarousel_MembersInjector;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentFeed;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentFeed_MembersInjector;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumList;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumList_MembersInjector;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumVariants;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumVariants_MembersInjector;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentStory;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentStory_MembersInjector;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;
import org.alrirex.livebroadcast.view.utils.IHelperSearchState;
import org.alrirex.postshared.AdapterChilds;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;
import org.alrirex.postshared.controller.data.repository.RepositoryPostReaction;
import org.alrirex.storage.ICacheStorage;

public final class DaggerLivebroadcastComponent implements LivebroadcastComponent {
  /**
   * Weak reference to the Application. It is read by the filter-type helper, the base post-text
   * presenter and the filter-popup presenter; none of these is injected from here.
   */
  private Provider<WeakReference<Application>> getRefAppProvider;

  private Provider<IApiPostShared> apiPostSharedProvider;

  /**
   * Module copy kept after initialize, because getIPresenterStory and
   * injectFragmentPremiumVariants call module methods directly instead of going through a
   * provider.
   */
  private FeedModule feedModule;

  private Provider<INavigatorLivebroadcast> navigatorLivebroadcastProvider;

  private Provider<IRepositoryFeed> repositoryFeedProvider;

  private Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider;

  private Provider<IHelperFeedRequest> helperFeedRequestProvider;

  private Provider<IPresenterFeed> presenterFeedProvider;

  private Provider<IPresenterFeedPremiumList> presenterFeedPremiumListProvider;

  private Provider<IRepositoryPremiumItem> repositoryPremiumItemProvider;

  private Provider<IPresenterStories> presenterStoriesProvider;

  private Provider<IPresenterFeedPostTextBase> presenterFeedPostTextBaseProvider;

  private Provider<IPresenterFeedPostText> presenterFeedPostTextProvider;

  private Provider<IPresenterPostPhotos> presenterPostPhotosProvider;

  private Provider<IPresenterAdapterComments> presenterAdapterCommentsProvider;

  private Provider<IPresenterAdapterCommentsItemPhotos> presenterAdapterCommentsItemPhotosProvider;

  private Provider<IPresenterAdapterPagerFeed> presenterAdapterPagerFeedProvider;

  private Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider;

  /**
   * Named for likes but typed as the reaction repository and built by the PostLike factory. Its
   * one consumer is the base post-text presenter.
   */
  private Provider<IRepositoryPostReaction> repositoryPostLikeProvider;

  private Provider<IPresenterAdapterPhotosCarousel> presenterAdapterPhotosCarouselProvider;

  /**
   * Feeds DialogPhotoCarousel only. It shares the photo cache with the comment-photo and carousel
   * presenters.
   */
  private Provider<IPresenterDialogPhotoCarousel> presenterFragmentPhotoCarouselProvider;

  private Provider<IPresenterFeedPostCard> presenterFeedPostCardProvider;

  /**
   * Typed as the new TGB banner presenter, though its factory is the Advertisement one. It is
   * injected only into ViewHolderNewBannerTGB.
   */
  private Provider<IPresenterFeedPostBannerNewTGB> presenterFeedAdvertisementProvider;

  private Provider<IPresenterNewBannerPromo> presenterNewBannerPromoProvider;

  private Provider<IPresenterFeedCarousel> presenterFeedCarouselProvider;

  private Provider<IPresenterFeedPostPremium> presenterFeedPostPremiumProvider;

  private Provider<IRepositoryStories> repositoryStoriesProvider;

  private Provider<IPresenterFeedYandexNative> presenterFeedYandexNativeProvider;

  private Provider<ICacheFeedFilterList> cacheFeedFilterListProvider;

  private Provider<IPresenterAdapterFeedFilter> presenterAdapterFeedFilterProvider;

  private Provider<IPresenterFeedFilterList> presenterFeedFilterListProvider;

  private Provider<IRepositoryPremiumList> repositoryPremiumListProvider;

  private Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  /**
   * One shared filter-type model. The feed repository, the filter-popup presenter and the
   * custom-filter presenter all read it, so a change made through one is seen by the others.
   */
  private Provider<ModelFeedFilterType> modelFeedFilterTypeProvider;

  private Provider<IPresenterFeedFilterPopup> presenterFeedFilterPopupProvider;

  private Provider<IPresenterFeedFilter> presenterFeedFilterProvider;

  private Provider<IPresenterFeedPostBannerTGB> presenterFeedPostBannerTGBProvider;

  private Provider<IPresenterFeedPostSpecproject> presenterFeedPostSpecprojectProvider;

  private Provider<IPresenterFeedPostBlockUser> presenterFeedPostBlockUserProvider;

  private Provider<ICacheSearchPopular> cacheSearchPopularProvider;

  private Provider<IPresenterAdapterSearchPopular> presenterAdapterSearchPopularProvider;

  private Provider<IPresenterAdapterCarouselPostSlides> presenterAdapterCarouselPostSlidesProvider;

  private Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupProvider;

  /**
   * The most widely shared dependency. Repositories, presenters, LibLivebroadcast and the Adfox
   * view holder all receive the same feed cache object through it.
   */
  private Provider<ICacheFeed> cacheFeedProvider;

  private Provider<ICachePhotos> cachePhotosProvider;

  private Provider<IHelperSearchState> helperSearchStateProvider;

  private Provider<IHelperDialog> helperDialogProvider;

  private Provider<IRepositorySearchPopular> repositorySearchPopularProvider;

  private Provider<IApiFeed> getApiProvider;

  private Provider<IHelperFilterItemsType> helperFilterTypeProvider;

  /**
   * Weak reference to the library listener. It is passed to many presenters and repositories, and
   * set directly on the Adfox and branding view holders.
   */
  private Provider<WeakReference<ILibLivebroadcastListener>> getRefProvider;

  /**
   * Built last in initialize. Its only consumer is injectCacheFeedFilter.
   */
  private Provider<ICacheStorage> cacheStorageProvider;

  /**
   * Private, so only Builder.build can create a component, and by then builder.feedModule has been
   * checked as non-null. Every provider is assigned here, before any inject method can run.
   */
  private DaggerLivebroadcastComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Set the module on the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * No provider is involved here: each call runs the module's story method again with the current
   * listener reference. Whatever that method returns is what each FragmentStory gets, with no
   * memoizing in this class. It needs initialize to have set getRefProvider, so calling it earlier
   * would throw a NullPointerException.
   */
  private IPresenterStory getIPresenterStory() {
    return FeedModule_PresenterStoryFactory
        .proxyPresenterStory(feedModule, getRefProvider.get());
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it is given.
   * A field assigned after its dependants would reach them as null, so each provider is set before
   * any factory that takes it. No object is built here, because DoubleCheck defers the factory
   * call until the first get() and then keeps the result.
   */
  private void initialize(final Builder builder) {
    // First, because the navigator on the next line and the feed, post-photo and comment-photo
    // presenters all take this helper.
    this.helperDialogProvider = DoubleCheck.provider(FeedModule_HelperDialogFactory.create(builder.feedModule));
    this.navigatorLivebroadcastProvider = DoubleCheck.provider(FeedModule_NavigatorLivebroadcastFactory.create(builder.feedModule, helperDialogProvider));
    // The feed cache and the filter cache come early, since repositories and most presenters below
    // depend on them.
    this.cacheFeedProvider = DoubleCheck.provider(FeedModule_CacheFeedFactory.create(builder.feedModule));
    this.cacheFeedFilterProvider = DoubleCheck.provider(FeedModule_CacheFeedFilterFactory.create(builder.feedModule));
    this.getRefProvider = DoubleCheck.provider(FeedModule_GetRefListenerFactory.create(builder.feedModule));
    this.getApiProvider = DoubleCheck.provider(FeedModule_GetApiFactory.create(builder.feedModule));
    this.modelFeedFilterTypeProvider = DoubleCheck.provider(FeedModule_ModelFeedFilterTypeFactory.create(builder.feedModule));
    // The application reference must exist before the filter-type helper on the next line takes
    // it.
    this.getRefAppProvider = DoubleCheck.provider(FeedModule_GetRefAppFactory.create(builder.feedModule));
    this.helperFilterTypeProvider = DoubleCheck.provider(FeedModule_HelperFilterItemsTypeFactory.create(builder.feedModule, getRefAppProvider));
    // The feed repository takes six providers, and all of them are assigned above: two caches, the
    // listener reference, the API, the filter-type model and the filter-type helper.
    this.repositoryFeedProvider = DoubleCheck.provider(FeedModule_RepositoryFeedFactory.create(builder.feedModule, cacheFeedProvider, cacheFeedFilterProvider, getRefProvider, getApiProvider, modelFeedFilterTypeProvider, helperFilterTypeProvider));
    this.repositoryFeedSearchProvider = DoubleCheck.provider(FeedModule_RepositoryFeedSearchFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider, getApiProvider));
    // The request helper depends on both feed repositories, so it has to follow them. It is shared
    // by the feed presenter, the stories presenter and LibLivebroadcast.
    this.helperFeedRequestProvider = DoubleCheck.provider(FeedModule_HelperFeedRequestFactory.create(builder.feedModule, cacheFeedProvider, repositoryFeedProvider, repositoryFeedSearchProvider));
    this.cacheSearchPopularProvider = DoubleCheck.provider(FeedModule_CacheSearchPopularFactory.create(builder.feedModule));
    this.repositorySearchPopularProvider = DoubleCheck.provider(FeedModule_RepositorySearchPopularFactory.create(builder.feedModule, cacheSearchPopularProvider, getApiProvider, cacheFeedProvider));
    this.cacheFeedFilterPopupProvider = DoubleCheck.provider(FeedModule_CacheFeedFilterPopupFactory.create(builder.feedModule));
    this.helperSearchStateProvider = DoubleCheck.provider(FeedModule_HelperSearchStateFactory.create(builder.feedModule));
    // The feed presenter takes eleven providers. This is why the popular-search repository, the
    // popup cache and the search-state helper are assigned just before it.
    this.presenterFeedProvider = DoubleCheck.provider(FeedModule_PresenterFeedFactory.create(builder.feedModule, repositoryFeedProvider, repositoryFeedSearchProvider, repositorySearchPopularProvider, cacheFeedProvider, cacheFeedFilterPopupProvider, cacheFeedFilterProvider, helperDialogProvider, helperSearchStateProvider, helperFilterTypeProvider, getRefProvider, helperFeedRequestProvider));
    this.repositoryPremiumListProvider = DoubleCheck.provider(FeedModule_RepositoryPremiumListFactory.create(builder.feedModule));
    this.presenterFeedPremiumListProvider = DoubleCheck.provider(FeedModule_PresenterFeedPremiumListFactory.create(builder.feedModule, navigatorLivebroadcastProvider, repositoryPremiumListProvider));
    // Storing the module has no effect on the provider lines around it. The field is only read
    // later, when an inject method runs.
    this.feedModule = builder.feedModule;
    this.repositoryPremiumItemProvider = DoubleCheck.provider(FeedModule_RepositoryPremiumItemFactory.create(builder.feedModule));
    this.repositoryStoriesProvider = DoubleCheck.provider(FeedModule_RepositoryStoriesFactory.create(builder.feedModule, getApiProvider, cacheFeedProvider));
    this.presenterStoriesProvider = DoubleCheck.provider(FeedModule_PresenterStoriesFactory.create(builder.feedModule, cacheFeedProvider, navigatorLivebroadcastProvider, repositoryStoriesProvider, helperFeedRequestProvider, getRefProvider));
    // The shared-post API must precede the bookmark and reaction repositories on the next two
    // lines, which in turn feed the base post-text presenter.
    this.apiPostSharedProvider = DoubleCheck.provider(FeedModule_ApiPostSharedFactory.create(builder.feedModule));
    this.repositoryPostBookmarkProvider = DoubleCheck.provider(FeedModule_RepositoryPostBookmarkFactory.create(builder.feedModule, apiPostSharedProvider));
    this.repositoryPostLikeProvider = DoubleCheck.provider(FeedModule_RepositoryPostLikeFactory.create(builder.feedModule, apiPostSharedProvider));
    this.presenterFeedPostTextBaseProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostTextBaseFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider, getRefAppProvider, repositoryPostBookmarkProvider, repositoryPostLikeProvider));
    this.presenterFeedPostTextProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostTextFactory.create(builder.feedModule, cacheFeedProvider));
    // The photo cache is created once and passed to four presenters: post photos, comment photos,
    // the photo-carousel dialog and the photos-carousel adapter. All of them see the same photos.
    this.cachePhotosProvider = DoubleCheck.provider(FeedModule_CachePhotosFactory.create(builder.feedModule));
    this.presenterPostPhotosProvider = DoubleCheck.provider(FeedModule_PresenterPostPhotosFactory.create(builder.feedModule, cacheFeedProvider, cachePhotosProvider, helperDialogProvider));
    this.presenterAdapterCommentsProvider = DoubleCheck.provider(FeedModule_PresenterAdapterCommentsFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterAdapterCommentsItemPhotosProvider = DoubleCheck.provider(FeedModule_PresenterAdapterCommentsItemPhotosFactory.create(builder.feedModule, cacheFeedProvider, cachePhotosProvider, helperDialogProvider));
    this.presenterAdapterPagerFeedProvider = DoubleCheck.provider(FeedModule_PresenterAdapterPagerFeedFactory.create(builder.feedModule, cacheFeedProvider, repositoryFeedProvider, repositoryFeedSearchProvider));
    this.presenterFragmentPhotoCarouselProvider = DoubleCheck.provider(FeedModule_PresenterFragmentPhotoCarouselFactory.create(builder.feedModule, cachePhotosProvider));
    this.presenterAdapterPhotosCarouselProvider = DoubleCheck.provider(FeedModule_PresenterAdapterPhotosCarouselFactory.create(builder.feedModule, cachePhotosProvider, cacheFeedProvider));
    this.presenterFeedPostCardProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostCardFactory.create(builder.feedModule, cacheFeedProvider));
    this.presenterFeedAdvertisementProvider = DoubleCheck.provider(FeedModule_PresenterFeedAdvertisementFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterNewBannerPromoProvider = DoubleCheck.provider(FeedModule_PresenterNewBannerPromoFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterFeedCarouselProvider = DoubleCheck.provider(FeedModule_PresenterFeedCarouselFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterFeedPostPremiumProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostPremiumFactory.create(builder.feedModule, repositoryPremiumItemProvider, navigatorLivebroadcastProvider, cacheFeedProvider));
    this.presenterFeedYandexNativeProvider = DoubleCheck.provider(FeedModule_PresenterFeedYandexNativeFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    // The filter-list cache has to come before the three presenters that take it: the adapter
    // filter, the filter list and the custom filter.
    this.cacheFeedFilterListProvider = DoubleCheck.provider(FeedModule_CacheFeedFilterListFactory.create(builder.feedModule));
    this.presenterAdapterFeedFilterProvider = DoubleCheck.provider(FeedModule_PresenterAdapterFeedFilterFactory.create(builder.feedModule, cacheFeedFilterListProvider));
    this.presenterFeedFilterListProvider = DoubleCheck.provider(FeedModule_PresenterFeedFilterListFactory.create(builder.feedModule, cacheFeedFilterListProvider));
    // The popup presenter takes seven providers, including both the navigator and the listener
    // reference. All of them are already set at this point.
    this.presenterFeedFilterPopupProvider = DoubleCheck.provider(FeedModule_PresenterFeedFilterPopupFactory.create(builder.feedModule, cacheFeedFilterPopupProvider, helperFilterTypeProvider, cacheFeedFilterProvider, modelFeedFilterTypeProvider, getRefAppProvider, getRefProvider, navigatorLivebroadcastProvider));
    this.presenterFeedFilterProvider = DoubleCheck.provider(FeedModule_PresenterFeedFilterFactory.create(builder.feedModule, navigatorLivebroadcastProvider, cacheFeedFilterListProvider, cacheFeedFilterProvider, modelFeedFilterTypeProvider, getRefProvider));
    this.presenterFeedPostBannerTGBProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostBannerTGBFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterFeedPostSpecprojectProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostSpecprojectFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterFeedPostBlockUserProvider = DoubleCheck.provider(FeedModule_PresenterFeedPostBlockUserFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    this.presenterAdapterSearchPopularProvider = DoubleCheck.provider(FeedModule_PresenterAdapterSearchPopularFactory.create(builder.feedModule, cacheSearchPopularProvider, helperSearchStateProvider));
    this.presenterAdapterCarouselPostSlidesProvider = DoubleCheck.provider(FeedModule_PresenterAdapterCarousePostSlidesFactory.create(builder.feedModule, cacheFeedProvider, getRefProvider));
    // Storage for CacheFeedFilter. Nothing inside initialize takes it, so its position at the end
    // is free.
    this.cacheStorageProvider = DoubleCheck.provider(FeedModule_CacheStorageFactory.create(builder.feedModule));
  }

  @Override
  public void inject(LibLivebroadcast libLivebroadcast) {
    // Each public overload calls a private method of the same target type. That method sets the
    // fields and returns the instance, and the overloads ignore the return value.
    injectLibLivebroadcast(libLivebroadcast);
  }

  @Override
  public void inject(FragmentFeed fragmentFeed) {
    injectFragmentFeed(fragmentFeed);
  }

  @Override
  public void inject(FragmentPremiumList fragmentPremiumList) {
    injectFragmentPremiumList(fragmentPremiumList);
  }

  @Override
  public void inject(FragmentPremiumVariants fragmentPremiumVariants) {
    injectFragmentPremiumVariants(fragmentPremiumVariants);
  }

  @Override
  public void inject(FragmentStory fragmentStory) {
    injectFragmentStory(fragmentStory);
  }

  @Override
  public void inject(ActivityPremiumContainer activityPremiumContainer) {
    injectActivityPremiumContainer(activityPremiumContainer);
  }

  @Override
  public void inject(ActivityStories activityStories) {
    injectActivityStories(activityStories);
  }

  @Override
  public void inject(ViewHolderFeedPostText viewHolderFeedPostText) {
    injectViewHolderFeedPostText(viewHolderFeedPostText);
  }

  @Override
  public void inject(AdapterPostPhotos adapterPostPhotos) {
    injectAdapterPostPhotos(adapterPostPhotos);
  }

  @Override
  public void inject(AdapterComments adapterComments) {
    injectAdapterComments(adapterComments);
  }

  @Override
  public void inject(AdapterCommentsItemPhotos adapterCommentsItemPhotos) {
    injectAdapterCommentsItemPhotos(adapterCommentsItemPhotos);
  }

  @Override
  public void inject(AdapterFeed adapterFeed) {
    injectAdapterFeed(adapterFeed);
  }

  @Override
  public void inject(DialogPhotoCarousel dialogPhotoCarousel) {
    injectDialogPhotoCarousel(dialogPhotoCarousel);
  }

  @Override
  public void inject(AdapterPhotosCarousel adapterPhotosCarousel) {
    injectAdapterPhotosCarousel(adapterPhotosCarousel);
  }

  @Override
  public void inject(ViewHolderFeedPostCreate viewHolderFeedPostCreate) {
    injectViewHolderFeedPostCreate(viewHolderFeedPostCreate);
  }

  @Override
  public void inject(ViewHolderBannerAdfox viewHolderBannerAdfox) {
    injectViewHolderBannerAdfox(viewHolderBannerAdfox);
  }

  @Override
  public void inject(ViewHolderPostBase viewHolderPostBase) {
    injectViewHolderPostBase(viewHolderPostBase);
  }

  @Override
  public void inject(ViewHolderFeedPostCard viewHolderFeedPostCard) {
    injectViewHolderFeedPostCard(viewHolderFeedPostCard);
  }

  @Override
  public void inject(ViewHolderNewBannerTGB viewHolderNewBannerTGB) {
    injectViewHolderNewBannerTGB(viewHolderNewBannerTGB);
  }

  @Override
  public void inject(ViewHolderNewBannerPromo viewHolderNewBannerPromo) {
    injectViewHolderNewBannerPromo(viewHolderNewBannerPromo);
  }

  @Override
  public void inject(ViewHolderFeedCarousel viewHolderFeedCarousel) {
    injectViewHolderFeedCarousel(viewHolderFeedCarousel);
  }

  @Override
  public void inject(ViewHolderPremium viewHolderPremium) {
    injectViewHolderPremium(viewHolderPremium);
  }

  @Override
  public void inject(ViewHolderStoriesItem viewHolderStoriesItem) {
    injectViewHolderStoriesItem(viewHolderStoriesItem);
  }

  @Override
  public void inject(ViewHolderFeedStories viewHolderFeedStories) {
    injectViewHolderFeedStories(viewHolderFeedStories);
  }

  @Override
  public void inject(ViewHolderYandexDefaultBannerNative viewHolderYandexDefaultBannerNative) {
    injectViewHolderYandexDefaultBannerNative(viewHolderYandexDefaultBannerNative);
  }

  @Override
  public void inject(AdapterFeedFilterItems adapterFeedFilterItems) {
    injectAdapterFeedFilterItems(adapterFeedFilterItems);
  }

  @Override
  public void inject(DialogFeedFilterList dialogFeedFilterList) {
    injectDialogFeedFilterList(dialogFeedFilterList);
  }

  @Override
  public void inject(AdapterFeedFilter adapterFeedFilter) {
    injectAdapterFeedFilter(adapterFeedFilter);
  }

  @Override
  public void inject(DialogFeedFilterCustom dialogFeedFilterCustom) {
    injectDialogFeedFilterCustom(dialogFeedFilterCustom);
  }

  @Override
  public void inject(ViewHolderFeedBannerTGB viewHolderFeedBannerTGB) {
    injectViewHolderFeedBannerTGB(viewHolderFeedBannerTGB);
  }

  @Override
  public void inject(ViewHolderFeedBranding viewHolderFeedBranding) {
    injectViewHolderFeedBranding(viewHolderFeedBranding);
  }

  @Override
  public void inject(
      ViewHolderFeedBannerSpecproject viewHolderFeedBannerSpecproject) {
    injectViewHolderFeedBannerSpecproject(viewHolderFeedBannerSpecproject);
  }

  @Override
  public void inject(ViewHolderFeedBannerBlockUser viewHolderFeedBannerBlockUser) {
    injectViewHolderFeedBannerBlockUser(viewHolderFeedBannerBlockUser);
  }

  @Override
  public void inject(AdapterSearchPopular adapterSearchPopular) {
    injectAdapterSearchPopular(adapterSearchPopular);
  }

  @Override
  public void inject(AdapterCarouselPostSlides adapterCarouselPostSlides) {
    injectAdapterCarouselPostSlides(adapterCarouselPostSlides);
  }

  @Override
  public void inject(CacheFeedFilter cacheFeedFilter) {
    injectCacheFeedFilter(cacheFeedFilter);
  }

  @Override
  public void inject(CacheFeedFilterPopupList cacheFeedFilterPopupList) {
    injectCacheFeedFilterPopupList(cacheFeedFilterPopupList);
  }

  private LibLivebroadcast injectLibLivebroadcast(LibLivebroadcast instance) {
    // The first get() on the request helper builds its whole chain: both feed repositories, the
    // caches, the API and the filter helpers. These same objects are then reused by later
    // injections.
    LibLivebroadcast_MembersInjector.injectNavigator(instance, navigatorLivebroadcastProvider.get());
    LibLivebroadcast_MembersInjector.injectCacheFeed(instance, cacheFeedProvider.get());
    LibLivebroadcast_MembersInjector.injectHelperFeedRequest(instance, helperFeedRequestProvider.get());
    return instance;
  }

  private FragmentFeed injectFragmentFeed(FragmentFeed instance) {
    // The same IPresenterFeed object also goes to every ViewHolderFeedPostCreate, so state that
    // either side sets on the presenter is visible to both.
    FragmentFeed_MembersInjector.injectPresenter(instance, presenterFeedProvider.get());
    return instance;
  }

  private FragmentPremiumList injectFragmentPremiumList(FragmentPremiumList instance) {
    // Gets the premium-list presenter, which is built from the shared navigator and the
    // premium-list repository.
    FragmentPremiumList_MembersInjector.injectMPresenter(instance, presenterFeedPremiumListProvider.get());
    return instance;
  }

  private FragmentPremiumVariants injectFragmentPremiumVariants(FragmentPremiumVariants instance) {
    // The listener comes from a direct module call on each injection, not from a provider. The
    // premium-item repository is shared with the premium post presenter.
    FragmentPremiumVariants_MembersInjector.injectMListener(instance, FeedModule_ProvideLibLivebroadcastListenerFactory.proxyProvideLibLivebroadcastListener(feedModule));
    FragmentPremiumVariants_MembersInjector.injectMRepositoryPremiumItem(instance, repositoryPremiumItemProvider.get());
    return instance;
  }

  private FragmentStory injectFragmentStory(FragmentStory instance) {
    // Goes through getIPresenterStory, so each fragment gets the result of a separate module call.
    FragmentStory_MembersInjector.injectMPresenterStory(instance, getIPresenterStory());
    return instance;
  }

  private ActivityPremiumContainer injectActivityPremiumContainer(
      ActivityPremiumContainer instance) {
    // Receives the same navigator that LibLivebroadcast and several presenters hold.
    ActivityPremiumContainer_MembersInjector.injectMNavigator(instance, navigatorLivebroadcastProvider.get());
    return instance;
  }

  private ActivityStories injectActivityStories(ActivityStories instance) {
    // Stories presenter shared with ViewHolderStoriesItem and ViewHolderFeedStories, so the
    // activity and the feed's story rows work on one object.
    ActivityStories_MembersInjector.injectMPresenter(instance, presenterStoriesProvider.get());
    return instance;
  }

  private ViewHolderFeedPostText injectViewHolderFeedPostText(
      ViewHolderFeedPostText instance) {
    // Two presenters are set. The base post presenter goes in through the ViewHolderPostBase
    // injector, which sets the field declared on that type, and then the text-specific one goes in
    // through its own injector. The base presenter is the same object given to every post-base and
    // post-card holder.
    ViewHolderPostBase_MembersInjector.injectPresenter(instance, presenterFeedPostTextBaseProvider.get());
    ViewHolderFeedPostText_MembersInjector.injectPresenterFeedPostText(instance, presenterFeedPostTextProvider.get());
    return instance;
  }

  private AdapterPostPhotos injectAdapterPostPhotos(AdapterPostPhotos instance) {
    // Receives the post-photos presenter, which shares the feed cache, the photo cache and the
    // dialog helper.
    AdapterPostPhotos_MembersInjector.injectPresenterPostPhoto(instance, presenterPostPhotosProvider.get());
    return instance;
  }

  private AdapterComments injectAdapterComments(AdapterComments instance) {
    // The comments presenter is built from the feed cache and the listener reference.
    AdapterComments_MembersInjector.injectPresenter(instance, presenterAdapterCommentsProvider.get());
    return instance;
  }

  private AdapterCommentsItemPhotos injectAdapterCommentsItemPhotos(
      AdapterCommentsItemPhotos instance) {
    // This presenter shares the photo cache with the post-photos and carousel presenters.
    AdapterCommentsItemPhotos_MembersInjector.injectPresenter(instance, presenterAdapterCommentsItemPhotosProvider.get());
    return instance;
  }

  private AdapterFeed injectAdapterFeed(AdapterFeed instance) {
    // Receives the pager-feed presenter, which sees both feed repositories and the feed cache.
    AdapterFeed_MembersInjector.injectPresenter(instance, presenterAdapterPagerFeedProvider.get());
    return instance;
  }

  private DialogPhotoCarousel injectDialogPhotoCarousel(DialogPhotoCarousel instance) {
    // Receives the presenter built from the PhotoCarousel factory, which reads only the photo
    // cache.
    DialogPhotoCarousel_MembersInjector.injectPresenter(instance, presenterFragmentPhotoCarouselProvider.get());
    return instance;
  }

  private AdapterPhotosCarousel injectAdapterPhotosCarousel(AdapterPhotosCarousel instance) {
    // The carousel-adapter presenter reads both the photo cache and the feed cache.
    AdapterPhotosCarousel_MembersInjector.injectPresenter(instance, presenterAdapterPhotosCarouselProvider.get());
    return instance;
  }

  private ViewHolderFeedPostCreate injectViewHolderFeedPostCreate(
      ViewHolderFeedPostCreate instance) {
    // Reuses the single feed presenter that FragmentFeed holds, rather than a presenter of its
    // own.
    ViewHolderFeedPostCreate_MembersInjector.injectPresenterFeed(instance, presenterFeedProvider.get());
    return instance;
  }

  private ViewHolderBannerAdfox injectViewHolderBannerAdfox(
      ViewHolderBannerAdfox instance) {
    // No presenter is set: this holder gets the shared feed cache and the weak listener reference
    // directly.
    ViewHolderBannerAdfox_MembersInjector.injectCacheFeed(instance, cacheFeedProvider.get());
    ViewHolderBannerAdfox_MembersInjector.injectRefLibListener(instance, getRefProvider.get());
    return instance;
  }

  private ViewHolderPostBase injectViewHolderPostBase(ViewHolderPostBase instance) {
    // Sets only the base presenter. Subtypes that need more use their own inject methods.
    ViewHolderPostBase_MembersInjector.injectPresenter(instance, presenterFeedPostTextBaseProvider.get());
    return instance;
  }

  private ViewHolderFeedPostCard injectViewHolderFeedPostCard(
      ViewHolderFeedPostCard instance) {
    // Like the post-text holder, this sets the shared base presenter first and then the card
    // presenter. The two injectors target fields on different types.
    ViewHolderPostBase_MembersInjector.injectPresenter(instance, presenterFeedPostTextBaseProvider.get());
    ViewHolderFeedPostCard_MembersInjector.injectPresenter(instance, presenterFeedPostCardProvider.get());
    return instance;
  }

  private ViewHolderNewBannerTGB injectViewHolderNewBannerTGB(
      ViewHolderNewBannerTGB instance) {
    // The presenter stored under the Advertisement name is the one this holder receives.
    ViewHolderNewBannerTGB_MembersInjector.injectPresenter(instance, presenterFeedAdvertisementProvider.get());
    return instance;
  }

  private ViewHolderNewBannerPromo injectViewHolderNewBannerPromo(
      ViewHolderNewBannerPromo instance) {
    // Promo presenter built from the feed cache and the listener reference.
    ViewHolderNewBannerPromo_MembersInjector.injectPresenter(instance, presenterNewBannerPromoProvider.get());
    return instance;
  }

  private ViewHolderFeedCarousel injectViewHolderFeedCarousel(
      ViewHolderFeedCarousel instance) {
    // Carousel presenter built from the feed cache and the listener reference.
    ViewHolderFeedCarousel_MembersInjector.injectPresenter(instance, presenterFeedCarouselProvider.get());
    return instance;
  }

  private ViewHolderPremium injectViewHolderPremium(ViewHolderPremium instance) {
    // The premium post presenter holds the navigator, the premium-item repository and the feed
    // cache.
    ViewHolderPremium_MembersInjector.injectMPresenter(instance, presenterFeedPostPremiumProvider.get());
    return instance;
  }

  private ViewHolderStoriesItem injectViewHolderStoriesItem(
      ViewHolderStoriesItem instance) {
    // Same stories presenter as ActivityStories, so every story item refers to one shared object.
    ViewHolderStoriesItem_MembersInjector.injectMPresenter(instance, presenterStoriesProvider.get());
    return instance;
  }

  private ViewHolderFeedStories injectViewHolderFeedStories(
      ViewHolderFeedStories instance) {
    ViewHolderFeedStories_MembersInjector.injectMPresenter(instance, presenterStoriesProvider.get());
    return instance;
  }

  private ViewHolderYandexDefaultBannerNative injectViewHolderYandexDefaultBannerNative(
      ViewHolderYandexDefaultBannerNative instance) {
    // Native-banner presenter built from the feed cache and the listener reference.
    ViewHolderYandexDefaultBannerNative_MembersInjector.injectPresenter(instance, presenterFeedYandexNativeProvider.get());
    return instance;
  }

  private AdapterFeedFilterItems injectAdapterFeedFilterItems(
      AdapterFeedFilterItems instance) {
    // The filter-items adapter is the one that receives the adapter-feed-filter presenter, which
    // reads the filter-list cache.
    AdapterFeedFilterItems_MembersInjector.injectPresenter(instance, presenterAdapterFeedFilterProvider.get());
    return instance;
  }

  private DialogFeedFilterList injectDialogFeedFilterList(DialogFeedFilterList instance) {
    // The filter-list dialog shares the filter-list cache with the adapter-items presenter.
    DialogFeedFilterList_MembersInjector.injectPresenter(instance, presenterFeedFilterListProvider.get());
    return instance;
  }

  private AdapterFeedFilter injectAdapterFeedFilter(AdapterFeedFilter instance) {
    // This adapter receives the filter-popup presenter, not the adapter-feed-filter one, which
    // goes to AdapterFeedFilterItems.
    AdapterFeedFilter_MembersInjector.injectPresenter(instance, presenterFeedFilterPopupProvider.get());
    return instance;
  }

  private DialogFeedFilterCustom injectDialogFeedFilterCustom(
      DialogFeedFilterCustom instance) {
    // Custom-filter presenter: it shares the filter cache and the filter-type model with the feed
    // repository and the popup presenter.
    DialogFeedFilterCustom_MembersInjector.injectPresenter(instance, presenterFeedFilterProvider.get());
    return instance;
  }

  private ViewHolderFeedBannerTGB injectViewHolderFeedBannerTGB(
      ViewHolderFeedBannerTGB instance) {
    // TGB banner presenter built from the feed cache and the listener reference.
    ViewHolderFeedBannerTGB_MembersInjector.injectPresenter(instance, presenterFeedPostBannerTGBProvider.get());
    return instance;
  }

  private ViewHolderFeedBranding injectViewHolderFeedBranding(
      ViewHolderFeedBranding instance) {
    // Only the weak listener reference is set here, with no presenter or cache.
    ViewHolderFeedBranding_MembersInjector.injectRefLibListener(instance, getRefProvider.get());
    return instance;
  }

  private ViewHolderFeedBannerSpecproject injectViewHolderFeedBannerSpecproject(
      ViewHolderFeedBannerSpecproject instance) {
    // Special-project banner presenter built from the feed cache and the listener reference.
    ViewHolderFeedBannerSpecproject_MembersInjector.injectPresenter(instance, presenterFeedPostSpecprojectProvider.get());
    return instance;
  }

  private ViewHolderFeedBannerBlockUser injectViewHolderFeedBannerBlockUser(
      ViewHolderFeedBannerBlockUser instance) {
    // Block-user banner presenter built from the feed cache and the listener reference.
    ViewHolderFeedBannerBlockUser_MembersInjector.injectPresenter(instance, presenterFeedPostBlockUserProvider.get());
    return instance;
  }

  private AdapterSearchPopular injectAdapterSearchPopular(AdapterSearchPopular instance) {
    // The popular-search presenter shares its cache with the popular-search repository, and its
    // search-state helper with the feed presenter.
    AdapterSearchPopular_MembersInjector.injectPresenter(instance, presenterAdapterSearchPopularProvider.get());
    return instance;
  }

  private AdapterCarouselPostSlides injectAdapterCarouselPostSlides(
      AdapterCarouselPostSlides instance) {
    // Slides presenter built from the feed cache and the listener reference.
    AdapterCarouselPostSlides_MembersInjector.injectPresenter(instance, presenterAdapterCarouselPostSlidesProvider.get());
    return instance;
  }

  private CacheFeedFilter injectCacheFeedFilter(CacheFeedFilter instance) {
    // Sets the storage object on a filter cache passed in by the caller. This does not touch the
    // filter-cache object that cacheFeedFilterProvider builds.
    CacheFeedFilter_MembersInjector.injectCacheStorage(instance, cacheStorageProvider.get());
    return instance;
  }

  private CacheFeedFilterPopupList injectCacheFeedFilterPopupList(
      CacheFeedFilterPopupList instance) {
    // The popup list gets the same filter cache that the feed repository, the feed presenter and
    // both filter presenters hold.
    CacheFeedFilterPopupList_MembersInjector.injectCacheFeedFilter(instance, cacheFeedFilterProvider.get());
    return instance;
  }

  /**
   * Sets no members, so a CacheFeedFilterList passed here is left exactly as it was.
   */
  @Override
  public void inject(CacheFeedFilterList cacheFeedFilterList) {
  }

  /**
   * Sets no members on the AdapterChilds it receives.
   */
  @Override
  public void inject(AdapterChilds adapterChilds) {
  }

  /**
   * Sets no members on the RepositoryPostReaction it receives.
   */
  @Override
  public void inject(RepositoryPostReaction repositoryPostReaction) {
  }

  /**
   * Collects the one module the component needs. Its private constructor means instances come only
   * from DaggerLivebroadcastComponent.builder().
   */
  public static final class Builder {
    private FeedModule feedModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if feedModule was never called, with the module's canonical
     * class name in the message. Each call builds a separate component with its own DoubleCheck
     * providers, so memoized objects are held per component.
     */
    public LivebroadcastComponent build() {
      if (feedModule == null) {
        throw new IllegalStateException(FeedModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLivebroadcastComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * here and never reaches build. A second call replaces the first module, and the Builder is
     * returned for chaining.
     */
    public Builder feedModule(FeedModule feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }
  }
}
