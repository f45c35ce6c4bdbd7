package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.view.presenter.IPresenterSplashScreen;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IPresenterSplashScreen> presenterProvider;

  private final Provider<IHelperInterstitial> helperInterstitialProvider;

  private final Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider;

  public SplashScreenActivity_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IPresenterSplashScreen> presenterProvider,
      Provider<IHelperInterstitial> helperInterstitialProvider,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.presenterProvider = presenterProvider;
    this.helperInterstitialProvider = helperInterstitialProvider;
    this.helperAdsFullScreenProvider = helperAdsFullScreenProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IPresenterSplashScreen> presenterProvider,
      Provider<IHelperInterstitial> helperInterstitialProvider,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider) {
    return new SplashScreenActivity_MembersInjector(navigatorProvider, helperPopupProvider, presenterProvider, helperInterstitialProvider, helperAdsFullScreenProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectHelperInterstitial(instance, helperInterstitialProvider.get());
    injectHelperAdsFullScreen(instance, helperAdsFullScreenProvider.get());
  }

  public static void injectPresenter(SplashScreenActivity instance, IPresenterSplashScreen presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelperInterstitial(SplashScreenActivity instance, IHelperInterstitial helperInterstitial) {
    instance.helperInterstitial = helperInterstitial;
  }

  public static void injectHelperAdsFullScreen(SplashScreenActivity instance, IHelperAdsFullScreen helperAdsFullScreen) {
    instance.helperAdsFullScreen = helperAdsFullScreen;
  }
}
