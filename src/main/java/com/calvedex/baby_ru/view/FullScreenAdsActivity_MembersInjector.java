package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.view.presenter.IPresenterAdsFullScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullScreenAdsActivity_MembersInjector implements MembersInjector<FullScreenAdsActivity> {
  private final Provider<IPresenterAdsFullScreen> mPresenterAdsFullScreenProvider;

  public FullScreenAdsActivity_MembersInjector(Provider<IPresenterAdsFullScreen> mPresenterAdsFullScreenProvider) {
    this.mPresenterAdsFullScreenProvider = mPresenterAdsFullScreenProvider;
  }

  public static MembersInjector<FullScreenAdsActivity> create(Provider<IPresenterAdsFullScreen> mPresenterAdsFullScreenProvider) {
    return new FullScreenAdsActivity_MembersInjector(mPresenterAdsFullScreenProvider);
  }

  @Override
  public void injectMembers(FullScreenAdsActivity instance) {
    injectMPresenterAdsFullScreen(instance, mPresenterAdsFullScreenProvider.get());
  }

  public static void injectMPresenterAdsFullScreen(FullScreenAdsActivity instance, IPresenterAdsFullScreen mPresenterAdsFullScreen) {
    instance.mPresenterAdsFullScreen = mPresenterAdsFullScreen;
  }
}
