/*
 * Fills FragmentMap's presenterMap field from a Provider. create wraps the provider, and
 * injectMembers fetches an instance and passes it to the static injectPresenterMap. That method
 * writes the package-private field directly, so this class must stay in FragmentMap's package.
 */
package org.alrirex.mapusers.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.mapusers.view.presenter.IPresenterMap;

public final class FragmentMap_MembersInjector implements MembersInjector<FragmentMap> {
  private final Provider<IPresenterMap> presenterMapProvider;

  public FragmentMap_MembersInjector(Provider<IPresenterMap> presenterMapProvider) {
    this.presenterMapProvider = presenterMapProvider;
  }

  public static MembersInjector<FragmentMap> create(Provider<IPresenterMap> presenterMapProvider) {
    return new FragmentMap_MembersInjector(presenterMapProvider);
  }

  @Override
  public void injectMembers(FragmentMap instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectPresenterMap(instance, presenterMapProvider.get());
  }

  public static void injectPresenterMap(FragmentMap instance, IPresenterMap presenterMap) {
    instance.presenterMap = presenterMap;
  }
}
