/*
 * Implements Dagger's MembersInjector for ActivityPremiumContainer. create and the constructor
 * keep a navigator provider. injectMembers asks that provider for an instance and passes it to
 * injectMNavigator, which writes straight into the activity's package-visible mNavigator field.
 */
package org.alrirex.livebroadcast.view.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.INavigatorLivebroadcast;

public final class ActivityPremiumContainer_MembersInjector implements MembersInjector<ActivityPremiumContainer> {
  private final Provider<INavigatorLivebroadcast> mNavigatorProvider;

  public ActivityPremiumContainer_MembersInjector(Provider<INavigatorLivebroadcast> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ActivityPremiumContainer> create(
      Provider<INavigatorLivebroadcast> mNavigatorProvider) {
    return new ActivityPremiumContainer_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(ActivityPremiumContainer instance) {
    // get() is called on every injection, so whether activities share one navigator depends on the
    // provider's scope.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(ActivityPremiumContainer instance,
      INavigatorLivebroadcast mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
