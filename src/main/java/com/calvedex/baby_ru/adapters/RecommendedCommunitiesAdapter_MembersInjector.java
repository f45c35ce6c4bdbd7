/*
 * A Dagger members injector that fills the adapter's navigator field from a provider. The provider
 * is asked again on each injectMembers call.
 */
package com.calvedex.baby_ru.adapters;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedCommunitiesAdapter_MembersInjector
    implements MembersInjector<RecommendedCommunitiesAdapter> {
  private final Provider<INavigator> navigatorProvider;

  public RecommendedCommunitiesAdapter_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RecommendedCommunitiesAdapter> create(
      Provider<INavigator> navigatorProvider) {
    return new RecommendedCommunitiesAdapter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(RecommendedCommunitiesAdapter instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private. Generated code can call this
   * without an injector instance.
   */
  public static void injectNavigator(RecommendedCommunitiesAdapter instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
