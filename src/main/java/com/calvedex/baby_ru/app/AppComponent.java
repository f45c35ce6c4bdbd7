/*
 * Declares the Dagger component that fills @Inject fields and methods on objects the app creates
 * itself, such as activities, fragments, dialogs, adapters, presenters, view models, listeners and
 * a service, using bindings from AppModule. Each object must pass itself to its matching inject
 * overload before touching an injected member; until then those members hold their defaults, such
 * as null. Dagger generates the implementation at build time and fails the build if an @Inject
 * member of a listed type has no binding or is private. Because the component is marked
 * @Singleton, Singleton-scoped bindings are created once per component instance and shared by
 * every object injected through that instance.
 */
package com.calvedex.baby_ru.app;

import com.calvedex.baby_ru.AppModule;
import com.calvedex.baby_ru.LibFriendsFindListener;
import com.calvedex.baby_ru.LibFriendsListener;
import com.calvedex.baby_ru.adapters.AdapterSlides;
import com.calvedex.baby_ru.adapters.NewsfeedAdapter;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.adapters.RecommendedCommunitiesAdapter;
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.adapters.ViewHolderBaseAd;
import com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose.BannerComposePresenter;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.CacheRateDialog;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryCommentAbuse;
import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;
import com.calvedex.baby_ru.services.FirebaseNotificationService;
import com.calvedex.baby_ru.usecase.OpenLinkByTypeInteractor;
import com.calvedex.baby_ru.usecase.OpenLinkInBrowserInteractor;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.AdPromoPostView;
import com.calvedex.baby_ru.view.ChangePasswordActivity;
import com.calvedex.baby_ru.view.FullScreenAdsActivity;
import com.calvedex.baby_ru.view.Navigator;
import com.calvedex.baby_ru.view.ProfileEditActivity;
import com.calvedex.baby_ru.view.ShowUserDataDialogFragment;
import com.calvedex.baby_ru.view.SplashScreenActivity;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.adapter.AdapterPageMore;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageHistory;
import com.calvedex.baby_ru.view.fragment.FragmentPageLivebroadcast;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.calvedex.baby_ru.view.fragment.FragmentPageMore;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications;
import com.calvedex.baby_ru.view.fragment.FragmentPageSettings;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterCity;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterPageMore;
import com.calvedex.baby_ru.view.presenter.PresenterPostShare;
import com.calvedex.baby_ru.view.presenter.PresenterPostShareApps;
import com.calvedex.baby_ru.view.presenter.PresenterUserDataDialog;
import com.calvedex.baby_ru.view.ui.adapter.AdapterCity;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareApps;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCitySelect;
import com.calvedex.baby_ru.view.ui.dialogs.DialogComment;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentDeleteConfirm;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentOther;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFriendRemove;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostMore;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostShare;
import com.calvedex.baby_ru.view.ui.dialogs.DialogReactionAdd;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.HelperAuthError;
import com.calvedex.baby_ru.view.utils.HelperBannerBottom;
import com.calvedex.baby_ru.view.utils.HelperDialogRate;
import com.calvedex.baby_ru.view.utils.LibLivebroadcastListener;
import com.calvedex.baby_ru.view.utils.LibPostCreateListener;
import com.calvedex.baby_ru.view.utils.NotificationConverter;
import com.calvedex.baby_ru.view.utils.NotificationsLibCallback;
import com.calvedex.baby_ru.view.utils.PostColoredViewHelper;
import com.calvedex.baby_ru.view_model.CalendarPhotosViewModel;
import com.calvedex.baby_ru.view_model.CalendarPopularViewModel;
import com.calvedex.baby_ru.view_model.CalendarViewModel;
import com.calvedex.baby_ru.view_model.ChildAddOrEditViewModel;
import com.calvedex.baby_ru.view_model.HistoryViewModel;
import com.calvedex.baby_ru.view_model.OnePhotoViewModel;
import com.calvedex.baby_ru.view_model.PresenterCommunityDetails;
import com.calvedex.baby_ru.view_model.PresenterWebViewBanner;
import com.calvedex.baby_ru.view_model.ProfileViewModel;
import com.calvedex.baby_ru.view_model.SettingsViewModel;
import com.calvedex.baby_ru.view_model.TabBookmarkViewModel;
import com.calvedex.baby_ru.view_model.TabFriendsViewModel;
import com.calvedex.baby_ru.view_model.TabJournalViewModel;
import com.calvedex.baby_ru.view_model.ViewModelPostList;
import com.calvedex.baby_ru.view_model.WebBrowserViewModel;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dependency injection component to enable injection of fields annotated with @Inject
 */

@Singleton
@Component(
		modules = {AppModule.class}
)
public interface AppComponent {
	// Each overload is chosen by the argument's compile-time type, and Dagger injects only the
	// @Inject members declared on that type and its supertypes; a subclass with no overload of its
	// own that calls inject(this) resolves to its superclass's overload, and its own @Inject
	// members stay unset.
	void inject(LibFriendsFindListener object);
	void inject(LibFriendsListener object);
	void inject(AdapterSlides object);
	void inject(NewsfeedAdapter object);
	void inject(PostAdapter object);
	void inject(RecommendedCommunitiesAdapter object);
	void inject(UsersAdapter object);
	void inject(ViewHolderBaseAd object);
	// BabyApplication needs no import because it lives in this component's package.
	void inject(BabyApplication object);
	void inject(BannerComposePresenter object);
	// Listing a class here means an existing instance gets its members filled; it does not make
	// Dagger construct the class.
	void inject(CacheInterstitialAd object);
	void inject(CacheRateDialog object);
	void inject(RepositoryCommentAbuse object);
	void inject(ListenerAuth object);
	// An Android service is created by the system rather than by Dagger, so its @Inject members
	// are filled only through this method.
	void inject(FirebaseNotificationService object);
	void inject(OpenLinkByTypeInteractor object);
	void inject(OpenLinkInBrowserInteractor object);
	void inject(PhotoUploadHelper object);
	void inject(ActivityBase object);
	void inject(AdPromoPostView object);
	void inject(ChangePasswordActivity object);
	void inject(FullScreenAdsActivity object);
	void inject(Navigator object);
	void inject(ProfileEditActivity object);
	void inject(ShowUserDataDialogFragment object);
	void inject(SplashScreenActivity object);
	void inject(ActivityPageMain object);
	void inject(AdapterPageMore object);
	void inject(FragmentPageCommunities object);
	void inject(FragmentPageDialogs object);
	void inject(FragmentPageFindFriends object);
	void inject(FragmentPageFriends object);
	void inject(FragmentPageHistory object);
	void inject(FragmentPageLivebroadcast object);
	void inject(FragmentPageMap object);
	void inject(FragmentPageMore object);
	void inject(FragmentPageNotifications object);
	void inject(FragmentPageSettings object);
	// Adding a new class that uses @Inject fields needs a new overload here; without one its
	// fields stay unset, or it silently falls back to a supertype's overload.
	void inject(PresenterAdapterCity object);
	void inject(PresenterAdapterDialogPostShareUsers object);
	void inject(PresenterAdapterPageMore object);
	void inject(PresenterPostShare object);
	void inject(PresenterPostShareApps object);
	void inject(PresenterUserDataDialog object);
	void inject(AdapterCity object);
	void inject(AdapterDialogPostShareApps object);
	void inject(AdapterDialogPostShareUsers object);
	void inject(DialogCitySelect object);
	void inject(DialogComment object);
	void inject(DialogCommentDeleteConfirm object);
	void inject(DialogCommentOther object);
	void inject(DialogFriendRemove object);
	void inject(DialogPostMore object);
	void inject(DialogPostShare object);
	void inject(DialogReactionAdd object);
	void inject(ChatLibCallback object);
	void inject(DeepLinkHelper object);
	void inject(HelperAuthError object);
	void inject(HelperBannerBottom object);
	void inject(HelperDialogRate object);
	void inject(LibLivebroadcastListener object);
	void inject(LibPostCreateListener object);
	void inject(NotificationConverter object);
	void inject(NotificationsLibCallback object);
	void inject(PostColoredViewHelper object);
	// View models receive the same Singleton-scoped instances as the screens above, as long as
	// both go through the same component instance.
	void inject(CalendarPhotosViewModel object);
	void inject(CalendarPopularViewModel object);
	void inject(CalendarViewModel object);
	void inject(ChildAddOrEditViewModel object);
	void inject(HistoryViewModel object);
	void inject(OnePhotoViewModel object);
	void inject(PresenterCommunityDetails object);
	void inject(PresenterWebViewBanner object);
	void inject(ProfileViewModel object);
	void inject(SettingsViewModel object);
	void inject(TabBookmarkViewModel object);
	void inject(TabFriendsViewModel object);
	void inject(TabJournalViewModel object);
	void inject(ViewModelPostList object);
	// Deleting an overload can still compile for callers whose argument matches another overload's
	// supertype, which then injects fewer members, so check callers when removing one.
	void inject(WebBrowserViewModel object);
}
