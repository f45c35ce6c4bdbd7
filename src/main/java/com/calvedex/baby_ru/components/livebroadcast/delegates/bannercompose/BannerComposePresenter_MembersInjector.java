/*
 * Dagger members injector for BannerComposePresenter. It keeps a provider of INavigator and, on
 * injectMembers, takes one instance from it and writes it into the presenter's navigator field.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerComposePresenter_MembersInjector implements MembersInjector<BannerComposePresenter> {
  private final Provider<INavigator> navigatorProvider;

  public BannerComposePresenter_MembersInjector(Provider<INavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BannerComposePresenter> create(Provider<INavigator> navigatorProvider) {  
    return new BannerComposePresenter_MembersInjector(navigatorProvider);
  }

  /**
   * The provider is asked again on each call, so whether presenters share a navigator depends on
   * the provider's scope.
   */
  @Override
  public void injectMembers(BannerComposePresenter instance) {  
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * This direct field write works because the navigator field is not private and this class shares
   * its package.
   */
  public static void injectNavigator(BannerComposePresenter instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
