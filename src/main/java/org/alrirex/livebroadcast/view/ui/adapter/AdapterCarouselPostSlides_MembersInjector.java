/*
 * Implements Dagger's MembersInjector for AdapterCarouselPostSlides. The static create and the
 * constructor keep a provider for IPresenterAdapterCarouselPostSlides. injectMembers pulls one
 * instance from it per call and hands it to injectPresenter, which assigns the adapter's
 * package-visible presenter field. Until that happens, the adapter's presenter stays null.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCarouselPostSlides;

public final class AdapterCarouselPostSlides_MembersInjector implements MembersInjector<AdapterCarouselPostSlides> {
  private final Provider<IPresenterAdapterCarouselPostSlides> presenterProvider;

  public AdapterCarouselPostSlides_MembersInjector(
      Provider<IPresenterAdapterCarouselPostSlides> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterCarouselPostSlides> create(
      Provider<IPresenterAdapterCarouselPostSlides> presenterProvider) {
    return new AdapterCarouselPostSlides_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterCarouselPostSlides instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterCarouselPostSlides instance,
      IPresenterAdapterCarouselPostSlides presenter) {
    instance.presenter = presenter;
  }
}
