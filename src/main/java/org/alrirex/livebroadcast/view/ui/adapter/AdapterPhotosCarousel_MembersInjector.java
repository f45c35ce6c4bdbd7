/*
 * Dagger member injector for AdapterPhotosCarousel: it holds a provider of the carousel presenter
 * and assigns one presenter to the adapter on each injectMembers call.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPhotosCarousel;

public final class AdapterPhotosCarousel_MembersInjector implements MembersInjector<AdapterPhotosCarousel> {
  private final Provider<IPresenterAdapterPhotosCarousel> presenterProvider;

  public AdapterPhotosCarousel_MembersInjector(
      Provider<IPresenterAdapterPhotosCarousel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterPhotosCarousel> create(
      Provider<IPresenterAdapterPhotosCarousel> presenterProvider) {
    // Creates an injector around the provider, without fetching a presenter yet.
    return new AdapterPhotosCarousel_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterPhotosCarousel instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterPhotosCarousel instance,
      IPresenterAdapterPhotosCarousel presenter) {
    // The field is package-private, which is what lets this class in the same package assign it.
    instance.presenter = presenter;
  }
}
