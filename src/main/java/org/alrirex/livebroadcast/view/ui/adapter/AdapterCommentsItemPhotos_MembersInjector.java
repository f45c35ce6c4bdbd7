/*
 * Implements Dagger's MembersInjector for AdapterCommentsItemPhotos. create and the constructor
 * keep a provider. injectMembers fetches one IPresenterAdapterCommentsItemPhotos from it per call,
 * and injectPresenter writes that instance into the adapter's package-visible presenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCommentsItemPhotos;

public final class AdapterCommentsItemPhotos_MembersInjector implements MembersInjector<AdapterCommentsItemPhotos> {
  private final Provider<IPresenterAdapterCommentsItemPhotos> presenterProvider;

  public AdapterCommentsItemPhotos_MembersInjector(
      Provider<IPresenterAdapterCommentsItemPhotos> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterCommentsItemPhotos> create(
      Provider<IPresenterAdapterCommentsItemPhotos> presenterProvider) {
    return new AdapterCommentsItemPhotos_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterCommentsItemPhotos instance) {
    // get() is called on every injection, so whether adapters share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterCommentsItemPhotos instance,
      IPresenterAdapterCommentsItemPhotos presenter) {
    instance.presenter = presenter;
  }
}
