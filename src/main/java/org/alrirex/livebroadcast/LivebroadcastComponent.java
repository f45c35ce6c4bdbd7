/*
 * Dagger component that builds its object graph from FeedModule and injects fields into every
 * class listed here. LibLivebroadcast builds one instance and publishes it through the static
 * getComponent. The others are library caches, activities, adapters, view holders, dialogs,
 * fragments and two classes from the postshared package, and they take their dependencies from
 * that same graph. A class with @Inject fields gets them filled only when the matching inject
 * method below is called with it.
 */
package org.alrirex.livebroadcast;

import dagger.Component;

import javax.inject.Singleton;

import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterList;
import org.alrirex.livebroadcast.controller.data.memorycache.CacheFeedFilterPopupList;
import org.alrirex.livebroadcast.view.ui.activity.ActivityPremiumContainer;
import org.alrirex.livebroadcast.view.ui.activity.ActivityStories;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCarouselPostSlides;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterComments;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterCommentsItemPhotos;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeed;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilter;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilterItems;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPhotosCarousel;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPostPhotos;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterSearchPopular;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderBannerAdfox;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerBlockUser;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerSpecproject;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBannerTGB;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedBranding;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedCarousel;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCard;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostCreate;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedPostText;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderFeedStories;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerPromo;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderNewBannerTGB;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPostBase;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderPremium;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderStoriesItem;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderYandexDefaultBannerNative;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterCustom;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterList;
import org.alrirex.livebroadcast.view.ui.dialog.DialogPhotoCarousel;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentFeed;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumList;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumVariants;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentStory;
import org.alrirex.postshared.AdapterChilds;
import org.alrirex.postshared.controller.data.repository.RepositoryPostReaction;

@Component(modules = FeedModule.class)
@Singleton
public interface LivebroadcastComponent {
    /**
     * Called from the LibLivebroadcast constructor right after the component is built; this is
     * what fills its navigator, cacheFeed and helperFeedRequest fields.
     */
    void inject(LibLivebroadcast libLivebroadcast);
    /**
     * The memory-cache classes are not constructed by this graph here; they receive fields through
     * these methods, so they must call them themselves to get their dependencies.
     */
    void inject(CacheFeedFilter cacheFeedFilter);
    void inject(CacheFeedFilterList cacheFeedFilterList);
    void inject(CacheFeedFilterPopupList cacheFeedFilterPopularList);
    /**
     * Android creates activities and fragments, so members injection is the way the graph reaches
     * them.
     */
    void inject(ActivityPremiumContainer activityPremiumContainer);
    void inject(ActivityStories activityStories);
    void inject(AdapterCarouselPostSlides adapterCarouselPostSlides);
    void inject(AdapterComments adapterComments);
    void inject(AdapterCommentsItemPhotos adapter);
    void inject(AdapterFeed adapterFeed);
    void inject(AdapterFeedFilter adapterFeedFilter);
    void inject(AdapterFeedFilterItems adapterFeedFilterItems);
    void inject(AdapterPhotosCarousel adapterPhotosCarousel);
    void inject(AdapterPostPhotos adapterPostPhotos);
    void inject(AdapterSearchPopular adapterSearchPopular);
    /**
     * Each view holder type has its own method because Dagger picks the overload by the argument's
     * static type and injects the fields of that type and its supertypes.
     */
    void inject(ViewHolderBannerAdfox viewHolderBannerAdfox);
    void inject(ViewHolderFeedBannerBlockUser viewHolderFeedBannerBlockUser);
    void inject(ViewHolderFeedBannerSpecproject viewHolderFeedBannerSpecproject);
    void inject(ViewHolderFeedBannerTGB viewHolderFeedBannerTGB);
    void inject(ViewHolderFeedBranding viewHolderFeedBranding);
    void inject(ViewHolderFeedCarousel viewHolderFeedCarousel);
    void inject(ViewHolderFeedPostCard viewHolderFeedPostCard);
    void inject(ViewHolderFeedPostCreate viewHolderFeedPostCreate);
    void inject(ViewHolderFeedPostText viewHolderFeedPostText);
    void inject(ViewHolderFeedStories viewHolderFeedStories);
    void inject(ViewHolderNewBannerPromo viewHolderNewBannerPromo);
    void inject(ViewHolderNewBannerTGB viewHolderNewBannerTGB);
    /**
     * Passing a subclass instance here as a ViewHolderPostBase injects only the members declared
     * on ViewHolderPostBase and its supertypes. Fields added only in the subclass stay null unless
     * the subclass has its own entry.
     */
    void inject(ViewHolderPostBase holderBase);
    void inject(ViewHolderPremium viewHolderPremium);
    void inject(ViewHolderStoriesItem viewHolderStoriesItem);
    void inject(ViewHolderYandexDefaultBannerNative viewHolderYandexDefaultBannerNative);
    /**
     * Dialogs receive dependencies in the same way, and the entry must name the dialog's concrete
     * type for its own fields to be filled.
     */
    void inject(DialogFeedFilterCustom dialogFeedFilterCustom);
    void inject(DialogFeedFilterList dialogFeedFilterList);
    void inject(DialogPhotoCarousel dialogPhotoCarousel);
    void inject(FragmentFeed fragmentFeed);
    void inject(FragmentPremiumList fragmentPremiumList);
    void inject(FragmentPremiumVariants fragmentPremiumVariants);
    void inject(FragmentStory fragmentStory);
    void inject(AdapterChilds adapterChilds);
    void inject(RepositoryPostReaction repositoryPostReaction);

}
